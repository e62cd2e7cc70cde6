/*
 * Loads daily-smile entries from the repository without a progress dialog and exposes them through
 * two LiveData values: dailySmileData holds the list and loadMoreStatus reports the outcome of
 * every request.
 */
package com.lantalix.wonderfulprinter.ui.dailysmile

import androidx.lifecycle.MutableLiveData
import com.lantalix.wonderfulprinter.entity.DailySmileEntity
import com.lantalix.wonderfulprinter.entity.LoadMoreStatus
import com.lantalix.wonderfulprinter.entity.ResponseError
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import repository.DailySmileRepository
import callback.ResponseCallback

class DailySmileViewModel : BaseViewModel() {
    val repository = DailySmileRepository()
    val dailySmileData = MutableLiveData<List<DailySmileEntity>>()
    val loadMoreStatus = MutableLiveData<LoadMoreStatus>()


    fun loadDailySmileData() {
        performRequestWithoutDialog(repository.fetchDailySmileList(), object : ResponseCallback<List<DailySmileEntity>> {
            override fun callback(list: List<DailySmileEntity>?) {
                // A null or empty response leaves dailySmileData untouched, so the list already
                // shown stays visible and only the status becomes NoMoreData.
                if (list.isNullOrEmpty()) {
                    loadMoreStatus.value = LoadMoreStatus.NoMoreData
                    return
                }
                // The list is set before the status, so observers get the data before the finished
                // signal.
                dailySmileData.value = list
                loadMoreStatus.value = LoadMoreStatus.Success
            }

            // Server errors and network errors both map to Fail, so observers cannot tell them
            // apart.
            override fun errorCallback(e: ResponseError?) {
                loadMoreStatus.value = LoadMoreStatus.Fail
            }

            override fun netErrorCallback() {
                loadMoreStatus.value = LoadMoreStatus.Fail
            }
        })
    }
}
