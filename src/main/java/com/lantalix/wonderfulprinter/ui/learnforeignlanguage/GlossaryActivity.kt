/*
 * Hosts a GlossaryFragment inside the shared container layout, and the companion start method
 * launches this screen from another activity without extras.
 */
package com.lantalix.wonderfulprinter.ui.learnforeignlanguage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity

class GlossaryActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // The fragment is added only on a fresh launch, because after recreation the fragment
        // manager restores the existing one and a second replace would discard it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fg_container, GlossaryFragment())
                .commit()
        }
    }

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, GlossaryActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
