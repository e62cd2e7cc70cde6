/*
 * Works out the total print length for a set of images and exposes the paper width and that length
 * as LiveData. printWidth is filled in init, and caculatePrintLength depends on it holding a
 * value. savePrintLog hands ids to the repository and discards the response.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.print

import android.util.SparseArray

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ImageUtils
import com.lantalix.printersdk.PrinterManager
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.foundation.utils.KeyValueStore
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager

import java.util.HashMap

import repository.WrongBookRepository

/**
 * 批量打印
 */
class BatchPrintViewModel : BaseViewModel() {
    val repository = WrongBookRepository()
    val printWidth = MutableLiveData<Int>()
    val printLength = MutableLiveData<Int>()
    init {
        initPrintWidth()
    }

    /**
     * 算出总长度
     */
    fun caculatePrintLength(pathMap: SparseArray<String>, whiteBmpMap: HashMap<Int,Boolean>) {
        var totalHeight = 0
        for (i in 0.until(pathMap.size())){
            val key = pathMap.keyAt(i)
            val path = pathMap.valueAt(i)
            val bmpSize = ImageUtils.getSize(path)
            val originBmpWidth = bmpSize[0]
            val originBmpHeight = bmpSize[1]
            // Each image is scaled to the print width, and its height is scaled by the same ratio.
            // For example, a 2496×1000 image on width 1248 gives a ratio of 2 and a height of 500.
            // If getBytesPerLine() were 8, 62.5 would round to 63.
            var scaleRatio = originBmpWidth * 1.0f / printWidth.value!!
            var newHeight = originBmpHeight * 1.0f / scaleRatio
            newHeight /= PrinterManager.getBytesPerLine()
            var clipHeight = Math.round(newHeight)
            // Images marked true in whiteBmpMap add nothing. Keys that are missing or false are
            // counted normally.
            if (whiteBmpMap.get(key) == true){ // 白图
                clipHeight = 0
            }
            totalHeight += clipHeight
        }
        printLength.value = totalHeight
    }

    /**
     * 更新纸张宽度的 liveData
     */
    fun initPrintWidth() {
        if (PrinterManager.isL3Serials()) {
            // L3 series printers read the width stored under L3_PRINT_WIDTH and fall back to 1248
            // when it is unset. Other printers take the width from PrinterStateManager.
            printWidth.value = KeyValueStore.getInt("L3_PRINT_WIDTH",1248)
        } else {
            printWidth.value = PrinterStateManager.getPrinterWidth()
        }
    }

    /**
     * 保存打印日志
     */
    fun savePrintLog(ids: String) {
        // The ids are sent through removeWrongBook, and the response is passed to
        // onSavePrintLogResult, which ignores it.
        performRequestWithoutDialog(repository.removeWrongBook(ids)) { onSavePrintLogResult(it) }
    }

    companion object {
        /**
         * The print log response carries nothing the screen needs, so it is dropped.
         */
        @JvmStatic
        fun onSavePrintLogResult(result: Any?) {
        }
    }

}
