/*
 * Backs a user's personal feed screen: it pages that user's posts into LiveData and runs follow,
 * like, collect, share, delete, report and pin requests for items on the screen. Paging goes
 * through performRequestWithoutDialog and a ResponseCallback that sets currentDynamicList and
 * loadMoreStatus. Most actions subscribe to the repository's stream themselves: the work runs on
 * the io scheduler, and results come back on the main scheduler, so toasts, LiveData writes and
 * callbacks run on the main thread. A response counts as a success only when errors.code is 200,
 * and the caller's callback gets the new toggled state.
 */
package com.lantalix.wonderfulprinter.ui.personalhome.personaldynamic

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.community.CommunityRepository
import callback.ResponseCallback
import app.rxandroid.MainThreadSchedulers
import io.reactivex.schedulers.Schedulers
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.CommonCallBack
import com.lantalix.wonderfulprinter.entity.CommunityCommentEntity
import com.lantalix.wonderfulprinter.entity.CommunityDynamicEntity
import com.lantalix.wonderfulprinter.entity.LoadMoreStatus
import com.lantalix.wonderfulprinter.entity.ResponseError
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils

class PersonalDynamicViewModel : BaseViewModel() {
    /**
     * Page size, used both as the requested count and as the limit that decides whether another
     * page may exist.
     */
    val count = 20
    val communityRepository = CommunityRepository()

    /**
     * Each load replaces the value with only the newest page, so the observer must append pages
     * itself when start is above zero.
     */
    val currentDynamicList = MutableLiveData<List<CommunityDynamicEntity>>()
    val loadMoreStatus = MutableLiveData<LoadMoreStatus>()

    /**
     * Refreshing is just loading from offset 0; the list is not cleared first.
     */
    fun refresh(userId: Int) { loadMoreDynamicList(userId, 0) }

    /**
     * start is the offset sent to the repository; the caller works it out, for example 20 for the
     * second page.
     */
    fun loadMoreDynamicList(userId: Int, start: Int) {
        performRequestWithoutDialog(communityRepository.getDynamicsBySearch(userId, count, start),
            object : ResponseCallback<List<CommunityDynamicEntity>> {
                override fun callback(result: List<CommunityDynamicEntity>?) {
                    // A null or empty page only sets NoMoreData and leaves the current list value
                    // as it was, so an empty refresh still shows the old items.
                    if (result.isNullOrEmpty()) {
                        loadMoreStatus.value = LoadMoreStatus.NoMoreData
                        return
                    }
                    currentDynamicList.value = result
                    // A full page of 20 reports Success so paging goes on; a page of 13 reports
                    // NoMoreData. If the last page holds exactly 20 items, one more request is
                    // needed, which comes back empty.
                    if (result.size >= count) {
                        loadMoreStatus.value = LoadMoreStatus.Success
                    } else {
                        loadMoreStatus.value = LoadMoreStatus.NoMoreData
                    }
                }

                // Server errors and network errors are treated the same: paging shows Fail and the
                // list is not touched.
                override fun errorCallback(errors: ResponseError?) {
                    loadMoreStatus.value = LoadMoreStatus.Fail
                }

                override fun netErrorCallback() {
                    loadMoreStatus.value = LoadMoreStatus.Fail
                }
            })
    }

    /**
     *  关注用户
     */
    @SuppressLint("CheckResult")
    fun followUser(hasFollow: Boolean, userId: Int, resultCallback: CommonCallBack<Boolean>) {
        // hasFollow is the current state, so true sends an unfollow and false sends a follow.
        communityRepository.setFollowed(hasFollow, userId)
            .subscribeOn(Schedulers.io())
            .observeOn(MainThreadSchedulers.getMainScheduler())
            .subscribe({
                if (it?.errors?.code == 200) {
                    ToastUtils.showShort(if (hasFollow) R.string.follow_cancel else R.string.follow_success)
                    // Listeners to this event get -1 after an unfollow and +1 after a follow, to
                    // adjust a follow count.
                    LiveEventBus.get("on_follow_count_change", Int::class.java).post(if (hasFollow) -1 else 1)
                    // The callback gets the new follow state, the opposite of hasFollow.
                    resultCallback.result(!hasFollow)
                } else {
                    PrintUtils.showResponseError(it!!.errors)
                }

            }, { it.printStackTrace() })
    }

    /**
     *  分享动态
     */
    @SuppressLint("CheckResult")
    fun dynamicShare(dynamicId: Int) {
        communityRepository.getNotice(dynamicId)
            .subscribeOn(Schedulers.io())
            .observeOn(MainThreadSchedulers.getMainScheduler())
            .subscribe({
                // Only failures are shown to the user; a success, or a null response, gives no
                // feedback.
                if (it != null && it.errors.code != 200) {
                    PrintUtils.showResponseError(it.errors)
                }
            },
                { it.printStackTrace() })
    }

