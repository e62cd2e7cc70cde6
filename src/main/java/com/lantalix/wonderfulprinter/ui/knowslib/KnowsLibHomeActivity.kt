/*
 * Opens the knowledge library home screen: start() passes the launch as a callback to
 * LoginActivity.startLoginIfNeeded, and once the activity starts, onCreate puts the home fragment
 * in its container.
 */
package com.lantalix.wonderfulprinter.ui.knowslib

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.activity.LoginActivity
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity
import com.lantalix.wonderfulprinter.ui.knowslib.home.KnowsLibHomeFragment

class KnowsLibHomeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_knows_lib_home)
        // On recreation the fragment manager restores the existing fragment, so it is added only
        // when there is no saved state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fg_container, KnowsLibHomeFragment.newInstance())
                .commitNow()
        }
    }

    companion object {
        fun start(context: Context) {
            LoginActivity.startLoginIfNeeded(context) {
                val intent = Intent(context, KnowsLibHomeActivity::class.java)
                context.startActivity(intent)
            }
        }
    }
}
