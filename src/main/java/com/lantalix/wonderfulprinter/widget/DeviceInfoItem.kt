/*
 * A row that inflates a layout with left text, right text and an arrow image, configured from
 * DeviceInfoItem XML attributes. init reads the attributes before inflating, so at that point the
 * text setters only store values, and inflateLayout then copies them to the views. Later
 * assignments update the views directly.
 */
package com.lantalix.wonderfulprinter.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.R.styleable

class DeviceInfoItem @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * The view is null until inflateLayout runs, so earlier assignments are only stored.
     */
    var leftText: String? = null
        set(value) {
            field = value
            leftTextView?.text = value
        }
    var rightText: String? = null
        set(value) {
            field = value
            rightTextView?.text = value
        }
    private var icon: Drawable? = null

    private var rightTextVisible: Boolean? = true
    private var arrowVisible: Boolean? = false

    private var leftTextView: TextView? = null
    private var rightTextView: TextView? = null
    private var arrowView: ImageView? = null

    init {
        readAttributes(context, attrs)
    }

    fun readAttributes(context: Context?, attrs: AttributeSet?) {
        val typedArray = context?.obtainStyledAttributes(attrs, styleable.DeviceInfoItem)
        // Attribute indices within the DeviceInfoItem styleable
        leftText = typedArray?.getString(3)
        rightText = typedArray?.getString(4)
        // If the attributes are absent, the arrow is hidden and the right text is shown.
        arrowVisible = typedArray?.getBoolean(1, false)
        rightTextVisible =
            typedArray?.getBoolean(2, true)
        icon = typedArray?.getDrawable(0)
        typedArray?.recycle()
        inflateLayout(context)
    }

    fun inflateLayout(context: Context?) {
        LayoutInflater.from(context).inflate(R.layout.layout_device_info_item, this)
        leftTextView = findViewById(R.id.tv_left)
        rightTextView = findViewById(R.id.tv_right)
        arrowView = findViewById(R.id.img_arrow_right)

        leftTextView?.text = leftText
        rightTextView?.text = rightText
        rightTextView?.visibility = if (rightTextVisible!!) View.VISIBLE else View.GONE
        arrowView?.visibility = if (arrowVisible!!) View.VISIBLE else View.GONE
        if (icon != null) {
            // A supplied icon replaces the arrow's image, so it appears only when the arrow is
            // visible.
            arrowView?.setImageDrawable(icon);
        }
    }

    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Caches each found view by id. getOrPut is inline, so the return inside the lambda exits with
     * null and caches nothing, and a missing id is searched for again on the next call.
     */
    fun findViewCached(viewId: Int): View? {
        return viewCache.getOrPut(viewId) {
            findViewById<View>(viewId) ?: return null
        }
    }

    fun hideArrow(){
        // arrowView is set in inflateLayout, which init runs during construction.
        arrowView!!.visibility = View.GONE
    }
}
