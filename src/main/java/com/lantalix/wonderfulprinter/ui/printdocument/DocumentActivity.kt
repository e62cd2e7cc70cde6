/*
 * Hosts a DocumentFragment in the shared container layout, and other screens open it through
 * start.
 */
package com.lantalix.wonderfulprinter.ui.printdocument

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity

class DocumentActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // The fragment is added only on a fresh launch, because after recreation the fragment
        // manager restores the one already shown and replacing it would swap in a new, empty
        // instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fg_container, DocumentFragment()).commitNow()
        }
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, DocumentActivity::class.java))
        }
    }
}
