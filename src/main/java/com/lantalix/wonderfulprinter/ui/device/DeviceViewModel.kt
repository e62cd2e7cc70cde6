/*
 * Loads the list of shop address strings from the system config repository and keeps an
 * empty-seeded device list for observers. The fetch runs on an IO thread and is delivered on the
 * main thread. Results are appended to a cache, and the caller's success or failure block is
 * called. The subscription is handed to autoDispose.
 */
package com.lantalix.wonderfulprinter.ui.device

import androidx.lifecycle.MutableLiveData
import com.lantalix.printersdk.base.Printer
import com.lantalix.wonderfulprinter.entity.Response
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.kotlin.extent.logError
import com.lantalix.wonderfulprinter.repository.system.SystemConfigRepository
import app.rxandroid.MainThreadSchedulers
import io.reactivex.schedulers.Schedulers

class DeviceViewModel : BaseViewModel() {
    var mDeviceList = MutableLiveData<List<Printer>>()
    private val systemConfigRepository by lazy { SystemConfigRepository() }

    var mCacheShopAddress = arrayListOf<String>()

    init {
        // The list is seeded with an empty list so observers read an empty list rather than null
        // until a real list is posted.
        mDeviceList.value = ArrayList()
    }

    fun loadShopAddress(successBlock: () -> Unit = {}, failedBlock: () -> Unit = {}) {
        autoDispose(
            systemConfigRepository.mallLinks
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe({ it: Response<List<String>> ->
                    if (it.isResult) {
                        // A successful response with no addresses is treated as a failure, so the
                        // success block only runs when there is data.
                        if (it.data.isNotEmpty()) {
                            // The cache is appended to and never cleared, so a second successful
                            // load keeps the earlier entries alongside the new ones.
                            mCacheShopAddress.addAll(it.data)
                            successBlock.invoke()
                        } else {
                            failedBlock.invoke()
                        }
                    } else {
                        failedBlock.invoke()
                    }
                }
                ) {
                    // A stream error is logged and then reported through the same failure block as
                    // a negative response.
                    it.logError()
                    failedBlock.invoke()
                }
        )
    }
}
