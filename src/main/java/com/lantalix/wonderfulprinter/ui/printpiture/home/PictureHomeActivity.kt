/*
 * Hosts a PictureHomeFragment in the shared container layout, and start opens it from another
 * activity.
 */
package com.lantalix.wonderfulprinter.ui.printpiture.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity

class PictureHomeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // The fragment is added only on first creation, because on recreation the fragment manager
        // restores the existing one.
        if (savedInstanceState == null) {
            val fragment = PictureHomeFragment.newInstance()
            supportFragmentManager.beginTransaction().replace(R.id.fg_container, fragment).commitNow()
        }
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, PictureHomeActivity::class.java))
        }
    }
}
