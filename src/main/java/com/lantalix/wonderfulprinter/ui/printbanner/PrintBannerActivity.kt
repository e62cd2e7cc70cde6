/*
 * Hosts PrintBannerFragment in a single container layout and records whether the user has touched
 * the screen below the title area. The fragment is added only on first creation.
 * dispatchTouchEvent sets mOperated, which other code reads through hasOperate(). The companion
 * functions open the screen either empty or with a DraftEntity in the DRAFT_ENTITY extra.
 */
package com.lantalix.wonderfulprinter.ui.printbanner

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.DraftEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity

class PrintBannerActivity : BaseActivity() {

    /**
     * Starts false and becomes true on the first qualifying touch. Nothing shown here resets it,
     * so it stays true for the life of this activity instance.
     */
    private var mOperated = false

    @Override
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // 触摸位置在标题栏下方时记为已操作
        if (ev!!.y >= SizeUtils.dp2px(50f) + BarUtils.getStatusBarHeight()) {
            mOperated = true
        }
        // The event is always forwarded, so recording a touch never blocks normal handling.
        return super.dispatchTouchEvent(ev)
    }

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // On recreation the fragment manager restores the existing fragment, so replacing it again
        // here would rebuild it and lose its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.fg_container, PrintBannerFragment())
                    .commitNow()
        }
    }

    fun hasOperate(): Boolean {
        return mOperated
    }

    companion object {

        /**
         * 从草稿进入，草稿通过 DRAFT_ENTITY 传入
         */
        fun startFromDraft(activity: Activity, draftEntity: DraftEntity) {
            val intent = Intent(activity, PrintBannerActivity::class.java)
            // Whatever reads the draft must use the same "DRAFT_ENTITY" key.
            intent.putExtra("DRAFT_ENTITY", draftEntity)
            activity.startActivity(intent)
        }

        /**
         * Starts without the DRAFT_ENTITY extra, unlike startFromDraft.
         */
        fun start(activity: Activity) {
            activity.startActivity(
                    Intent(activity, PrintBannerActivity::class.java)
            )
        }
    }


}
