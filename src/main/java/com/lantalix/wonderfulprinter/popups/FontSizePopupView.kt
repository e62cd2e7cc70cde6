/*
 * Shows a bottom sheet with a seek bar for picking a font size and reports changes to the caller.
 * When the sheet is created, onCreate rescales the seek bar range around initialSize and forwards
 * each progress change through sizeChangeListener.
 */
package com.lantalix.wonderfulprinter.popups

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.widget.seekbar.CustomSeekBar
import com.lxj.xpopup.XPopup

class FontSizePopupView(
    context: Context,
    private val sizeChangeListener: (Int) -> Unit,
    val min: Float,
    val max: Float,
    private val initialSize: Float
) : BottomPopupView(context) {
    private val seekbar_font_size: com.lantalix.wonderfulprinter.widget.seekbar.CustomSeekBar
        get() = findViewById(com.lantalix.beautifulprinter.R.id.seekbar_font_size)
    private val tv_title: android.widget.TextView
        get() = findViewById(com.lantalix.beautifulprinter.R.id.tv_title)

    fun showPopup(){
        // Back does not close the sheet; the title tap set up in onCreate is what dismisses it.
        XPopup.Builder(context).dismissOnBackPressed(false).asCustom(this).show()
    }

    override fun getImplLayoutId(): Int {
        return com.lantalix.beautifulprinter.R.layout.dialog_bottom_font_size
    }

    override fun onCreate() {
        super.onCreate()
        seekbar_font_size.setup()
        seekbar_font_size.setChangeForRealTime(false)
        // Scale the range so that the initial size sits in its middle
        val mid = (min + max) / 2f
        // Example: min 10, max 30 and initialSize 15 give mid 20 and factor 0.75, so the range
        // becomes 7.5 to 22.5, whose middle is 15.
        val factor = initialSize * 1f / mid
        seekbar_font_size.setRange(min * factor, max * factor)
        seekbar_font_size.setProgress(initialSize)
        seekbar_font_size.setOnProgressChangedListener(object : CustomSeekBar.OnProgressChangeListener {
            override fun getProgressOnActionUp(seekBar: CustomSeekBar?, progress: Int, progressFloat: Float) {
            }

            override fun onProgressChanged(seekBar: CustomSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean) {
                // Only the integer progress is passed on and progressFloat is dropped; the
                // fromUser flag is ignored, so changes from code reach the caller too.
                sizeChangeListener(progress)
            }
        })

        tv_title.setClickListener {
            dismiss()
        }
    }
}
