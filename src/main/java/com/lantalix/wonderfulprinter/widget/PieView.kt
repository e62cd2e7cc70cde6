/*
 * Draws an animated donut chart. setData turns the input values into fractions, and each animation
 * frame grows every sector's sweep from zero toward its share of 360 degrees and redraws. onDraw
 * paints the sectors clockwise from startAngle with white borders, then covers the middle with a
 * white circle to leave a ring. Once a sector reaches its full sweep, it also gets a leader line,
 * an end dot and a rounded percentage label placed by quadrant. onMeasure shrinks the chart so
 * that its labels fit the screen width.
 */
package com.lantalix.wonderfulprinter.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

import kotlin.math.roundToInt

class PieView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val strokeWidth = SizeUtils.dp2px(3f).toFloat()
    private val sectorPaint = Paint() // 扇形画笔
    private val borderPaint = Paint() // 边框画笔
    private val centerPaint = Paint() // 中心画笔
    private val labelPaint = Paint() // 百分比画笔
    /**
     * Both radii are recalculated in onMeasure; these starting values only seed bounds.
     */
    private var radius = SizeUtils.dp2px(89f).toFloat() // 扇形半径
    private var innerRadius = radius * 0.696f // 中间圆半径
    private val lineLength = SizeUtils.dp2px(22f) // 折现长度
    private val dotRadius = SizeUtils.dp2px(4f).toFloat() // 终点圆 半径
    private val labelGap = SizeUtils.dp2px(5f) // 百分比文字提距线段距离
    private val labelWidth = SizeUtils.dp2px(38f) // 百分比文字宽度
    private val labelHeight = SizeUtils.dp2px(22f) // 百分比文字高度
    private val percentages = mutableListOf<Float>() // 扇形占比
    /**
     * Rebuilt by PieAnimation on each frame; onDraw reads it at the same indices as percentages.
     */
    private lateinit var sweepAngleList: Array<Float?> // 扇形旋转角度
    private var startAngle = 0f // 起始角度
    private val bounds = RectF(-radius, -radius, radius, radius) // 扇形绘制区域
    private val sweepAnimation = PieAnimation()

    /**
     * 按顺时针顺序，分别为【黄、红、蓝、绿】
     */
    private val colors = intArrayOf(Color.parseColor("#F4C83F"), Color.parseColor("#FF978D"), Color.parseColor("#45B7FF"), Color.parseColor("#5BB43B"))

    init {
        sectorPaint.color = colors[0]
        sectorPaint.isAntiAlias = true
        sectorPaint.strokeWidth = SizeUtils.dp2px(1.5f).toFloat()
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = strokeWidth
        borderPaint.color = Color.WHITE
        borderPaint.isAntiAlias = true
        centerPaint.color = Color.WHITE
        centerPaint.isAntiAlias = true
        labelPaint.color = Color.parseColor("#2D2D2D")
        labelPaint.textSize = SizeUtils.dp2px(16f).toFloat()
        labelPaint.isAntiAlias = true
        sweepAnimation.duration = 500
    }

    override fun onDraw(canvas: Canvas) {
        if (percentages.isEmpty()) return
        canvas.translate(width * 1.0f / 2, height * 1.0f / 2)
        var lastAngle = startAngle
        for (i in percentages.indices) {
            // Indices past the palette and the last sector use the fourth colour; e.g. two slices
            // draw yellow then green.
            if (i > colors.size - 1) {
                sectorPaint.color = colors[3]
            } else if (i == percentages.size - 1) {
                sectorPaint.color = colors[3]
            } else {
                sectorPaint.color = colors[i]
            }
            canvas.drawArc(bounds, lastAngle, sweepAngleList[i]!!, true, sectorPaint)
            canvas.drawArc(bounds, lastAngle, sweepAngleList[i]!!, true, borderPaint)
            // Exact equality is reached when the animation delivers interpolatedTime 1, so lines
            // and labels appear only on the final frame.
            if (sweepAngleList[i]!! == percentages[i] * 360) {//绘制扇形结束后进行折线绘制和百分比文字显示并进行位置控制
                // Bisector angle in canvas degrees, where 0 points right and angles grow clockwise
                // because y points down; the line starts at the centre, and the centre circle
                // drawn last hides its inner part.
                val angle = lastAngle + 360 * percentages[i] / 2

                // 终点圆的中心
                val angleRadian = Math.PI * angle / 180
                val rCos = cos(angleRadian).toFloat()
                val rSin = sin(angleRadian).toFloat()
                val stopX = rCos * (radius + lineLength)
                val stopY = rSin * (radius + lineLength)
                canvas.drawLine(0f, 0f, stopX, stopY, sectorPaint)
                canvas.drawCircle(stopX, stopY, dotRadius, sectorPaint)
                // Moves the baseline so the text sits vertically centred on the dot.
                var y = stopY + (abs(labelPaint.ascent()) - labelPaint.descent()) / 2
                var x = stopX

                // 百分比的显示
                if (angle < 45 && angle >= 0f || angle < 360f && angle >= 315) {
                    labelPaint.textAlign = Paint.Align.LEFT
                    x += labelGap
                }
                if (angle < 225 && angle >= 135) {
                    labelPaint.textAlign = Paint.Align.RIGHT
                    x -= labelGap
                }
                if (angle < 315 && angle >= 225) {
                    labelPaint.textAlign = Paint.Align.CENTER
                    y = y - labelHeight / 2 - labelGap
                }
                if (angle < 135 && angle >= 45) {
                    labelPaint.textAlign = Paint.Align.CENTER
                    y += labelHeight / 2 + labelGap
                }
                canvas.drawText("${(percentages[i] * 100).roundToInt()}%", x, y, labelPaint)
            }
            lastAngle += (percentages[i] * 360)
        }

        // 中心圆
        canvas.drawCircle(0f, 0f, innerRadius, centerPaint)
    }

    @Suppress("SuspiciousNameCombination")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example in dp: on a 360dp-wide screen maxWidth is 290dp, and subtracting 2 × (4 + 22 + 5
        // + 38) = 138dp leaves 152dp, so the radius becomes 76dp instead of 89dp.
        val maxWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(70f)).toFloat()
        // The radius is capped at SizeUtils.dp2px(89f) and shrinks so that twice the dot, leader line, gap
        // and label width still fit within ScreenUtils.getScreenWidth() minus SizeUtils.dp2px(70f).
        radius = min(SizeUtils.dp2px(89f).toFloat(), (maxWidth - 2 * (dotRadius + lineLength + labelGap + labelWidth)) * 1.0f / 2)
        innerRadius = radius * 0.696f // 中间圆半径
        // Calls RectF.set through Kotlin's indexed-assignment syntax, resetting bounds to a square
        // of side 2 × radius centred on the origin, which onDraw translates to the view centre.
        bounds[-radius, -radius, radius] = radius
        // The incoming measure specs are not consulted; continuing the example, the view measures
        // about 290dp by 2 × (76 + 4 + 22 + 5 + 22) = 258dp.
        setMeasuredDimension(
            ((2 * (radius + dotRadius + lineLength + labelGap + labelWidth))).toInt(),
            ((2 * (radius + dotRadius + lineLength + labelGap + labelHeight))).toInt()
        )
    }
    /**
     * 传入各项数值，按占比绘制
     */
    fun setData(intArray: IntArray) {
        // Empty input leaves the previous data and drawing unchanged.
        if (intArray.isEmpty()) return

        percentages.clear()
        // 计算总值
        var sum = 0
        for (i in intArray) {
            sum += i
        }
        // 计算占比
        for (i in intArray.indices) {
            // Zero values get no sector, so colours follow the order of the non-zero values; [3,
            // 0, 1] gives sum 4 and fractions 0.75 and 0.25, and all-zero input leaves percentages
            // empty so onDraw draws nothing.
            if (intArray[i] == 0) {
                continue
            }
            percentages.add(intArray[i]*1.0f / sum)
        }
        // Each call restarts the animation, so every sector grows again from zero.
        startAnimation(sweepAnimation)
    }

    /**
     * 动画效果
     */
    private inner class PieAnimation : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            super.applyTransformation(interpolatedTime, t)
            // A fresh array per frame, sized to the current percentages; e.g. at interpolatedTime
            // 0.5, a 0.25 share sweeps 45 degrees.
            sweepAngleList = arrayOfNulls(percentages.size)
            for (i in percentages.indices) {
                sweepAngleList[i] = percentages[i] * interpolatedTime * 360
            }
            invalidate()
        }
    }
}
