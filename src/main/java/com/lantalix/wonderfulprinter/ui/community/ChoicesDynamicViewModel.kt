/*
 * Backs a community feed filtered by one label: it loads pages of dynamic entries through
 * CommunityRepository, keeps them in a local cache and publishes them through LiveData, and runs
 * per-item actions such as commenting, deleting, collecting, liking, following, reporting and
 * blocking. setLabelEntityRefresh stores the label and triggers refresh, and loadMore extends the
 * list afterwards; both return early while labelEntity is null. Both list requests pass the label
 * id, the current cache size and a page size of 20. refreshStatusLiveData doubles as a lock, so a
 * new list request is only started from an allowed state. The Rx action methods run on the io
 * scheduler, switch back to the main thread, treat errors.code 200 as success and then report
 * through a CommonCallBack or PrintUtils.showResponseError.
 */
package com.lantalix.wonderfulprinter.ui.community

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import callback.ResponseCallback
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.WonderfulPrinterApplication
import com.lantalix.wonderfulprinter.entity.CommonCallBack
import com.lantalix.wonderfulprinter.entity.CommunityChoiseTabEntity
import com.lantalix.wonderfulprinter.entity.CommunityCommentEntity
import com.lantalix.wonderfulprinter.entity.CommunityDynamicEntity
import com.lantalix.wonderfulprinter.entity.LantalixRefreshLayoutStatus
import com.lantalix.wonderfulprinter.entity.ResponseError
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.foundation.utils.trackEvent
import com.lantalix.wonderfulprinter.kotlin.extent.logError
import app.community.CommunityRepository

class ChoicesDynamicViewModel : BaseViewModel() {
    /**
     * Page size sent with each list request; refresh compares the raw result count against it to
     * decide whether more data remains.
     */
    private val maxListCount = 20

    private val communityRepository = CommunityRepository()

    /**
     * Must be set before refresh or loadMore do anything; getLoadMoreData and refresh dereference
     * it with !! after their null checks.
     */
    var labelEntity: CommunityChoiseTabEntity? = null

    /**
     * Starts as NORMAL; refresh and loadMore read it to reject overlapping requests and write it
     * to report progress.
     */
    val refreshStatusLiveData: MutableLiveData<LantalixRefreshLayoutStatus> =
        MutableLiveData(LantalixRefreshLayoutStatus.NORMAL)

    //所有获取的数据，可以累计（根据本地列表条目）
    var dynamicListCache: MutableList<CommunityDynamicEntity> = ArrayList()

    //当前显示的列表
    var currentDynamicList: MutableLiveData<List<CommunityDynamicEntity>> =
        MutableLiveData()

    /**
     * Returns the score of the last entry currently shown, or 0 when the list is null or empty;
     * for shown scores [90, 75] it yields 75.
     */
    private fun getDynamicListLastItemMaxScore(cId: Int): Int = currentDynamicList.value.let {
        if (it.isNullOrEmpty()) {
            0
        } else {
            it[it.size - 1].score
        }
    }

    /**
     * Same lookup as the score helper but returns the last shown entry's id, with 0 for a null or
     * empty list.
     */
    private fun getDynamicListLastItemSinceId(cId: Int): Int = currentDynamicList.value.let {
        if (it.isNullOrEmpty()) {
            0
        } else {
            it[it.size - 1].id
        }
    }

    /**
     * Callers must have checked labelEntity first; the cache size sent here grows with every page
     * that has been accepted.
     */
    private fun getLoadMoreData() =
        communityRepository.getDynamicsByLabel(
            labelEntity!!.id,
            dynamicListCache.size,
            maxListCount
        )

