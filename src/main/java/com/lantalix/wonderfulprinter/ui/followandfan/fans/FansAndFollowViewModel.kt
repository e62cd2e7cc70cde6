/*
 * Holds the paging pipeline for one user's follower or following list and sends follow requests.
 * Setting uid builds a new factory, a paged list LiveData with page size 1, and a status LiveData
 * that tracks whichever data source the factory created last. refresh and retry act on that
 * current source.
 */
package com.lantalix.wonderfulprinter.ui.followandfan.fans

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lantalix.wonderfulprinter.entity.FollowAndFanEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import follow.FollowService

class FansAndFollowViewModel: BaseViewModel() {
    private val repository = FollowService()
    var uid = 0
        set(value) {
            // An empty path aborts with NullPointerException before any field changes.
            if (TextUtils.isEmpty(requestPath)) throw NullPointerException("请求路径不允许为空 你必须在赋值uid前赋值它")
            field = value
            factory = FansDataSourceFactory(value, requestPath)
            networkStatus = factory.fansAndFollowLiveData.switchMap { input -> input.networkStatus }
            mFansLiveData = factory.toLiveData(1)
        }
    var requestPath=""

    var mFansLiveData: LiveData<PagedList<FollowAndFanEntity>> = MutableLiveData()
    private lateinit var factory: FansDataSourceFactory
    lateinit var networkStatus: LiveData<NetworkStatus>
    fun follow(followUid:Int,followState:Int){
        val flowable = repository.followUser(followUid,followState)
        performRequestWithoutDialog(flowable) {
            notifyFollowCountChanged(it)
        }
    }
    fun refresh() {
        // Invalidating makes paging call the factory again, so a new source loads from scratch;
        // before the first list arrives this does nothing.
        mFansLiveData.value?.dataSource?.invalidate()
    }
    fun retry() {
        factory.fansAndFollowLiveData.value?.retry?.invoke()
    }

    companion object {
        @JvmStatic
        fun notifyFollowCountChanged(result: FollowAndFanEntity?) {
            // The result is ignored; every call posts the value 1 on the follow-count channel.
            LiveEventBus.get("on_follow_count_change", Int::class.java).post(1)
        }
    }
}
