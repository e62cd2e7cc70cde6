/*
 * Tracks the wrong-book home page's status as an Int starting at 0, and checks the wrong-question
 * service, writing its readiness into the local PrinterDatabase.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase

import repository.WrongBookRepository

class WrongBookHomeViewModel  : BaseViewModel() {

    private val repository: WrongBookRepository = WrongBookRepository()
    private val _wrongBookPageStatus : MutableLiveData<Int> = MutableLiveData(0)
    /**
     * Exposed as read-only LiveData, so only this class can change the status.
     */
    val wrongPageStatus get() =_wrongBookPageStatus as LiveData<Int>


    /**
     * 有可能查询错题服务失败
     */
    fun searchEngineFail()= performRequestWithoutDialog(repository.checkStatus()) {
        // 本地DB更新
        PrinterDatabase.peekInstance().setReady(it!!)
    }


    /**
     * 修改页面状态
     */
    fun updateWrongBookPageStatus(status: Int){
        // setValue means status changes must come from the main thread.
        _wrongBookPageStatus.value = status
    }

    companion object {
        /**
         * Same as the searchEngineFail response handler: the service state goes to the local DB.
         */
        @JvmStatic
        fun updateLocalDatabase(ready: Boolean?) {
            // The !! throws if no readiness value was given, so a null never reaches setReady.
            PrinterDatabase.peekInstance().setReady(ready!!)
        }
    }
}
