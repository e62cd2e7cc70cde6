/*
 * Hosts WebFragment in the shared container layout, and start opens it from any activity with no
 * extras.
 */
package com.lantalix.wonderfulprinter.ui.printweb

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity

class PrintWebActivity : BaseActivity() {

    companion object {

        fun start(activity: Activity) {
            val intent = Intent(activity, PrintWebActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // Only on first creation: after recreation the fragment manager restores the existing
        // WebFragment, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fg_container, WebFragment())
                .commitNow()
        }
    }
}
