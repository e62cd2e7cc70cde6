/*
 * Hosts SelectUserFragment inside a plain container layout. Callers open the picker through start.
 */
package com.lantalix.wonderfulprinter.ui.community.selectuser

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity

class SelectUserActivity : BaseActivity() {

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, SelectUserActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * The fragment is added only on first creation. On recreation the fragment manager restores it
     * itself, so replacing again would build a second instance. commitNow adds it at once, before
     * onCreate returns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.fg_container, SelectUserFragment.newInstance())
                    .commitNow()
        }
    }
}
