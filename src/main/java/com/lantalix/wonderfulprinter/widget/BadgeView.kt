/*
 * Draws a small badge: a picture loaded by Glide at the left, a rounded white band with a coloured
 * corner gradient and a thin outline, and the text "X" followed by a count at the right. setBadge
 * stores count and badgeType, recolours the text, outline and gradient paints from the two colour
 * getters, and starts a load into one shared target. The target's callbacks keep or drop the
 * bitmap and ask for layout and a redraw. onDraw draws nothing while no bitmap is held. The width
 * follows the measured text, and the height follows the spec or a fixed default.
 */
package com.lantalix.wonderfulprinter.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide

import kotlin.math.abs
import kotlin.math.roundToInt

import com.bumptech.glide.request.target.SimpleTarget

import com.bumptech.glide.request.transition.Transition

// The view is always created without a default style; defStyleAttr is not passed on.
class BadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, 0) {

    /**
     * The count only feeds the text "X$count", both when measuring and when drawing.
     */
    private var count: Int = 0
    private var textPaint: Paint = Paint()
    private var gradientPaint: Paint = Paint()
    private val borderPath: Path = Path()
    private var badgeType = 3
    private val strokePaint = Paint()
    private val fillPaint = Paint()
    /**
     * In pixels this is half of one density unit, e.g. 1.5px at density 3. It is both the outline
     * width and the inset that keeps the outline stroke inside the band.
     */
    private val strokeWidth = ScreenUtils.getScreenDensity() * 0.5f
    private val cornerRadius = SizeUtils.dp2px(6F).toFloat()
    private val borderRect = RectF()
    private val gradientRect = RectF()

    private var bitmap: Bitmap? = null
    private var bitmapRect = Rect()
    /**
     * Also the height of the band: onDraw centres a band edgeInset tall, from (height -
     * edgeInset)/2 to (height + edgeInset)/2.
     */
    private val edgeInset = SizeUtils.dp2px(12F)
    private var defaultTextColor = Color.parseColor("#5A5A5D")
    private var defaultGradientColor = Color.parseColor("#BCB7B9")

    init {
        fillPaint.color = Color.WHITE
        fillPaint.style = Paint.Style.FILL
        textPaint.color = textColor
        textPaint.isFakeBoldText = true
        textPaint.textAlign = Paint.Align.RIGHT
        textPaint.textSize = SizeUtils.dp2px(9F).toFloat()
        textPaint.isAntiAlias = true
        strokePaint.isAntiAlias = true
        strokePaint.color = textColor
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = strokeWidth
        gradientPaint.color = gradientColor
    }

