/*
 * Draws a horizontal progress bar with a black outline and a yellow round knob at its leading end.
 * Setting proportion, a fraction of the view width, triggers a redraw. onDraw fills and strokes
 * the bar, then draws the knob over the bar's right end, so the knob stays on top.
 */
package com.lantalix.wonderfulprinter.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.lantalix.beautifulprinter.R

class ProgressStrokeView : View {

    val paint = Paint()
    private val strokePaint = Paint()
    /**
     * Inset of the bar above and below; the knob ignores it and spans the height minus one stroke
     * width.
     */
    val offset = SizeUtils.dp2px(2f)
    var proportion = 1f
        set(value) {
            field = value
            invalidate()
        }

    private val rect = RectF()
    private val strokeWidth = SizeUtils.dp2px(2f).toFloat()

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        paint.isAntiAlias = true
        strokePaint.style = Paint.Style.STROKE
        strokePaint.isAntiAlias = true
        strokePaint.color = Color.BLACK
        strokePaint.strokeWidth = strokeWidth

    }

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?) : this(context, null)

    override fun onDraw(canvas: Canvas) {
        paint.color = resources.getColor(R.color.main_color)
        // Bar height leaves room for half a stroke at each edge plus offset above and below.
        val progressH = height - strokeWidth - offset * 2
        //渲染进度条
        val progressR = (height - strokeWidth) * 1.0f / 2
        val progressW = width * proportion

        // The right edge stops progressR short of the progress end; e.g. width 200 and proportion
        // 0.5 give progressW 100, so the bar ends at 100 - strokeWidth/2 - progressR.
        rect.set(
            strokeWidth / 2,
            offset + strokeWidth / 2,
            progressW - strokeWidth / 2 - progressR,
            offset + progressH + strokeWidth / 2
        )

        canvas.drawRoundRect(rect, progressH / 2, progressH / 2, paint)
        canvas.drawRoundRect(rect, progressH / 2, progressH / 2, strokePaint)

        paint.color = Color.parseColor("#FCCD21")


        // The knob centre sits half a height left of the progress end and is clamped to height/2,
        // so at low proportions the circle stays inside the left edge.
        var startCircleX = width * proportion - height * 1.0f / 2
        if (startCircleX < height * 1.0f / 2) {
            startCircleX = height * 1.0f / 2
        }
        //渲染一个圆形
        canvas.drawCircle(startCircleX, height * 1.0f / 2, progressR, paint)
        canvas.drawCircle(startCircleX, height * 1.0f / 2, progressR, strokePaint)



    }

}
