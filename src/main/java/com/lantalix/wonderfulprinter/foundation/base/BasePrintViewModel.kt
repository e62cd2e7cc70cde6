/*
 * Holds print width and length as LiveData, seeding width from the current printer's pixel width
 * at construction.
 */
package com.lantalix.wonderfulprinter.foundation.base

import androidx.lifecycle.MutableLiveData

import com.lantalix.printersdk.PrinterManager

open class BasePrintViewModel : BaseViewModel() {

    val printWidth = MutableLiveData<Int>()

    val printLength = MutableLiveData<Int>()

    init {
        initPrintWidth()
    }

    private fun initPrintWidth() {
        printWidth.value = PrinterManager.getPixelWidth()
    }
}
