/*
 * Base view model for paged content: subclasses give a page count and per-page preview and print
 * bitmaps as Single values.
 */
package com.lantalix.wonderfulprinter.foundation.base

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import com.lantalix.printersdk.PrinterManager
import io.reactivex.Single

abstract class BaseMutiplePageViewModel : BaseViewModel() {

    abstract fun getCount(): Int

    abstract fun getContentBmp(index: Int): Single<Bitmap>

    abstract fun getPrintBmp(index: Int): Single<Bitmap>

    val printWidth = MutableLiveData<Int>(
        if (PrinterManager.isLProductLine()) PrinterManager.getPixelWidth() else 2336
    )

    var isTextMode = false

    open fun getPrintLength(checkPages: IntArray): Single<Int> {
        // Returns 0 for any page selection unless a subclass overrides it.
        return Single.just(0)
    }
}
