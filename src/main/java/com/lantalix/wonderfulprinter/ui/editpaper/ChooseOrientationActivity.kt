/*
 * Lets the user choose between portrait and landscape printing by tapping one of two preview
 * images, each of which opens EditPaperActivity in the matching mode and logs an event. Both
 * previews get the same width, taken from the screen width, and once layout is done each label is
 * pushed down by a fixed fraction of its image's height. Tapping the title hides the tip bubble if
 * it is showing and then opens a video page. showTip shows that bubble once per stored preference
 * flag and never on first launch. onResume and onPause mark the start and end of page tracking.
 */
package com.lantalix.wonderfulprinter.ui.editpaper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.lantalix.wonderfulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.foundation.utils.trackEventBasic
import com.lantalix.wonderfulprinter.foundation.utils.trackPageEnd
import com.lantalix.wonderfulprinter.foundation.utils.trackPageStart
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase
import com.lantalix.wonderfulprinter.ui.camera.util.BitmapUtils
import com.lantalix.wonderfulprinter.ui.webview.VideoWebViewActivity
import com.lantalix.wonderfulprinter.widget.CommonTitleBar
import kotlin.math.roundToInt

/**
 * Description:选择竖打or横打
 *
 */
class ChooseOrientationActivity : BaseActivity() {

    companion object {

        @JvmStatic
        fun startAction(context: Context) {
            context.startActivity(Intent(context, ChooseOrientationActivity::class.java))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.lantalix.beautifulprinter.R.layout.activity_choose_orientation)

        //init title bar
        findViewById<CommonTitleBar>(R.id.common_title_bar)!!.setLeftBtnOnclickListener { finish() }

        // The tip is hidden before the video page opens, so it is not still showing when the user
        // comes back.
        findViewById<CommonTitleBar>(R.id.common_title_bar)!!.setTitleTxtOnclickListener {
            if (findViewById<TextView>(R.id.show_tip_container)!!.visibility == View.VISIBLE) {
                PrintUtils.setViewVisibilityFade(findViewById<TextView>(R.id.show_tip_container), View.GONE)
            }
            VideoWebViewActivity.start(this@ChooseOrientationActivity, "玩纸条")
        }

        //竖打预览和横打预览一样大
        val w = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40f)

        //竖打预览图片
        BitmapUtils.setBackground(findViewById<ImageView>(R.id.img_portrait), com.lantalix.beautifulprinter.R.drawable.icon_portrait_preview, w)
        //横打预览图片
        BitmapUtils.setBackground(findViewById<ImageView>(R.id.img_landscape), com.lantalix.beautifulprinter.R.drawable.icon_landscape_preview, w)


        // Landscape goes through startActionHorizontal and portrait through startAction, and each
        // logs its own event name.
        findViewById<ImageView>(R.id.img_landscape)!!.setClickListener {
            EditPaperActivity.startActionHorizontal(this@ChooseOrientationActivity)
            trackEventBasic(this@ChooseOrientationActivity, "N_玩纸条_横打")
        }
        findViewById<ImageView>(R.id.img_portrait)!!.setClickListener {
            EditPaperActivity.startAction(this@ChooseOrientationActivity)
            trackEventBasic(this@ChooseOrientationActivity, "N_玩纸条_竖打")
        }


        // The margins are set inside post, which runs after layout, because the image heights are
        // still 0 before then and would give zero margins. With a 500 px image, the landscape
        // margin is 500 × 0.2163 = 108.15, rounded to 108, and the portrait margin is 500 × 0.1621
        // = 81.05, rounded to 81.
        findViewById<ImageView>(R.id.img_landscape)!!.post {
            val lp =findViewById<AppCompatTextView>(R.id.tv_landscape)!!.layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin =(findViewById<ImageView>(R.id.img_landscape)!!.height *0.2163f).roundToInt()
            // The params are assigned back because setting layoutParams requests a new layout,
            // while changing the object alone does not.
            findViewById<AppCompatTextView>(R.id.tv_landscape)!!.layoutParams = lp
            val lpPortrait =findViewById<AppCompatTextView>(R.id.tv_portrait)!!.layoutParams as ViewGroup.MarginLayoutParams
            lpPortrait.topMargin =(findViewById<ImageView>(R.id.img_portrait)!!.height *0.1621f).roundToInt()
            findViewById<AppCompatTextView>(R.id.tv_portrait)!!.layoutParams = lpPortrait
        }

        showTip()

    }

    override fun onPause() {
        super.onPause()
        trackPageEnd(this, ChooseOrientationActivity::class.java.name)
    }

    override fun onResume() {
        super.onResume()
        trackPageStart(this, ChooseOrientationActivity::class.java.name)
    }

    /**
     * On first launch the title bar's doubt control is hidden and the flag is not written, so the
     * bubble can still appear on a later launch.
     */
    private fun showTip() {
        //新安装不显示
        findViewById<CommonTitleBar>(R.id.common_title_bar)!!.setDoubtVisibility(!PrinterDatabase.firstLaunch)
        if (!PrinterDatabase.firstLaunch) {
            if (!PrinterDatabase.peekInstance().preferences.getBoolean("BUBBLE_VIDEO_PLAY_PAPER", false)) {
                PrintUtils.setViewVisibilityFade(findViewById<TextView>(R.id.show_tip_container), View.VISIBLE)
                // The flag is saved with commit as soon as the bubble shows, so a later visit does
                // not show it again even if the screen closes before the delay ends.
                PrinterDatabase.peekInstance().preferences.edit().putBoolean("BUBBLE_VIDEO_PLAY_PAPER", true).commit()
                // Hides the bubble after 3000 ms. This still runs if a title tap has already
                // hidden it.
                Handler().postDelayed({
                    PrintUtils.setViewVisibilityFade(findViewById<TextView>(R.id.show_tip_container), View.GONE)
                }, 3000)
            }
        }
    }
}
