/*
 * Loads, page by page, the users who liked a post, and follows users for the like-list dialog.
 * loadLikeUserList uses the status LiveData to block overlapping or finished loads. It picks a
 * cursor from the current page and passes it in a shared Ref.IntRef to LikeUserListCallback, which
 * hands the page to onLikeUserListLoaded. That handler compares the page size with the first
 * page's size to choose between LOADED and COMPLETED, then publishes the page.
 */
package com.lantalix.wonderfulprinter.ui.community.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import callback.ResponseCallback
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lantalix.wonderfulprinter.entity.CommonCallBack
import com.lantalix.wonderfulprinter.entity.DynamicLikeUserEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.ui.followandfan.fans.NetworkStatus
import app.community.CommunityRepository
import kotlin.jvm.internal.Ref

class DynamicLikeUserListViewModel : BaseViewModel() {

    private val communityRepository = CommunityRepository()

    private val likeUserMutableLiveData = MutableLiveData<List<DynamicLikeUserEntity>>()
    private val loadingStatusMutableLiveData = MutableLiveData<NetworkStatus>()
    var postId = 0

    /**
     * Size of the page fetched with cursor 0, used as the expected size of every later page.
     */
    private var firstLoadCount = 0

    fun likeUserLiveData(): LiveData<List<DynamicLikeUserEntity>> {
        return likeUserMutableLiveData
    }

    fun loadingStatusLiveData(): LiveData<NetworkStatus> {
        return loadingStatusMutableLiveData
    }

    fun loadLikeUserList() {
        // Returning while LOADING stops a second request for the same cursor. Returning after
        // COMPLETED stops requests past the end.
        if (loadingStatusMutableLiveData.value == NetworkStatus.COMPLETED || loadingStatusMutableLiveData.value == NetworkStatus.LOADING) {
            return
        }
        loadingStatusMutableLiveData.value = NetworkStatus.LOADING

        // The id of the first loaded entry is the paging cursor; 0 requests the first page.
        val lastIdRef = Ref.IntRef()
        // The LiveData holds only the most recently delivered page, so the cursor comes from that
        // page and not from the whole list in the adapter.
        if (likeUserMutableLiveData.value != null && (likeUserMutableLiveData.value?.size ?: 0) > 0) {
            lastIdRef.element = likeUserMutableLiveData.value?.firstOrNull()?.id ?: 0
        }

        performRequestWithoutDialog(communityRepository.getLikeUsers(
                lastIdRef.element, postId), LikeUserListCallback(lastIdRef, this))
    }

    fun userFollow(userId: Int, back: CommonCallBack<Boolean>? = null) {
        performRequestWithoutDialog(communityRepository.setFollowed(false, userId), ResponseCallback { onUserFollowed(back, it) })
    }
    companion object {

        fun onLikeUserListLoaded(
            lastIdRef: Ref.IntRef,
            viewModel: DynamicLikeUserListViewModel,
            it: List<DynamicLikeUserEntity>,
        ) {
            // A cursor of 0 marks the first page. For example, a first page of 20 sets
            // firstLoadCount to 20; a later page of 20 stays LOADED, and a page of 7 becomes
            // COMPLETED.
            if (lastIdRef.element == 0) {
                viewModel.firstLoadCount = it.size
                viewModel.loadingStatusMutableLiveData.value = NetworkStatus.LOADED
            } else {
                // A page shorter than the first one means every user has been loaded.
                viewModel.loadingStatusMutableLiveData.value = if (it.size >= viewModel.firstLoadCount) {
                    NetworkStatus.LOADED
                } else {
                    NetworkStatus.COMPLETED
                }
            }

            // The status is set before the page, so the view's no-more-data setting is already in
            // place when it appends the page and closes the footer.
            viewModel.likeUserMutableLiveData.value = it
        }

        @JvmStatic
        fun onUserFollowed(
            back: CommonCallBack<Boolean>?,
            obj: Any?,
        ) {
            // Posts a count of 1 on the follow-count event, then reports success to the optional
            // callback without reading the response.
            LiveEventBus.get("on_follow_count_change", Int::class.java)
                .post(1)
            back?.result(true)
        }


    }
}
