/*
 * Hosts the wrong-book home screen: it creates the activity-scoped WrongBookCommonViewModel, warms
 * its icon cache when online, and places WrongBookHomeFragment in R.id.container.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.NetworkUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity

class WrongBookHomeActivity : BaseActivity() {

    private lateinit var commonViewModel: WrongBookCommonViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wrong_book_home_activity)
        commonViewModel = ViewModelProvider(this).get(WrongBookCommonViewModel::class.java)
        // Offline, no icon request is made here.
        if (NetworkUtils.isConnected()) {
            commonViewModel.loadWrongBookIconList()
        }
        // On recreation the fragment manager restores the existing fragment, so adding a new one
        // would stack a duplicate.
        if (savedInstanceState == null) {
            // commitNow attaches the fragment before onCreate returns.
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, WrongBookHomeFragment.newInstance())
                    .commitNow()
        }
    }

    companion object {
        fun start(ctx: Context) = ctx.startActivity(Intent(ctx, WrongBookHomeActivity::class.java))
    }

}
