/*
 * Holds the paged child comments under one comment of a post and performs delete, like and report
 * requests. Each page request is built from postId, parentId and a cursor id. Its outcome goes to
 * commentData, which gets only the newest page, and to loadMoreStatus, which tells the view
 * whether more pages may follow. The companion handlers ignore the response body and only signal
 * success to the caller or the user.
 */
package com.lantalix.wonderfulprinter.ui.community.commentdetail

import androidx.lifecycle.MutableLiveData
import callback.ResponseCallback
import com.blankj.utilcode.util.ToastUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.CommonCallBack
import com.lantalix.wonderfulprinter.entity.CommunityCommentEntity
import com.lantalix.wonderfulprinter.entity.LoadMoreStatus
import com.lantalix.wonderfulprinter.entity.ResponseError
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import app.community.CommunityRepository

class CommentDetailViewModel : BaseViewModel() {
    val repository: CommunityRepository =
        CommunityRepository()
    val communityRepository: CommunityRepository =
        CommunityRepository()
    /**
     * Success after a full page, NoMoreData after a short or empty page, Fail after either error
     * callback.
     */
    val loadMoreStatus = MutableLiveData<LoadMoreStatus>()
    /**
     * Page size sent with each request, and also the threshold that decides whether a page was
     * full.
     */
    val count = 20
    var postId = 0
    var parentId = 0
    val commentData = MutableLiveData<MutableList<CommunityCommentEntity>>()

    fun loadMoreChildComments(lastId: Int) {
        performRequestWithoutDialog(repository.getCommentsPaged(count, parentId, postId, lastId), object :
            ResponseCallback<MutableList<CommunityCommentEntity>> {
            override fun callback(result: MutableList<CommunityCommentEntity>?) {
                // A null or empty page leaves commentData with its previous value and only reports
                // NoMoreData.
                if (result == null || result.isEmpty()) {
                    loadMoreStatus.value = LoadMoreStatus.NoMoreData
                    return
                } else {
                    commentData.value = result
                }

                // With count at 20, a page of 20 reports Success and a page of 12 reports
                // NoMoreData.
                if (result.size >= count) {
                    loadMoreStatus.value = (LoadMoreStatus.Success)
                } else {
                    loadMoreStatus.value = (LoadMoreStatus.NoMoreData)
                }
            }
            override fun errorCallback(error: ResponseError?) {
                loadMoreStatus.value = (LoadMoreStatus.Fail)
            }
            override fun netErrorCallback() {
                loadMoreStatus.value = (LoadMoreStatus.Fail)
            }

        })
    }

    fun refresh() {
        // A cursor of 0 asks for the first page.
        loadMoreChildComments(0)
    }

    fun deleteComment(
        entity: CommunityCommentEntity,
        resultCallBack: CommonCallBack<Boolean>
    ) {
        performRequestWithoutDialog(communityRepository.deleteComment(entity.id), ResponseCallback { onCommentDeleted(resultCallBack, it) })
    }

    fun likeComment(postId: Int, commentId: Int, liked: Boolean, successCallback: () -> Unit) {
        // Sends 1 when the comment is not yet liked and 0 when it is, so the request flips the
        // current state.
        performRequestWithoutDialog(communityRepository.getDynamicStatus(postId, commentId, if (!liked) 1 else 0), ResponseCallback { onCommentLiked(successCallback, it) })
    }

    fun reportComment(
        entity: CommunityCommentEntity
    ) {
        // The post id comes from this ViewModel's postId field, not from the entity, so the field
        // must be set before reporting.
        performRequestWithoutDialog(communityRepository.reportDynamic(postId, entity.id), ResponseCallback { onCommentReported(it) })
    }

    companion object {
        @JvmStatic
        fun onCommentDeleted(
            resultCallBack: CommonCallBack<Boolean>,
            obj: Any?,
        ) {
            resultCallBack.result(true)
        }



        @JvmStatic
        fun onCommentLiked(cb: () -> Unit, resultData: Any?) {
            cb.invoke()
        }

        @JvmStatic
        fun onCommentReported(result: Any?) {
            ToastUtils.showShort(R.string.report_success)
        }
    }
}
