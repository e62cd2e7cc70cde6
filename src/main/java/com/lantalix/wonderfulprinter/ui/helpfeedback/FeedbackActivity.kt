/*
 * Shows the feedback screen by inflating a container layout and putting a FeedbackFragment into
 * fg_container; start opens it from any Activity.
 */
package com.lantalix.wonderfulprinter.ui.helpfeedback

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity

class FeedbackActivity: BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_container)

        // Runs only on first creation, because after recreation the fragment manager restores the
        // existing fragment. commitNow applies the transaction before onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fg_container, FeedbackFragment())
                .commitNow()
        }
    }

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, FeedbackActivity::class.java)
            activity.startActivity(intent)
        }
    }

}
