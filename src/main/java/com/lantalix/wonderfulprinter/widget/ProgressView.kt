/*
 * Draws a pill-shaped progress bar: a grey full-width track with a green fill of proportion times
 * the view width. Setting proportion or calling setColor updates a paint or field and invalidates,
 * and onDraw repaints from those values.
 */
package com.lantalix.wonderfulprinter.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt

class ProgressView : View {

    private var progressPaint = Paint()
    private var backgroundPaint = Paint()
    private val rect = RectF()

    /**
     * Fraction of the width to fill, 0 by default; values are not clamped.
     */
    var proportion = 0f
        set(value) {
            field = value
            invalidate()
        }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        progressPaint.color = Color.parseColor("#5BB43B")
        backgroundPaint.color = Color.parseColor("#D8D8D8")
        progressPaint.isAntiAlias = true
        backgroundPaint.isAntiAlias = true
    }

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?) : this(context, null)

    override fun onDraw(canvas: Canvas) {
        // Both shapes reuse one RectF; corner radius is half the height so ends are fully round,
        // e.g. height 20 gives radius 10.
        rect.set(0f, 0f, width * 1.0f, height * 1.0f)
        canvas.drawRoundRect(rect, height * 1.0f / 2, height * 1.0f / 2, backgroundPaint)
        rect.set(0f, 0f, width * proportion, height * 1.0f)
        canvas.drawRoundRect(rect, height * 1.0f / 2, height * 1.0f / 2, progressPaint)
    }

    /**
     * Changes only the fill colour; the grey track keeps its colour.
     */
    fun setColor(@ColorInt color: Int) {
        progressPaint.color = color
        invalidate()
    }

}
