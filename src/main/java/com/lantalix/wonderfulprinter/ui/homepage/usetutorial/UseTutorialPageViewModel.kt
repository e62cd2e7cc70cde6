/*
 * Loads topics for one label page by page from the community repository and reports both the pages
 * and a load state through LiveData. updateLabel must run first. refresh resets to page one,
 * loadMore asks for the next page, and sendRequest is the only place that advances page and sets
 * the result state. The state value also acts as a guard, so a new request starts only from
 * certain states.
 */
package com.lantalix.wonderfulprinter.ui.homepage.usetutorial

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lantalix.wonderfulprinter.entity.BoliSpeciaLabelEntity
import com.lantalix.wonderfulprinter.entity.SpecialTopicListBean
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.ui.followandfan.fans.NetworkStatus
import app.community.CommunityRepository

class UseTutorialPageViewModel : BaseViewModel() {

    private val useTutorialMutableLiveData = MutableLiveData<List<SpecialTopicListBean>>()
    private val networkStatus = MutableLiveData<NetworkStatus>()

    val useTutorialLiveData: LiveData<List<SpecialTopicListBean>> get() = useTutorialMutableLiveData
    val networkStatusLiveData: LiveData<NetworkStatus> get() = networkStatus

    private val mCommunityRepository: CommunityRepository = CommunityRepository()
    private var labelId: Int = 0
    /**
     * Number of the next page to request. It stays 1 until a non-empty page arrives, and loadMore
     * treats that as nothing loaded yet.
     */
    private var page = 1
    private val mRequestListCount = 30
    private var currentLabel: BoliSpeciaLabelEntity? = null


    /**
     * 发送请求，获取数据
     */
    private fun sendRequest() {
        autoDispose(
            mCommunityRepository.getTopicsPage(labelId, page, mRequestListCount)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.isResult) {
                        // A full page of 30 means more may follow (LOADED); a shorter page, say 12
                        // items, ends paging with COMPLETED.
                        if (it.data.size > 0) {
                            page++
                            useTutorialMutableLiveData.value = it.data
                            networkStatus.value =
                                if (it.data.size >= mRequestListCount) NetworkStatus.LOADED else NetworkStatus.COMPLETED
                        } else {
                            // No items on page 1 means the label has no content; on a later page
                            // it only means the end was reached.
                            networkStatus.value =
                                if (page == 1) NetworkStatus.INITIAL_EMPTY else NetworkStatus.COMPLETED
                        }
                    } else {
                        networkStatus.value = NetworkStatus.FAILED
                    }
                }, {
                    networkStatus.value = NetworkStatus.FAILED
                })
        )
    }

    /**
     * 上拉加载
     */
    fun loadMore() {
        if (page == 1) {
            return
        }
        // Only LOADED or FAILED may start another page, so a load in progress, or paging that has
        // already finished, is not requested again.
        if (networkStatus.value == NetworkStatus.LOADED ||
            networkStatus.value == NetworkStatus.FAILED
        ) {
            networkStatus.value = NetworkStatus.LOADING
            sendRequest()
        }
    }

    /**
     * 刷新
     */
    fun refresh() {
        if (currentLabel == null) {
            return
        }
        if (networkStatus.value != null && networkStatus.value == NetworkStatus.INITIAL_LOADING) {
            return
        }
        // A running next-page load also blocks a refresh, since both requests would advance page
        // and post a list.
        if (networkStatus.value != NetworkStatus.LOADING) {
            networkStatus.value = NetworkStatus.INITIAL_LOADING
            page = 1
            sendRequest()
        }
    }

    fun updateLabel(label: BoliSpeciaLabelEntity) {
        currentLabel = label
        labelId = label.id
    }

    fun canLoadMore(): Boolean {
        val networkStatus = networkStatusLiveData.value
        return networkStatus != null && networkStatus == NetworkStatus.LOADED
    }

}
