/*
 * Shows a bitmap as a vertically croppable strip. offsetTop and offsetBottom count the rows hidden
 * at each end, and the view's height shrinks or grows as edges are dragged. Assigning bitmap
 * resets the crop and sizes the view to the bitmap, while loadBitmap swaps the image but keeps the
 * current crop.
 */
package com.lantalix.wonderfulprinter.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.FilterEntity
import com.lantalix.wonderfulprinter.entity.ImageFilterType
import com.lantalix.wonderfulprinter.entity.MirrorType

class VerticalDragView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var filterEntity = FilterEntity(R.string.filter_origin, ImageFilterType.GRAPHIC)

    var mirror = MirrorType.NONE

    var bitmap: Bitmap? = null
        set(value) {
            // The previous bitmap is recycled here, so callers must not draw it after replacing
            // it.
            field?.let {
                if (!it.isRecycled) {
                    it.recycle()
                }
            }
            field = value
            // One-shot flag set by loadBitmap and cleared on use.
            if (keepOffsets) {
                keepOffsets = false
                return
            }
            offsetTop = 0
            offsetBottom = 0
            post { layoutParams?.apply { height = value?.height ?: 0 };requestLayout() }
        }

    /**
     * Largest height the top edge may reach: the bitmap minus the rows already cropped at the
     * bottom.
     */
    val topDragMaxHeight: Int
        get() = (bitmap?.height ?: 0) - offsetBottom

    val bottomDragMaxHeight: Int
        get() = (bitmap?.height ?: 0) - offsetTop

    val bmpHeight: Int
        get() = bitmap?.height ?: 0

    var offsetTop = 0
    var offsetBottom = 0
    private var keepOffsets = false

    var originPicPath: String? = null

    fun loadBitmap(bitmap: Bitmap?) {
        keepOffsets = true
        this.bitmap = bitmap
        invalidate()
    }

    fun adjustOffset(offsetLength: Int, dragForTop: Boolean) {
        // layoutParams must already exist. A negative offsetLength shrinks the view and crops that
        // many more rows; e.g. -100 on the top of a 500-row bitmap gives height 400 and offsetTop
        // 100.
        layoutParams.apply { height = this@VerticalDragView.height + offsetLength };if (!isInLayout) {
            requestLayout()
        }
        if (dragForTop) {
            offsetTop += -offsetLength
        } else {
            offsetBottom += -offsetLength
        }
    }


    override fun onDraw(canvas: Canvas) {
        bitmap?.let {
            // Shifting up by offsetTop hides the top crop; the bottom crop lies beyond the view's
            // reduced height.
            canvas.translate(0f, -offsetTop.toFloat())
            canvas.drawBitmap(it, 0f, 0f, null)
        }

    }
}