    /**
     * Only an EXACTLY spec is honoured. AT_MOST and UNSPECIFIED both give 20dp, even when an
     * AT_MOST bound is smaller.
     */
    fun measureHeight(heightMeasureSpec: Int): Int {
        return if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            MeasureSpec.getSize(heightMeasureSpec)
        } else {
            SizeUtils.dp2px(20F)
        }
    }

    /**
     * Text width plus dp2px of 29 plus twice strokeWidth. For example, count 12 measures "X12". A
     * longer count widens the view only once requestLayout runs, which happens when a load
     * delivers.
     */
    fun measureWidth(): Int {
        val textWidth = textPaint.measureText("X$count").roundToInt()
        val badgeWidth = SizeUtils.dp2px(24F + 5F + strokeWidth * 2)
        return textWidth + badgeWidth
    }

    /**
     * badgeType is stored before the paint colours are recomputed, because both colour getters
     * read it. Nothing is drawn until Glide delivers a bitmap; layout is then requested because
     * the width may have changed with count, and a redraw because the size may not have.
     */
    fun setBadge(count: Int, badgeType: Int, url: String?) {
        this.count = count
        this.badgeType = badgeType
        textPaint.color = textColor
        strokePaint.color = textColor
        gradientPaint.color = gradientColor
        Glide.with(this).asBitmap()
            .load(url)
            .into(badgeTarget)
    }

    /**
     * One target for every load: starting a load on it clears its earlier one, so a slower
     * earlier picture can't replace the current one. A cleared picture goes back to Glide and
     * is not drawn again.
     */
    private val badgeTarget = object : SimpleTarget<Bitmap>() {
        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
            this@BadgeView.bitmap = resource
            requestLayout()
            invalidate()
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            this@BadgeView.bitmap = null
            invalidate()
        }
    }


    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        // With no bitmap held, neither the band nor the text is drawn.
        if (bitmap == null) return
        // The white band starts 8dp in, so the 22dp picture drawn last at x=0 overlaps its left
        // end.
        canvas.drawRoundRect(
            SizeUtils.dp2px(8F) * 1F,
            (height - edgeInset) / 2f,
            width * 1f,
            height - (height - SizeUtils.dp2px(12F)) / 2f,
            cornerRadius,
            cornerRadius,
            fillPaint
        )
        canvas.save()
        // After this translate, y=0 is the band's top, for both the gradient rectangle and the
        // clip below.
        canvas.translate(0F, (height - edgeInset) / 2f)
        // The rectangle is 24dp wide from the band's left edge and reaches a full edgeInset above
        // the band, so only its lower half can show after the clip.
        gradientRect.set(
            SizeUtils.dp2px(8F) * 1F + strokeWidth / 2f,
            (-edgeInset) * 1F,
            SizeUtils.dp2px(8F) * 1F + strokeWidth / 2f + SizeUtils.dp2px(24F),
            edgeInset.toFloat() - strokeWidth / 2
        )
        // Built again on every draw, which the DrawAllocation suppression covers. The gradient
        // runs from the bottom-left to the top-right corner. It is gradientColor at 0, white at
        // 0.5, and CLAMP keeps it white past that point.
        gradientPaint.shader = LinearGradient(
            gradientRect.left,
            gradientRect.bottom,
            gradientRect.right,
            gradientRect.top,
            intArrayOf(gradientColor, Color.parseColor("#ffffff")),
            floatArrayOf(0F, 0.5F),
            Shader.TileMode.CLAMP
        )
        // In translated coordinates this keeps y from the band's top down to gradientRect.bottom
        // and cuts off the part above the band.
        canvas.clipRect(0F, 0F, width * 1f, gradientRect.bottom)
        canvas.drawRect(gradientRect, gradientPaint)
        // Undoes the translate and the clip, so the border, text and picture use view coordinates.
        canvas.restore()
        borderPath.reset()
        // Inset by half a stroke on the left and right only, so the outline's side edges stay
        // inside the band.
        borderRect.set(
            SizeUtils.dp2px(8F) * 1F + strokeWidth / 2f,
            (height - edgeInset) / 2f,
            width * 1F - strokeWidth / 2f,
            height - (height - SizeUtils.dp2px(12F)) / 2f
        )
        borderPath.addRoundRect(borderRect, cornerRadius, cornerRadius, Path.Direction.CCW)
        canvas.drawPath(borderPath, strokePaint)
        // Centres the glyphs vertically. With ascent -10, descent 3 and height 40, the baseline is
        // 20 + (10 - 3)/2 = 23.5.
        val baseline =
            height / 2 + (abs(textPaint.ascent()) - textPaint.descent()) / 2
        // textPaint is right-aligned, so x marks the text's right end, 6dp from the view's right
        // edge.
        canvas.drawText("X$count", (width - SizeUtils.dp2px(6F)).toFloat(), baseline, textPaint)
        val size = SizeUtils.dp2px(22F)
        val finalW = size * 1f
        // Scales the picture to 22dp wide and keeps its aspect ratio. With size 44px and an 88x44
        // bitmap, finalH is 22; at height 40, top is 9 and bitmapRect is (0,9,44,31). A tall
        // picture can reach past the view's top and bottom.
        val finalH = (bitmap?.height!! * 1f) * (finalW / (bitmap?.width!! * 1f))
        val top = (height - finalH) / 2f
        bitmapRect.set(0, top.roundToInt(), size, (top + finalH).roundToInt())
        canvas.drawBitmap(
            bitmap!!,
            Rect(0, 0, bitmap!!.width, bitmap!!.height),
            bitmapRect,
            null
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measuredWidth = measureWidth()
        val measuredHeight = measureHeight(heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    /**
     * Types 0 to 5 each map to a fixed colour, and any other value falls back to one more colour.
     * It is read in init, where badgeType is 3, and again in setBadge.
     */
    private val textColor: Int
        get() {
            val alpha = when (badgeType) {
                0 -> "#2E2524"
                1 -> "#5A5A5D"
                2 -> "#2D5E2F"
                3 -> "#1D5477"
                4 -> "#695A34"
                5 -> "#FF7097"
                else -> return Color.parseColor("#874943")
            }
            return Color.parseColor(alpha)
        }

    /**
     * Any type outside 0 to 5 gets the same colour as type 1.
     */
    private val gradientColor: Int
        get() {
            val colorString = when (badgeType) {
                0 -> "#00000000"
                1 -> "#BCB7B9"
                2 -> "#9DFFB6"
                3 -> "#66B7FF"
                4 -> "#FFDB7E"
                5 -> "#FF7097"
                else -> return Color.parseColor("#BCB7B9")
            }
            return Color.parseColor(colorString)
        }
}
