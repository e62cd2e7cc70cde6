/*
 * Opens a screen whose layout holds a single container, fills it with HelpFeedbackFragment, and
 * can be launched through start.
 */
package com.lantalix.wonderfulprinter.ui.helpfeedback

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity

class HelpFeedbackActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // The fragment is added only on first creation; after recreation, the fragment manager
        // restores the existing one.
        savedInstanceState ?: let {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fg_container, HelpFeedbackFragment())
                .commit()

        }
    }

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, HelpFeedbackActivity::class.java)
            activity.startActivity(intent)

        }
    }
}
