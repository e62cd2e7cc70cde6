/*
 * Draws evenly spaced white vertical lines over a PhotoView image. setFenceCount stores the line
 * count and invalidates, and onDraw splits the view width into count + 1 equal columns and draws
 * the lines on top of the image.
 */
package com.lantalix.wonderfulprinter.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import com.luck.picture.lib.photoview.PhotoView

/**
 * 带分隔线的图片
 */
class FencePhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        PhotoView(context, attrs, defStyleAttr) {

    //分隔线数量
    private var fenceCount = 0
    fun setFenceCount(countInput: Int) {
        fenceCount = countInput
        invalidate()
    }

    private val paint by lazy {
        Paint().apply {
            strokeWidth = 4F
            color = Color.WHITE
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Spacing comes from the view width, not the image bounds. For width 300 and count 2 the
        // spacing is 100, so lines fall at x = 100 and 200. A count of 0 or less draws nothing.
        val dockWidth = this.width.toFloat() / (fenceCount + 1F)//竖线间距
        if (fenceCount >= 1) {
            //绘制竖线
            repeat(fenceCount) { index ->
                val start = dockWidth * (index + 1)
                canvas.drawLine(start, 0F, start, height.toFloat(), paint)
            }
        }
    }
}