    /**
     *  动态点赞
     */
    @SuppressLint("CheckResult")
    fun dynamicLike(hasLike: Boolean, dynamicId: Int, resultCallback: CommonCallBack<Boolean>) {
        communityRepository.setDynamicLiked(hasLike, dynamicId)
            .subscribeOn(Schedulers.io())
            .observeOn(MainThreadSchedulers.getMainScheduler())
            .subscribe({
                // A null response, or one without errors, gives no toast and never calls
                // resultCallback.
                if (it?.errors?.code == 200) {
                    resultCallback.result(!hasLike)
                } else {
                    it?.errors?.let { errors ->
                        PrintUtils.showResponseError(errors)
                    }
                }
            }, { it.printStackTrace() })
    }

    /**
     *  动态收藏
     */
    @SuppressLint("CheckResult")
    fun dynamicCollect(hasCollect: Boolean, dynamicId: Int, resultCallback: CommonCallBack<Boolean>) {
        communityRepository.setCollected(hasCollect, dynamicId)
            .subscribeOn(Schedulers.io())
            .observeOn(MainThreadSchedulers.getMainScheduler())
            .subscribe({
                if (it?.errors?.code == 200) {
                    // Toast text depends on the earlier state: if hasCollect was true, the cancel
                    // message is shown.
                    ToastUtils.showShort(if (hasCollect) R.string.collection_cancel else R.string.collection_success)
                    resultCallback.result(!hasCollect)
                } else {
                    it?.errors?.let { errors ->
                        PrintUtils.showResponseError(errors)
                    }
                }
            }, { it.printStackTrace() })
    }

    /**
     *  删除动态
     */
    @SuppressLint("CheckResult")
    fun deleteDynamic(dynamicId: Int, back: CommonCallBack<Boolean>?) {
        // back is optional. On a 200 it gets true, and on a non-200 code it gets false. When the
        // stream fails, back is never called.
        communityRepository.deleteTopic(dynamicId)
            .subscribeOn(Schedulers.io())
            .observeOn(MainThreadSchedulers.getMainScheduler())
            .subscribe({ response ->
                if (response.errors.code == 200) {
                    ToastUtils.showShort(R.string.delete_succ)
                    // Lets other screens know a post was deleted so they can reload.
                    LiveEventBus.get("delete_dynamic_success_event", Boolean::class.java).post(true)
                    back?.result(true)
                } else {
                    back?.result(false)
                    PrintUtils.showResponseError(response.errors)
                }
            }, {
                it.printStackTrace()
            })
    }

    fun reportDynamic(dynamicId: Int) {
        // The trailing lambda gets the response, and the handler ignores it, so any completed
        // request shows the report toast.
        performRequestWithoutDialog(communityRepository.unlikeDynamic(dynamicId)) {
            onReportDynamicSuccess(it)
        }
    }

    fun putOnTop(dynamicId: Int, callback: () -> Unit) {
        performRequestWithoutDialog(communityRepository.hideDynamic(dynamicId)) {
            onPutOnTopSuccess(callback, it)
        }
    }

    fun cancelPutOnTop(dynamicId: Int, callback: () -> Unit) {
        performRequestWithoutDialog(communityRepository.likeComment(dynamicId)) {
            onCancelPutOnTopSuccess(callback, it)
        }
    }

    fun likeComment(dynamicId: Int, commentId: Int, hasLike: Boolean, cb: () -> Unit) {
        // The third argument is the target state: 0 when the comment is already liked, 1 when it
        // is not.
        performRequestWithoutDialog(communityRepository.getDynamicStatus(dynamicId, commentId, if (hasLike) 0 else 1)) {
            onLikeCommentSuccess(cb, it)
        }
    }
    /**
     *  举报评论
     */
    @SuppressLint("CheckResult")
    fun reportComment(dynamicId: Int, entity: CommunityCommentEntity) {
        communityRepository.reportDynamic(dynamicId, entity.id)
            .subscribeOn(Schedulers.io())
            .observeOn(MainThreadSchedulers.getMainScheduler())
            .subscribe({
                if (it?.errors?.code == 200) {
                    ToastUtils.showShort(R.string.report_success)
                } else {
                    PrintUtils.showResponseError(it!!.errors)
                }
            }, { it.printStackTrace() })
    }

    companion object {
        @JvmStatic
        fun onReportDynamicSuccess(ignored: Any?) {
            ToastUtils.showShort(R.string.report_success)
        }

        @JvmStatic
        fun onPutOnTopSuccess(callback: () -> Unit, ignored: Any?) {
            // Shows the toast first, then runs the caller's callback, so the screen can refresh
            // after the user is told.
            ToastUtils.showShort("置顶成功")
            callback()
        }

        @JvmStatic
        fun onCancelPutOnTopSuccess(callback: () -> Unit, ignored: Any?) {
            ToastUtils.showShort("取消置顶成功")
            callback()
        }

        @JvmStatic
        fun onLikeCommentSuccess(cb: () -> Unit, ignored: Any?) {
            // Passes control straight to the caller, with no toast.
            cb()
        }
    }
}
