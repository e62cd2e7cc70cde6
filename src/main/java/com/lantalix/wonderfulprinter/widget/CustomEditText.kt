/*
 * An edit text that stops its parent from intercepting touches while its text overflows, so it can
 * scroll its own content.
 */
package com.lantalix.wonderfulprinter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatEditText

import com.lantalix.beautifulprinter.R

class CustomEditText @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
) :
    AppCompatEditText(context!!, attrs, defStyleAttr) {

    val isScrollable: Boolean
        get() {
            val offset = scrollY
            // How far the text layout is taller than the padded content area; 0 when there is no
            // layout.
            val range = (layout?.height ?: 0) - (height - compoundPaddingTop - compoundPaddingBottom)
            return range > 0 && offset >= 0 && offset <= range
        }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (isScrollable) {
            // Rechecked on every dispatched event, so the parent's permission to intercept follows
            // the current scroll state.
            parent.requestDisallowInterceptTouchEvent(true)
        } else {
            parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(event)
    }
}
