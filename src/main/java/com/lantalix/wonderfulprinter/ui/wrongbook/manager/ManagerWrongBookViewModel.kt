/*
 * Sends batch changes to subject visibility through WrongBookRepository and reports the outcome to
 * an optional CommonCallBack. It also holds four boolean flags, all false at start, for other code
 * to set and read.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.manager

import com.lantalix.wonderfulprinter.entity.CommonCallBack
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel

import repository.WrongBookRepository

class ManagerWrongBookViewModel : BaseViewModel() {
    val respository = WrongBookRepository()

    /**
     * 批量修改科目显示/隐藏状态
     */
    fun batchModifySubjectHidden(invisibleIds: String, visibleIds: String, back: CommonCallBack<Boolean>? = null) {
        // The callback is called from the block given to performRequestWithoutDialog and always
        // receives true, whatever the response holds. A null callback leaves the result unused.
        performRequestWithoutDialog(respository.renameTag(invisibleIds,visibleIds)) {
            back?.result(true)
        }
    }
    var whetherUpdateWrongBookInfo = false
    var whetherUpdateWrongBook = false
    var whetherCreateWrongBook = false
    var whetherDeleteWrongBook = false


    companion object {
        /**
         * Same as the batchModifySubjectHidden response handler: a finished change reports true.
         */
        @JvmStatic
        fun notifyBatchModifyResult(back: CommonCallBack<Boolean>?, result: Any?) {
            back?.result(true)
        }
    }
}
