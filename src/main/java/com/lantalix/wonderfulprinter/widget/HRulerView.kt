/*
 * Draws a horizontal ruler scaled to the printer. scale is derived from edtPaperWidth, printWidth
 * and PrinterManager.getBytesPerLine(), and both setters recompute it and invalidate. onDraw
 * places a tick every scale * 10 pixels and labels each tick with its index times ten. Once the
 * ruler is long enough it adds green paper-size labels at fixed offsets, and the numbers at the
 * ticks near those labels are left out.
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
import kotlin.math.absoluteValue

/**
 * 水平标尺
 */
class HRulerView : View {
    var printWidth: Int = 0 //打印机宽度
        set(value) {
            field = value
            // Reads edtPaperWidth, which already holds its initial value when init() assigns
            // printWidth, because property initializers run before constructor bodies.
            scale = edtPaperWidth * 1.0f / value * PrinterManager.getBytesPerLine()
            invalidate()
        }
    private lateinit var paint: Paint
    private var scale: Float = 0f     //缩放比例
    private val leftPadding: Float = SizeUtils.dp2px(1F).toFloat()
    var edtPaperWidth: Int = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(26f)
        set(value) {
            field = value
            scale = value * 1.0f / printWidth * PrinterManager.getBytesPerLine()
            invalidate()
        }

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }

    /**
     * Every constructor calls this. Assigning printWidth here is what first gives scale a non-zero
     * value.
     */
    fun init(attrs: AttributeSet?, defStyle: Int) {
        // Set up a default Paint object
        paint = Paint()
        paint.isAntiAlias = true
        paint.textSize = SizeUtils.dp2px(6f).toFloat()
        paint.color = Color.parseColor("#666666")

        //获取打印宽度
        printWidth =
            if (PrinterManager.isL3Serials())
                KeyValueStore.getInt("L3_PRINT_WIDTH", 1248) else PrinterStateManager.getPrinterWidth()
    }

    override fun onDraw(canvas: Canvas) {
        // The paint is reset at the start of each pass because the previous pass left it in the
        // larger green style.
        paint.textSize = SizeUtils.dp2px(6f).toFloat()
        paint.color = Color.parseColor("#666666")

        // There is one tick per scale * 10 pixels plus the tick at 0. With scale 2 and width 500
        // this gives 26 ticks at x = 0, 20, …, 500.
        val itemCount = (width / (scale * 10)).toInt() + 1
        //刻度线
        for (i in 0 until itemCount) {
            // start and stop are equal, so every tick is a vertical line SizeUtils.dp2px(6f) tall.
            val start = i * 1F * scale * 10
            val stop = i * 1F * (scale * 10)
            canvas.drawLine(start, 0f, stop, SizeUtils.dp2px(6f).toFloat(), paint)
        }

        paint.textSize = SizeUtils.dp2px(6f).toFloat()
        paint.color = Color.parseColor("#666666")

        //文字
        val baseTextLine: Float = SizeUtils.dp2px(8f).toFloat() + (paint.ascent().absoluteValue - paint.descent()) / 2
        // Adding half of (|ascent| - descent) to 8dp centres the glyphs on the 8dp line. The loop
        // below skips the last tick, so with 26 ticks it labels indexes 0 to 24 and leaves out 21.
        canvas.drawText("0mm", leftPadding, baseTextLine, paint)
        (0 until itemCount - 1).forEach { i ->
            if (!isPaperSizeMark(i)) {
                canvas.drawText(
                    "${i * 10}",
                    i * scale * 10 + leftPadding, //左侧偏移
                    baseTextLine, paint
                )
            }
        }

        // 最后一个刻度前面保证空间够，否则被裁剪
        if ((itemCount - 1) * scale * 10 + leftPadding + paint.textSize <= width) {
            // With scale 2 and width 500, the last label would start at 500 + leftPadding, which
            // fails the fit test above, so it is not drawn.
            if (!isPaperSizeMark(itemCount - 1)) {
                canvas.drawText(
                    "${(itemCount - 1) * 10}",
                    (itemCount - 1) * scale * 10 + leftPadding,
                    baseTextLine, paint
                )
            }
        }

        //绿色大字
        paint.textSize = SizeUtils.dp2px(7.5F).toFloat()
        paint.color = Color.parseColor("#5BB43B")

        // Each label is placed at scale times its fixed offset, in the same units as the tick
        // numbers. It appears only once itemCount reaches its threshold.
        if (itemCount >= 22) canvas.drawText("B4", scale * 210 + leftPadding, baseTextLine, paint)
        if (itemCount >= 25) {
            paint.textSize = SizeUtils.dp2px(7.5F).toFloat()
            canvas.drawText("B5", scale * 250 + leftPadding, baseTextLine, paint)
        }
        if (itemCount >= 30) {
            paint.textSize = SizeUtils.dp2px(7.5F).toFloat()
            canvas.drawText("A4", scale * 297 + leftPadding, baseTextLine, paint)
        }
        if (itemCount >= 35) {
            paint.textSize = SizeUtils.dp2px(7.5F).toFloat()
            canvas.drawText("A5", scale * 353 + leftPadding, baseTextLine, paint)
        }
    }

    /**
     * These tick indexes fall at or near the green labels' positions, so their numbers are skipped
     * to avoid overlap.
     */
    fun isPaperSizeMark(number: Int): Boolean {
        return number == 21 || number == 25 || number == 30 || number == 35
    }
}
