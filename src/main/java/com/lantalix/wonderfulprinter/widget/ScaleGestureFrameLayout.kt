/*
 * Forwards two-finger pinch gestures on this layout to three optional callbacks while leaving
 * single-finger touches to its children. onInterceptTouchEvent takes over the event stream once a
 * second pointer goes down. After that, events reach the layout's touch listener, which feeds a
 * ScaleGestureDetector. The detector's begin, scale and end callbacks call onScaleBeginListener,
 * onScaleListener and onScaleEndListener.
 */
package com.lantalix.wonderfulprinter.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout

/**
 * 支持双指缩放的FrameLayout控件
 */
@SuppressLint("ClickableViewAccessibility")
class ScaleGestureFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {
        val simpleOnScaleGestureListener =
            object : ScaleGestureDetector.OnScaleGestureListener {
                //缩放操作进行了一段时间后触发该回调，接受对象detector是用于捕捉缩放操作的对象。
                //返回值表示是否处理缩放。true代表已经处理缩放操作，否则会在该回调方法对新的检测重新进行对比计算。没有处理方法返回false，
                //那么对象不会存储当前的比较结果，继续累积。
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    // Listeners therefore get a factor measured from the span at scale begin, not
                    // a per-event delta; fingers spreading to twice their starting distance report
                    // about 2.0.
                    onScaleListener?.invoke(detector.scaleFactor)
                    return false
                }


                //缩放操作初始时触发该回调，接受对象detector是用于捕捉缩放操作的对象。
                //返回值表示是否要继续处理排除的后续操作。true代表接受处理，接受随后的scaling scale方法进行调用当缩放操作进行更新时。
                //false代表不进行处理，方法继续继续对当前的事件对后续的更新事件不进行分析判断处理。
                override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                    Log.d("==>>", "onScaleBegin")
                    onScaleBeginListener?.invoke()
                    return true
                }

                //缩放操作结束时触发该回调，接受对象detector是用于捕捉缩放操作的对象。
                //onScaleEnd(MotionEvent event)缩放操作结束的回调方法，该方法将会体现在手指抬起的时候进行触发，接受对象detector是用于捕捉缩放操作的对象。
                override fun onScaleEnd(detector: ScaleGestureDetector) {
                    Log.d("==>>", "onScaleEnd")
                    onScaleEndListener?.invoke()
                }
            }
        val scaleGestureDetector = ScaleGestureDetector(context, simpleOnScaleGestureListener)
        // Returns false after feeding the detector, so the layout's own onTouchEvent still runs.
        setOnTouchListener { _, event ->
            scaleGestureDetector.onTouchEvent(event)
            return@setOnTouchListener false
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Intercepting on the second pointer sends the rest of the gesture to this layout and
        // cancels it for the child that was receiving it.
        if (ev?.actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }


    /**
     * 手指缩放时进度回调
     */
    var onScaleListener: ((Float) -> Unit)? = null

    /**
     * 手指开始缩放回调
     */
    var onScaleBeginListener: (() -> Unit)? = null

    /**
     * 手指缩放结束回调
     */
    var onScaleEndListener: (() -> Unit)? = null


}
