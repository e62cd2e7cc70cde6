/*
 * A resizable frame with a drag handle centred on its top and bottom edges. Its layout height
 * includes touchRegionHeight of extra room, half above and half below the drawn border.
 * updateLayout, onDraw and the limits in dragBy all allow for that room. A touch that goes down on
 * a handle is claimed in onTouchEvent. Once the movement passes the touch slop, each move goes
 * through dragBy, which checks the limits, reports the change to dragListener and resizes
 * layoutParams.height. Lifting the finger calls eventUpListener.
 */
package com.lantalix.wonderfulprinter.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.lantalix.beautifulprinter.R

import kotlin.math.abs

class BorderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val borderPaint: Paint = Paint()
    /**
     * The smallest border height. The view's own floor is minHeight plus touchRegionHeight, as in
     * onMeasure and dragBy.
     */
    private val minHeight = SizeUtils.dp2px(30f)
    private val strokeWidth = SizeUtils.dp2px(3f)
    private val borderPath: Path = Path()
    /**
     * The height of each handle's hit band, and of the room added around the border.
     */
    private val touchRegionHeight = SizeUtils.dp2px(34f)
    private val handleWidth = SizeUtils.dp2px(72f)
    private var touchRegion: TouchRegion = TouchRegion.Blank
    private var lastTouchY = 0f
    private var touchSlop: Float = ViewConfiguration.get(context).scaledTouchSlop.toFloat()
    var eventUpListener: (() -> Unit)? = null
    private val dragHandle: Bitmap

    /**
     * These three limits are border heights, and dragBy adds touchRegionHeight before comparing.
     * maxDragHeight applies to both handles, while the other two apply only to their own handle.
     * null means no limit.
     */
    var maxDragHeight: Int? = null
    var bottomDragMaxHeight: Int? = null
    var topDragMaxHeight: Int? = null
    /**
     * Receives the signed height change in whole pixels, and true when the top handle moved.
     */
    var dragListener: ((Int, Boolean) -> Unit)? = null

    init {
        borderPaint.color = ColorUtils.getColor(R.color.main_color)
        borderPaint.style = Paint.Style.STROKE
        borderPaint.isAntiAlias = true
        borderPaint.strokeWidth = strokeWidth.toFloat()
        dragHandle = BitmapFactory.decodeResource(resources, R.drawable.ic_dragger)
    }

    /**
     * The handle is handleWidth wide and centred. The top band is tested first, so it wins where
     * the bands overlap. At the 64dp minimum height, y from 30 to 34dp lies in both bands and
     * counts as Top.
     */
    fun hitTestRegion(event: MotionEvent): TouchRegion {
        val xHit = event.x >= width / 2 - handleWidth / 2 && event.x <= width / 2 + handleWidth / 2
        val topHit = event.y >= 0f && event.y <= touchRegionHeight
        val bottomHit = event.y >= height - touchRegionHeight && event.y <= height

        return if (!xHit) {
            TouchRegion.Blank
        } else if (topHit) {
            TouchRegion.Top
        } else if (bottomHit) {
            TouchRegion.Bottom
        } else {
            TouchRegion.Blank
        }
    }

    /**
     * Moving the bottom down (positive dy) or the top up (negative dy) grows the view. dy is
     * truncated to whole pixels. A move is refused entirely if the new height reaches a limit or
     * falls to the floor. For example, with height 200, bottomDragMaxHeight 150 and
     * touchRegionHeight 34, any bottom drag to 184 or more is refused. Only the height changes
     * here.
     */
    fun dragBy(dy: Float) {
        val newHeight =
            if (touchRegion == TouchRegion.Bottom) height + dy.toInt() else height + -dy.toInt()
        if (topDragMaxHeight != null && touchRegion == TouchRegion.Top && newHeight >= topDragMaxHeight!! + touchRegionHeight) {
            return
        } else if (bottomDragMaxHeight != null && touchRegion == TouchRegion.Bottom && newHeight >= bottomDragMaxHeight!! + touchRegionHeight) {
            return
        } else if (maxDragHeight != null && newHeight >= maxDragHeight!! + touchRegionHeight) {
            return
        } else if (newHeight <= minHeight + touchRegionHeight) {
            return
        }
        dragListener?.invoke(
            if (touchRegion == TouchRegion.Bottom) dy.toInt() else -dy.toInt(),
            touchRegion == TouchRegion.Top
        )
        // During a layout pass the params are left alone, although dragListener has already been
        // told.
        if (!isInLayout) {
            layoutParams.height = newHeight
            requestLayout()
        }
    }

    /**
     * Takes the border's top and height. Shifting up by half of touchRegionHeight and adding a
     * full one puts the drawn border lines at exactly those values. The cast needs a parent whose
     * params are MarginLayoutParams.
     */
    fun updateLayout(topMargin: Int, height: Int) {
        val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = topMargin - touchRegionHeight / 2
        this.layoutParams.height = height + touchRegionHeight
        requestLayout()
    }

    override fun onDraw(canvas: Canvas) {
        borderPath.reset()
        // The top line starts at x=0, while the other edges are inset by half a stroke.
        borderPath.moveTo(0f, touchRegionHeight * 1f / 2)
        borderPath.lineTo(width.toFloat() - strokeWidth / 2, touchRegionHeight * 1f / 2)
        borderPath.lineTo(
            width.toFloat() - strokeWidth / 2,
            height - touchRegionHeight * 1f / 2
        )
        borderPath.lineTo(0f + strokeWidth / 2, height - touchRegionHeight * 1f / 2)
        borderPath.lineTo(0f + strokeWidth / 2, touchRegionHeight * 1f / 2)
        canvas.drawPath(borderPath, borderPaint)
        // The handle bitmap is drawn at its own pixel size and placed as if it were handleWidth
        // wide. The top handle sits at y=0 and the bottom one touchRegionHeight above the bottom
        // edge.
        canvas.drawBitmap(dragHandle, width * 1f / 2 - handleWidth / 2, 0f, null)
        canvas.drawBitmap(
            dragHandle,
            width * 1f / 2 - handleWidth / 2,
            (height - touchRegionHeight).toFloat(),
            null
        )
    }

    /**
     * The width is taken as given. The height never drops below minHeight plus touchRegionHeight,
     * whatever the spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            maxOf(
                MeasureSpec.getSize(heightMeasureSpec),
                minHeight + touchRegionHeight
            )
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchRegion = hitTestRegion(event)
                lastTouchY = event.y
                dragging = false
                val isActioning = touchRegion != TouchRegion.Blank
                // The parent is stopped from intercepting only for a handle. Returning false for a
                // blank touch means no later events of that gesture reach this view.
                parent.requestDisallowInterceptTouchEvent(isActioning)
                return isActioning
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = event.y - lastTouchY
                // Moves are absorbed until the distance from the down point passes touchSlop.
                // lastTouchY is not updated meanwhile, so the first applied move includes the slop
                // distance.
                if (!dragging) {
                    dragging = abs(dy) >= touchSlop
                    return true
                }
                dragBy(dy)
                // Set to the full event.y, so the fraction that dragBy truncated is not carried
                // into the next move.
                lastTouchY = event.y
                return true
            }
            MotionEvent.ACTION_UP -> {
                // Only gestures whose down landed on a handle get here, since no others were
                // claimed.
                eventUpListener?.invoke()
            }
            else -> {
            }
        }
        return false
    }

    /**
     * True once the current gesture has passed the slop; reset on every down.
     */
    private var dragging = false

    enum class TouchRegion {
        Top, Bottom, Blank
    }
}
