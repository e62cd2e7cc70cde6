/*
 * Builds a new data source for the fixed uid and path on every paging request and publishes the
 * newest one, so its status and retry stay reachable.
 */
package com.lantalix.wonderfulprinter.ui.followandfan.fans

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.lantalix.wonderfulprinter.entity.FollowAndFanEntity

class FansDataSourceFactory(private val uid: Int,requestPath: String) : DataSource.Factory<Int, FollowAndFanEntity>() {

    //内部可变
    private val _fansDataSource = MutableLiveData<FansAndFollowDataSource>()
    //外部不可变
    val fansAndFollowLiveData: LiveData<FansAndFollowDataSource> = _fansDataSource
    private val requestPath: String = requestPath


    override fun create(): DataSource<Int, FollowAndFanEntity> {
        val postDataSource =
            FansAndFollowDataSource(
                uid,
                requestPath=requestPath
            )
        // postValue is used because create may run off the main thread.
        _fansDataSource.postValue(postDataSource)
        return postDataSource
    }
}
