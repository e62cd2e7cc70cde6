/*
 * Extends the PDFBox stream engine with operators for matrix changes, graphics-state save and
 * restore and drawing XObjects, so that processing a page keeps the current transformation matrix
 * up to date when images are drawn.
 */
package com.evbelor.lib_ft800.utils

import android.graphics.RectF
import com.tom_roush.pdfbox.contentstream.PDFStreamEngine
import com.tom_roush.pdfbox.contentstream.operator.DrawObject
import com.tom_roush.pdfbox.contentstream.operator.state.Concatenate
import com.tom_roush.pdfbox.contentstream.operator.state.Restore
import com.tom_roush.pdfbox.contentstream.operator.state.Save
import com.tom_roush.pdfbox.contentstream.operator.state.SetGraphicsStateParameters
import com.tom_roush.pdfbox.contentstream.operator.state.SetMatrix

class PdfImageLocation: PDFStreamEngine() {
    /**
     * Starts as a lambda that ignores its RectF.
     */
    @JvmField
    var callbacks: (RectF) -> Unit = { f: RectF -> }

    init {
        addOperator(Concatenate())
        addOperator(DrawObject())
        addOperator(SetGraphicsStateParameters())
        addOperator(Save())
        addOperator(Restore())
        addOperator(SetMatrix())
    }
}
