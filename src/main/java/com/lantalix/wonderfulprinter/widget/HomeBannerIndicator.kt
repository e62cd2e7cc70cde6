/*
 * Draws a banner page indicator as a row of bitmaps that cycle through three shapes, and tints the
 * selected one. The count, current position, widths and spacing all come from the base class's
 * config. onMeasure sizes the view for one selected item plus count - 1 normal items and their
 * gaps. onDraw walks the same layout from left to right.
 */
package com.lantalix.wonderfulprinter.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import com.lantalix.beautifulprinter.R
import com.youth.banner.indicator.BaseIndicator
import kotlin.math.max

class HomeBannerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseIndicator(context, attrs, defStyleAttr) {

    /**
     * The bitmaps are decoded once in init. onDraw picks entry i % 3, so the fourth item reuses
     * the first shape. The !! in onDraw throws if a decode returned null.
     */
    val bmpArray = arrayOfNulls<Bitmap>(3)

    init {
        bmpArray[0] = BitmapFactory.decodeResource(context.resources, R.drawable.ic_indicator_triangle)
        bmpArray[1] = BitmapFactory.decodeResource(context.resources, R.drawable.ic_indicator_circle)
        bmpArray[2] = BitmapFactory.decodeResource(context.resources, R.drawable.ic_indicator_rect)
    }

    // 普通项一半的宽度
    private var normalHalfWidth = 0

    // 选中项一半的宽度,如果设置了选中宽高和普通宽高不同
    private var selectedHalfWidth = 0

    // 最大宽度的一半
    private var maxHalfWidth = 0


    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        val count = config.indicatorSize
        // With one page or fewer nothing is drawn, just as onMeasure keeps the size from super.
        if (count <= 1) {
            return
        }
        var left = 0f
        for (i in 0 until count) {
            //选中颜色
            if (config.currentPosition == i) {
                // SRC_IN keeps each bitmap's alpha and replaces its colour. The filter is cleared
                // for other items because mPaint is shared across the loop.
                mPaint.colorFilter = PorterDuffColorFilter(Color.parseColor("#FFF56E62"), PorterDuff.Mode.SRC_IN)
            } else {
                mPaint.colorFilter = null
            }

            //获取当前状态的宽度
            val currentItemWidth =
                if (config.currentPosition == i)
                    config.selectedWidth
                else
                    config.normalWidth

            val bitmap = bmpArray[i % 3]!!
            // The bitmap is drawn at its own size. Only the advance below uses the configured
            // widths.
            canvas.drawBitmap(bitmap, left, 0f, mPaint)

            //位置调整
            left += (currentItemWidth + config.indicatorSpace).toFloat()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val count = config.indicatorSize
        if (count <= 1) {
            return
        }
        normalHalfWidth = config.normalWidth / 2
        selectedHalfWidth = config.selectedWidth / 2
        maxHalfWidth = max(selectedHalfWidth, normalHalfWidth)

        //width 处理 一个选中+（count-1）的普通+（count-1）个的间距
        var width = (count - 1) * config.normalWidth + config.indicatorSpace * (count - 1)
        // For example, 4 items with normal width 10, selected width 20 and spacing 6 give 3 * 10 +
        // 6 * 3 + 20 = 68 wide and 20 high.
        width += config.selectedWidth
        val height = max(config.normalWidth, config.selectedWidth)
        setMeasuredDimension(width, height)
    }
}
