/*
 * Loads follow or fan rows for one uid and request path page by page, 50 rows per request, and
 * reports the load state through networkStatus. Paging calls loadInitial for page 1, then
 * loadAfter with the key each result hands back. Both fetch on the IO scheduler and deliver on the
 * main thread. A failed load leaves a retry lambda that repeats the same request with the same
 * callback, and a short page marks the list COMPLETED, after which loadAfter stops fetching.
 */
package com.lantalix.wonderfulprinter.ui.followandfan.fans

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.lantalix.wonderfulprinter.entity.FollowAndFanEntity
import follow.FollowService

class FansAndFollowDataSource(private val uid: Int, private val requestPath: String) : PageKeyedDataSource<Int, FollowAndFanEntity>() {

    /**
     * Set only after a failed load and cleared whenever a load starts, so it only ever repeats the
     * most recent failure.
     */
    var retry: (() -> Any)? = null

    val networkStatus = MutableLiveData<NetworkStatus>()

    private val repository = FollowService()

    /**
     * Page size. A page with fewer rows than this is treated as the last one.
     */
    private val maxRequestCount = 50

    @SuppressLint("CheckResult")
    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, FollowAndFanEntity>) {

        retry = null

        networkStatus.postValue(NetworkStatus.INITIAL_LOADING)

        repository.fetchFollows(requestPath, uid, 1, maxRequestCount)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({

                    if (it != null) {
                        // An empty first page gives INITIAL_EMPTY; otherwise 50 rows give LOADED
                        // and 12 rows give COMPLETED.
                        if (it.data.size == 0) {
                            networkStatus.value = NetworkStatus.INITIAL_EMPTY
                        } else {
                            networkStatus.value = if (it.data.size >= maxRequestCount) {
                                NetworkStatus.LOADED
                            } else {
                                NetworkStatus.COMPLETED
                            }
                        }

                        val data = it.data
                        // pages start at 1, so the next page key is 2
                        callback.onResult(data, null, 2)
                    }

                }, {

                    retry = {
                        loadInitial(params, callback)
                    }

                    networkStatus.postValue(NetworkStatus.FAILED)
                    it.printStackTrace()
                })
    }

    @SuppressLint("CheckResult")
    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, FollowAndFanEntity>) {

        retry = null

        // Once a short page has been seen, later calls return without invoking the callback, so no
        // further pages are requested.
        if (networkStatus.value == NetworkStatus.COMPLETED) {
            return
        }

        networkStatus.postValue(NetworkStatus.LOADING)
        repository.fetchFollows(requestPath, uid, params.key, maxRequestCount)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({

                    if (it != null) {
                        networkStatus.value = if (it.data.size >= maxRequestCount) {
                            NetworkStatus.LOADED
                        } else {
                            NetworkStatus.COMPLETED
                        }

                        val data = it.data
                        // Each page hands back the key one past its own, so page 2 returns 3.
                        callback.onResult(data, params.key + 1)
                    }

                }, {

                    retry = {
                        loadAfter(params, callback)
                    }

                    networkStatus.postValue(NetworkStatus.FAILED)
                    it.printStackTrace()
                })
    }

    /**
     * Prepending is not done; loadInitial passes a null previous key, so there are no earlier
     * pages.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, FollowAndFanEntity>) {
    }
}