    //发评论
    @SuppressLint("CheckResult")
    fun addComment(
        pId: Int, cId: Int,
        replayToId: Int,
        pic: String?,
        content: String?,
        resultCallback: CommonCallBack<CommunityCommentEntity>
    ) {
        // Only the first comment in the response reaches resultCallback, and only when the code is
        // 200 and data is non-empty; an error response or a thrown error never invokes the
        // callback.
        communityRepository.postCommentSimple(pId, cId, replayToId, pic, content)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                val comment = it.data

                if (it.errors.code == 200 && comment != null && comment.isNotEmpty()) {
                    resultCallback.result(comment[0])
                } else {
                    it.errors?.also { error ->
                        PrintUtils.showResponseError(error)
                    }
                }
            }, {
                it.printStackTrace()
            })
    }

    //删除评论
    @SuppressLint("CheckResult")
    fun deleteComment(cId: Int, resultCallback: CommonCallBack<Boolean>) {
        // The callback only ever receives true; on failure the error is shown and the callback is
        // not called.
        communityRepository.deleteComment(cId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                if (it != null && it.errors.code == 200) {
                    ToastUtils.showShort(R.string.delete_succ)
                    resultCallback.result(true)
                } else {
                    it?.errors?.also { error ->
                        PrintUtils.showResponseError(error)
                    }
                }
            }, {
                it.printStackTrace()
            })
    }

    @SuppressLint("CheckResult")
    fun deleteDynamic(labelId: Int, back: CommonCallBack<Boolean>?) {
        // Unlike the other actions, failure also reports through the callback, with false; on
        // success the bus event lets other screens react to the removed entry.
        communityRepository.deleteTopic(labelId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                if (it.errors.code == 200) {
                    ToastUtils.showShort(R.string.delete_succ)
                    LiveEventBus.get("delete_dynamic_success_event", Boolean::class.java).post(true)
                    back?.result(true)
                } else {
                    back?.result(false)
                    PrintUtils.showResponseError(it.errors)
                }
            }, {
                it.printStackTrace()
            })
    }

    //收藏
    @SuppressLint("CheckResult")
    fun dynamicCollect(preCollectState: Boolean, cId: Int, resultCallback: CommonCallBack<Boolean>) {
        // The callback receives the new state, the inverse of preCollectState; the toast also
        // depends on the old state, so true shows collection_cancel and false shows
        // collection_success.
        communityRepository.setCollected(preCollectState, cId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                if (it != null && it.errors.code == 200) {
                    ToastUtils.showShort(
                        if (preCollectState) {
                            R.string.collection_cancel
                        } else {
                            R.string.collection_success
                        }
                    )
                    resultCallback.result(!preCollectState)
                } else {
                    it?.errors?.also { error ->
                        PrintUtils.showResponseError(error)
                    }
                }
            }, {
                it.printStackTrace()
            })
    }

    //点赞
    @SuppressLint("CheckResult")
    fun dynamicLike(preLikeState: Boolean, cId: Int, resultCallback: CommonCallBack<Boolean>) {
        // Same flow as collecting but with no toast; the caller gets !preLikeState after a 200
        // response.
        communityRepository.setDynamicLiked(preLikeState, cId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                if (it != null && it.errors.code == 200) {
                    resultCallback.result(!preLikeState)
                } else {
                    it?.errors?.also { error ->
                        PrintUtils.showResponseError(error)
                    }
                }
            }, { e->
                e.printStackTrace()
            })
    }

    //分享回调
    @SuppressLint("CheckResult")
    fun dynamicShare(cId: Int) {
        // Fire-and-forget notification after a share: nothing is returned to the caller, and only
        // a non-200 response is surfaced.
        communityRepository.getNotice(cId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                if (it != null && it.errors.code != 200) {
                    PrintUtils.showResponseError(it.errors)
                }
            }, {
                it.printStackTrace()
            })
    }

    @SuppressLint("CheckResult")
    fun followUser(preFollowState: Boolean, cId: Int, resultCallback: CommonCallBack<Boolean>) {
        communityRepository.setFollowed(preFollowState, cId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                if (it != null && it.errors.code == 200) {
                    ToastUtils.showShort(
                        if (preFollowState) {
                            R.string.follow_cancel
                        } else {
                            R.string.follow_success
                        }
                    )

                    // Observers of this event adjust a follow count by the posted delta: -1 when
                    // the user was followed before, 1 when not.
                    LiveEventBus.get("on_follow_count_change", Int::class.java)
                        .post(
                            if (preFollowState) {
                                -1
                            } else {
                                1
                            }
                        )
                    resultCallback.result(!preFollowState)
                } else {
                    PrintUtils.showResponseError(it!!.errors)
                }
            }, {e->
                e.printStackTrace()
            })
    }

    fun likeComment(
        pId: Int,
        cId: Int,
        preLikeState: Boolean,
        cb: () -> Unit
    ) {
        // Sends 0 to undo an existing like and 1 to add one; cb runs from the completion lambda
        // through invokeLikeCommentCallback, which ignores the response.
        performRequestWithoutDialog(
            communityRepository.getDynamicStatus(
                pId,
                cId,
                if (preLikeState) 0 else 1
            )
        ) {
            invokeLikeCommentCallback(cb, it)
        }
    }

    fun loadMore() {
        if (labelEntity == null) {
            return
        }

        val list = currentDynamicList.value
        // With nothing shown yet there is nothing to extend, so the status is reset to NORMAL and
        // no request is made.
        if (list.isNullOrEmpty()) {
            refreshStatusLiveData.postValue(LantalixRefreshLayoutStatus.NORMAL)
            return
        }

        // Only NORMAL may start a load, so calls during REFRESH, LOADMORE or after NOMOREDATA are
        // ignored.
        if (refreshStatusLiveData.value != LantalixRefreshLayoutStatus.NORMAL) {
            return
        }
        // Set synchronously before the request so a second call arriving before the response hits
        // the guard above.
        refreshStatusLiveData.value = LantalixRefreshLayoutStatus.LOADMORE

        autoDispose(
            getLoadMoreData()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    if (!it.isResult) {
                        PrintUtils.handleResponseError(it.errors)
                        refreshStatusLiveData.value = LantalixRefreshLayoutStatus.NORMAL
                    } else {
                        // Drops entries already in the cache or lacking a user; with cached ids
                        // {1, 2, 3} and a page of ids [3, 4], only 4 survives.
                        val idSet = dynamicListCache.map { entity ->
                            entity.id
                        }.toSet()
                        val noDuplicates = it.data.filter { entity ->
                            !idSet.contains(entity.id) && entity.user != null
                        }
                        // An all-duplicate page counts as the end of the data, even when the
                        // server returned entries.
                        refreshStatusLiveData.value = if (noDuplicates.isEmpty()) {
                            LantalixRefreshLayoutStatus.NOMOREDATA
                        } else {
                            LantalixRefreshLayoutStatus.NORMAL
                        }
                        dynamicListCache.addAll(noDuplicates)
                        // Publishes only the new page, not the whole cache, so observers must
                        // append it rather than replace their list.
                        currentDynamicList.value = noDuplicates
                    }
                },
                    {
                        it.logError()
                        refreshStatusLiveData.value = LantalixRefreshLayoutStatus.NORMAL
                    })
        )
    }

    @SuppressLint("CheckResult")
    fun refresh(clearAdapterData: (() -> Unit)? = null) {
        if (labelEntity == null) {
            return
        }

        // A load-more in progress (LOADMORE) does not block a refresh; only REFRESH and
        // NETWORKERROR do.
        if (refreshStatusLiveData.value == LantalixRefreshLayoutStatus.REFRESH
            || refreshStatusLiveData.value == LantalixRefreshLayoutStatus.NETWORKERROR) {
            return
        }
        refreshStatusLiveData.value = LantalixRefreshLayoutStatus.REFRESH
        val requestCall = communityRepository.getDynamicsByLabel(
            labelEntity!!.id,
            dynamicListCache.size,
            maxListCount
        )

        performRequestWithoutDialogShowNoNet(requestCall,
            object : ResponseCallback<List<CommunityDynamicEntity>> {
                override fun errorCallback(error: ResponseError?) {
                    refreshStatusLiveData.postValue(LantalixRefreshLayoutStatus.NORMAL)
                    // With nothing cached, the empty cache is still published so observers get an
                    // empty list instead of no value.
                    if (dynamicListCache.isEmpty()) {
                        currentDynamicList.value = dynamicListCache
                    }
                }

                override fun callback(data: List<CommunityDynamicEntity>) {
                    // Refresh filters on a missing user or status 0 but does not remove ids
                    // already in the cache, unlike loadMore.
                    val validDataList = data.filter {
                        it.user != null && it.status != 0
                    }

                    if (validDataList.isNotEmpty()) {
                        // New entries go to the front of the cache, which is why the adapter is
                        // cleared and the whole cache is published instead of appending.
                        dynamicListCache.addAll(0, validDataList)

                        //最新数据在前，先清空adapter数据
                        clearAdapterData?.invoke()
                        // The LiveData value is the same list object as dynamicListCache, so later
                        // addAll calls on the cache also change what this value holds.
                        currentDynamicList.value = dynamicListCache
                    } else {
                        ToastUtils.showShort("没有更多数据了")
                    }

                    // Decided from the raw response size before filtering; 20 entries with 5
                    // filtered out still leaves the status NORMAL.
                    refreshStatusLiveData.value =
                        if (data.size < maxListCount) {
                            LantalixRefreshLayoutStatus.NOMOREDATA
                        } else {
                            LantalixRefreshLayoutStatus.NORMAL
                        }
                }
            })
    }

    @SuppressLint("CheckResult")
    fun reportComment(cId: Int, comment: CommunityCommentEntity) {
        // Sends the dynamic id together with the reported comment's id; success only shows a
        // toast.
        communityRepository.reportDynamic(cId, comment.id)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                if (it != null && it.errors.code == 200) {
                    ToastUtils.showShort(R.string.report_success)
                } else {
                    PrintUtils.showResponseError(it!!.errors)
                }
            }, {
                it.printStackTrace()
            })
    }

    /**
     * The label must be assigned before refresh runs, since refresh returns early while
     * labelEntity is null; the tracking event carries the label name.
     */
    fun setLabelEntityRefresh(labelEntity: CommunityChoiseTabEntity?) {
        this.labelEntity = labelEntity
        trackEvent(
            WonderfulPrinterApplication.getApp(),
            "De_发现_精选_二级分类",
            0.0,
            mapOf(
                "label" to labelEntity!!.name
            )
        )
        refresh()
    }

    fun blockUser(uid: Int) {
        // Calls setBlocked with false and the user id; the completion lambda shows a toast without
        // inspecting the response.
        performRequestWithoutDialog(
            communityRepository.setBlocked(false, uid)
        ) {
            invokeBlockUserCallback(it)
        }
    }

    fun reportDynamic(uid: Int) {
        // Calls unlikeDynamic with the given id and, on completion, shows report_success through
        // the companion helper.
        performRequestWithoutDialog(
            communityRepository.unlikeDynamic(uid)
        ) {
            invokeReportDynamicCallback(it)
        }
    }

    /**
     * Static helpers used by the completion lambdas; each ignores its result argument and only
     * runs the callback or shows a toast.
     */
    companion object {
        @JvmStatic
        fun invokeLikeCommentCallback(cb: () -> Unit, result: Any?) {
            cb()
        }

        @JvmStatic
        fun invokeBlockUserCallback(result: Any?) {
            ToastUtils.showShort("拉黑成功")
        }

        @JvmStatic
        fun invokeReportDynamicCallback(result: Any?) {
            ToastUtils.showShort(R.string.report_success)
        }
    }
}
