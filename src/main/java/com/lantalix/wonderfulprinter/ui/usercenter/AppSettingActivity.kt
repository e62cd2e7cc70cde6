/*
 * Opens a screen that hosts AppSettingFragment in the shared container layout. start launches it
 * with no extras.
 */
package com.lantalix.wonderfulprinter.ui.usercenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity

class AppSettingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // This check keeps the fragment from being added twice, since after recreation the
        // fragment manager restores the one already added.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fg_container, AppSettingFragment()).commitNow()
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, AppSettingActivity::class.java)
            context.startActivity(intent)
        }
    }
}
