/*
 * Hosts the tutorial search screen. start puts the caller's form number in the intent under "FORM"
 * and launches with the given options, and onCreate shows a container layout holding a
 * SearchTutorialFragment. The fragment reads "FORM" back from this activity's intent, so the key
 * must stay the same in both places.
 */
package com.lantalix.wonderfulprinter.ui.homepage.search

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity

class SearchTutorialActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // Only on first creation; after recreation the fragment manager restores the fragment it
        // already had, so this keeps that one instead of swapping in a fresh instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fg_container,
                    SearchTutorialFragment.newInstance()
                )
                .commitNow()
        }
    }

    companion object {
        fun start(context: Context, option: ActivityOptions, form: Int) {
            val intent = Intent(context, SearchTutorialActivity::class.java)
            intent.putExtra("FORM", form)
            // The options bundle carries the caller's transition settings into the launch.
            context.startActivity(intent, option.toBundle())
        }
    }
}
