/*
 * Loads special topics page by page from HomePageRepository and publishes each page, with a load
 * status, through two LiveData streams. refresh restarts at page zero and records the first page's
 * size. loadMore fetches the next page and compares its size with that record to decide whether
 * more remain. Requests run on the IO scheduler and deliver on the main thread, where the data is
 * set first and the status second. The status also acts as a lock, so neither method starts a
 * request while one is running.
 */
package com.lantalix.wonderfulprinter.ui.homepage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lantalix.wonderfulprinter.entity.Response
import com.lantalix.wonderfulprinter.entity.SpecialTopicListBean
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.ui.followandfan.fans.NetworkStatus
import repository.HomePageRepository

class StudyInformationViewModel : BaseViewModel() {
    /**
     * Size of the first page from the latest non-empty refresh, used as the expected full-page
     * size.
     */
    private var mRequestListCount = 0

    //从0开始 .
    private var page = 0

    private val homePageRepository: HomePageRepository = HomePageRepository()

    private val studyInfosMutableLiveData: MutableLiveData<List<SpecialTopicListBean>> =
        MutableLiveData()

    private val networkStatus = MutableLiveData<NetworkStatus>()

    val studyInfosLiveData: LiveData<List<SpecialTopicListBean>> = studyInfosMutableLiveData

    val networkStatusLiveData: LiveData<NetworkStatus> = networkStatus


    fun loadMore() {
        // Only a settled LOADED or FAILED state allows another page; COMPLETED, INITIAL_EMPTY, no
        // status yet and any running load all return without a request.
        if (networkStatus.value == NetworkStatus.LOADED || networkStatus.value == NetworkStatus.FAILED) {
            // Set synchronously before subscribing, so a second call arriving before the response
            // is rejected by the check above.
            networkStatus.value = NetworkStatus.LOADING
            val observable = homePageRepository.getSpecialTopicList(page)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            autoDispose(
                observable.subscribe(
                    { response: Response<List<SpecialTopicListBean>> ->
                        if (response.isResult) {
                            // Advanced on any successful response, while a failure leaves page as
                            // it is, so a retry asks for the same page again.
                            page++
                            studyInfosMutableLiveData.value = response.data
                            // an empty page, or one shorter than the first one, means there is nothing more to load
                            networkStatus.value =
                                if (response.data.isNotEmpty() && response.data.size >= mRequestListCount) NetworkStatus.LOADED else NetworkStatus.COMPLETED
                        } else {
                            // Unlike COMPLETED, FAILED lets loadMore run again.
                            networkStatus.value = NetworkStatus.FAILED
                        }
                    }
                ) { throwable -> networkStatus.value = NetworkStatus.FAILED }
            )
        }
    }

    fun refresh() {
        // Blocks a restart while either kind of request is in flight; any other status, or none,
        // lets refresh begin again.
        if (networkStatus.value != null
            && networkStatus.value == NetworkStatus.INITIAL_LOADING || networkStatus.value == NetworkStatus.LOADING
        ) {
            return
        }
        networkStatus.value = NetworkStatus.INITIAL_LOADING
        // Example: after three loaded pages page is 3; refresh sends 0 and, on a non-empty reply,
        // leaves it at 1.
        page = 0
        val observable = homePageRepository.getSpecialTopicList(page)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        autoDispose(
            observable.subscribe(
                { response: Response<List<SpecialTopicListBean>> ->
                    if (response.isResult) {
                        if (response.data.size > 0) {
                            page++
                            studyInfosMutableLiveData.value = response.data
                            // Example: a first page of 20 items sets this to 20; a later page of
                            // 20 then yields LOADED, and one of 12 yields COMPLETED.
                            mRequestListCount = response.data.size
                            networkStatus.value = NetworkStatus.LOADED
                        } else {
                            networkStatus.value = NetworkStatus.INITIAL_EMPTY
                        }
                    } else {
                        networkStatus.value = NetworkStatus.FAILED
                    }
                }
            ) { throwable -> networkStatus.value = NetworkStatus.FAILED }
        )
    }

    fun canLoadMore(): Boolean {
        // Only LOADED counts here, so a FAILED status, which loadMore itself would accept, is not
        // reported as loadable.
        return networkStatus.value != null && networkStatusLiveData.value == NetworkStatus.LOADED
    }
}
