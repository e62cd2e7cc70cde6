/*
 * Entry point for printer connection. doWithCheckConnect runs the caller's action at once if a
 * printer is current. Otherwise it opens this activity, which hosts ConnectDeviceFragment, and can
 * store the action in actionOnConnected for later.
 */
package com.lantalix.wonderfulprinter.ui.device

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.lantalix.beautifulprinter.R
import com.lantalix.printersdk.PrinterManager
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity

class ConnectDeviceActivity : BaseActivity() {

    companion object {
        /**
         * Shared static slot holding at most one pending action; a later remembered call
         * overwrites an earlier one, and nothing here clears it.
         */
        var actionOnConnected: (() -> Unit)? = null

        fun doWithCheckConnect(activity: Activity, rememberAction: Boolean = false, action: () -> Unit) {
            if (PrinterManager.Companion.getCurrentPrinter() != null) {
                action.invoke()
            } else {
                val intent = Intent(activity, ConnectDeviceActivity::class.java)
                // Without rememberAction the action is dropped, so it does not run after
                // connecting.
                if (rememberAction) actionOnConnected = action
                activity.startActivity(intent)
            }
        }

        fun startActivity(activity: Activity) {
            val intent = Intent(activity, ConnectDeviceActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // Adds the fragment only on first creation, so a recreated activity keeps the restored
        // instance instead of stacking a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fg_container, ConnectDeviceFragment.newInstance())
                .commitNow()
        }
    }
}
