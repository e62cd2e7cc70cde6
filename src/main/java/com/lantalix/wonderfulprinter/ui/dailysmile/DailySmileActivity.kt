/*
 * Hosts the daily-smile screen: the static start helper records an analytics event and launches
 * the activity, and onCreate inflates a generic container layout and places a DailySmileFragment
 * into it.
 */
package com.lantalix.wonderfulprinter.ui.dailysmile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity
import com.lantalix.wonderfulprinter.foundation.utils.trackEventBasic

class DailySmileActivity : BaseActivity() {

    companion object {
        fun start(activity: Activity) {
            trackEventBasic(activity, "H_每日一笑")
            activity.startActivity(Intent(activity, DailySmileActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // Only on first creation; after a configuration change the fragment manager restores the
        // existing fragment, so adding another would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fg_container, DailySmileFragment()).commitNow()
        }
    }
}
