/*
 * Shows a floating live-stream card that can be dragged. The LiveEntity constructor shows either
 * the scheduled time or the live marker, depending on status. A click then tracks the event, runs
 * the entity's jump action and dismisses the card. Dragging moves the card by rewriting its
 * margins, so the parent must be a ViewGroup that honours MarginLayoutParams.
 */
package com.lantalix.wonderfulprinter.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.LiveEntity
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.foundation.utils.trackEventBasic
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import java.text.SimpleDateFormat
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

class LiveWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val touchOrigin = PointF()
    /**
     * This is the finger travel, in pixels, needed before a press turns into a drag.
     */
    var slop: Int = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * The parent size is cached in onSizeChanged and used to clamp drags. It stays zero until the
     * first size change.
     */
    private var parentWidth: Int = 0
    private var parentHeight: Int = 0
    var canDrag = false
    var tvDate: TextView

    /**
     * This is a Euclidean distance test. With slop 8, a move of (5, 6) is about 7.8 and stays a
     * press, while (6, 6) is about 8.5 and starts a drag.
     */
    fun exceedsTouchSlop(dX: Float, dY: Float): Boolean =
            sqrt(dX.pow(2) + dY.pow(2)) >= slop

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_live_widget, this)

        findViewById<ImageView>(R.id.img_close).setClickListener {
            dismiss()
        }
        tvDate = findViewById(R.id.tv_date)
    }

    /**
     * The card starts 88dp left of the app screen's right edge and 96dp from the top.
     */
    fun getInitialLayoutParam(): ViewGroup.LayoutParams {
        return ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
                .apply {
                    leftMargin = ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(88F)
                    topMargin = SizeUtils.dp2px(96F)
                }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        (parent as View).let {
            parentWidth = it.width
            parentHeight = it.height
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                canDrag = false
                // event.x and event.y are relative to this view. Because the view follows the
                // finger, each move's offset from this grab point is the distance to shift.
                touchOrigin.set(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> {
                val dX = event.x - touchOrigin.x
                val dY = event.y - touchOrigin.y
                if (!canDrag) {
                    // The move that crosses the slop only arms dragging. The card starts moving on
                    // the next move event.
                    canDrag = exceedsTouchSlop(dX, dY)
                } else {
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    // Here left holds the new top margin and top holds the new left margin. Each
                    // is clamped so the card stays inside the cached parent size.
                    var left = params.topMargin.toFloat() + dY
                    var top = params.leftMargin.toFloat() + dX
                    if (left < 0) left = 0f
                    if (left > parentHeight - height) left = (parentHeight - height).toFloat()
                    if (top < 0) top = 0f
                    if (top > parentWidth - width) top = (parentWidth - width).toFloat()
                    params.topMargin = left.roundToInt()
                    params.leftMargin = top.roundToInt()
                    layoutParams = params
                }
            }
        }
        // While dragging, the event is consumed without calling super, so releasing a drag is not
        // treated as a click.
        return if (canDrag) true else super.onTouchEvent(event)
    }

    @SuppressLint("SimpleDateFormat")
    constructor(
            liveInfo: LiveEntity,
            context: Context
    ) : this(context) {
        // Any status other than 0 or 1 leaves the inflated layout unchanged. The click behaviour
        // below is set for every status.
        if (liveInfo.status == 0) {
            findViewById<View>(R.id.tv_living).visibility = View.GONE
            findViewById<View>(R.id.lottie_view).visibility = View.GONE
            tvDate.visibility = View.VISIBLE
            // The T is replaced with a space so the pattern below can parse the time. An
            // unparseable time makes parse throw.
            val start = liveInfo.estimate_start_time.replace("T", " ")
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
            val dateStr = sdf.parse(start)?.let { time ->
                SimpleDateFormat("MM/dd HH:mm").format(
                    time
                )
            }
            SpanUtils.with(tvDate).append("直播预告\n")
                .setFontSize(SizeUtils.dp2px(11F))
                .append(dateStr!!)
                .setFontSize(SizeUtils.dp2px(9F))
                .create()
        } else if (liveInfo.status == 1) {
            findViewById<View>(R.id.tv_living).visibility = View.VISIBLE
            findViewById<View>(R.id.lottie_view).visibility = View.VISIBLE
            tvDate.visibility = View.GONE
        }
        setOnClickListener {
            trackEventBasic(context, "H_直播预告")
            PrintUtils.handleJumpAction(
                    false,
                    liveInfo.action, liveInfo.action_param
            )
            dismiss()
        }
    }

    fun dismiss() {
        // The view stays attached while it fades out over 250 ms and is removed only when the fade
        // ends.
        animate().alpha(0F).setDuration(250).withEndAction { removeFromParent() }
    }

    private fun removeFromParent() {
        val parent = parent as ViewGroup
        parent.removeView(this)
    }
}
