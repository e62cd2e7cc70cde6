/*
 * Draws a vertical ruler with a tick every 10 mm, spaced to match the printer's width. scale, used
 * by onDraw as pixels per millimetre, is recomputed from edtPaperWidth, printWidth and
 * PrinterManager.getBytesPerLine() whenever either width changes. init creates the paint and sets
 * printWidth once at construction. onDraw draws ticks down the left edge, then rotates the canvas
 * to write labels along the ruler, putting B4, B5, A4 and A5 at four fixed positions in place of
 * numbers.
 */
package com.lantalix.wonderfulprinter.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.lantalix.printersdk.PrinterManager
import com.lantalix.wonderfulprinter.foundation.utils.KeyValueStore
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager
import kotlin.math.abs

class VRulerView : View {
    var printWidth = 0
        set(value) {
            field = value
            // Same formula as the edtPaperWidth setter; a printWidth of 0 gives an infinite scale
            // because the division is in floats.
            scale = edtPaperWidth * 1.0f / printWidth * PrinterManager.getBytesPerLine()
            invalidate()
        }
    /**
     * The initializer bypasses the setter, so scale stays 0 until init assigns printWidth.
     */
    var edtPaperWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(26f)
        set(value) {
            field = value
            scale = value * 1.0f / printWidth * PrinterManager.getBytesPerLine()
            invalidate()
        }

    private lateinit var paint: Paint
    private var scale = 0f
    private val textOffset: Float = SizeUtils.dp2px(1f).toFloat()


    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
            context,
            attrs,
            defStyle
    ) {
        init(attrs, defStyle)
    }


    fun init(attrs: AttributeSet?, defStyle: Int) {
        paint = Paint()
        paint.isAntiAlias = true
        paint.textSize = SizeUtils.dp2px(6f).toFloat()
        paint.color = Color.parseColor("#666666")
        // Assigning through the setter computes the first scale; the edtPaperWidth initializer has
        // already run, since property initializers run before constructor bodies.
        printWidth =
                if (PrinterManager.isL3Serials())
                    KeyValueStore.getInt("L3_PRINT_WIDTH", 1248)
                else
                    PrinterStateManager.getPrinterWidth()

    }

    override fun onDraw(canvas: Canvas) {
        paint.textSize = SizeUtils.dp2px(6f).toFloat()
        paint.color = Color.parseColor("#666666")
        // Number of ticks that fit, counting the one at 0; e.g. height 600 and scale 4 give 600/40
        // + 1 = 16 ticks.
        val count = (height.toFloat() / (scale * 10)).toInt() + 1
        for (i in 0 until count) {
            //每十毫米渲染一个
            canvas.drawLine(
                    0f,
                    i * 1.0f * 10 * scale,
                    SizeUtils.dp2px(6f).toFloat(),
                    i * 1.0f * 10 * scale,
                    paint
            )
        }
        canvas.save()
        // After rotating 90 degrees, x runs down the view and negative y lies to the right, so
        // labels read along the ruler beside the ticks.
        canvas.rotate(90f)
        paint.textSize = SizeUtils.dp2px(6f).toFloat()
        paint.color = Color.parseColor("#666666")
        val margin = SizeUtils.dp2px(4f).toFloat()
        val textCenterX = textOffset
        // Shifts the baseline right by the 4dp margin plus half of ascent minus descent.
        val textCenterY =
                -(margin + (abs(paint.ascent()) - paint.descent()) / 2)
        canvas.drawText("0mm", textCenterX, textCenterY, paint)

        for (i in 0 until count - 1) {
            if (!isStandardPaperLine(i)){
                canvas.drawText("${i * 10}", i * scale * 10 + textOffset, textCenterY, paint)
            }
        }

        val textLineX = (count - 1) * 1.0f * 10 * scale + textOffset

        // The last number is drawn only if its text still fits within the view height.
        if (textLineX + paint.textSize <= height && !isStandardPaperLine(count - 1)) {
            canvas.drawText(
                "${(count - 1) * 10}",
                (count - 1) * 1.0f * 10 * scale + textOffset,
                textCenterY,
                paint
            )
        }

        paint.textSize = SizeUtils.dp2px(7.5f).toFloat()
        paint.color = Color.parseColor("#5BB43B")

        // Each paper label appears only once count reaches its threshold. A4 and A5 sit at 297 and
        // 353 units, between ticks, while B4 and B5 sit on ticks 21 and 25.
        if (count >= 21) {
            canvas.drawText(
                "B4",
                21 * 10 * scale + textOffset,
                textCenterY,
                paint
            )
        }

        if (count >= 25) {
            paint.textSize = SizeUtils.dp2px(7.5f).toFloat()
            canvas.drawText(
                "B5",
                25 * 10 * scale + textOffset,
                textCenterY,
                paint
            )
        }
        if (count >= 30) {
            paint.textSize = SizeUtils.dp2px(7.5f).toFloat()
            canvas.drawText(
                "A4",
                29.7f * 10 * scale + textOffset,
                textCenterY,
                paint
            )
        }

        if (count >= 35) {
            paint.textSize = SizeUtils.dp2px(7.5f).toFloat()
            canvas.drawText(
                "A5",
                35.3f * 10 * scale + textOffset,
                textCenterY,
                paint
            )
        }

        // Restores the unrotated canvas saved before the labels.
        canvas.restore()

    }

    fun isStandardPaperLine(line: Int) =
            (line == 21 || line == 25 || line == 30 || line == 35)
}
