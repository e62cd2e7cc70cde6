/*
 * Shows UseTutorialHomeFragment inside the shared container layout, and start() opens this screen
 * from any Context.
 */
package com.lantalix.wonderfulprinter.ui.homepage.usetutorial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity

class UseTutorialHomeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // The fragment is added only on the first creation, so after a configuration change the
        // restored fragment and its state are kept.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fg_container, UseTutorialHomeFragment.newInstance())
                .commit()
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, UseTutorialHomeActivity::class.java))
        }
    }
}
