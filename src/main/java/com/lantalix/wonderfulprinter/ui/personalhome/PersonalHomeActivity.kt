/*
 * Hosts PersonalHomeFragment in the shared container layout. Its start helper launches the user
 * page's activity, passing the id as the "uid" extra.
 */
package com.lantalix.wonderfulprinter.ui.personalhome

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity

class PersonalHomeActivity : BaseActivity() {

    companion object {
        fun start(context: Context, uid: Int) {
            // Opens the user page's PersonalHomeActivity, not this one
            Intent(context, com.lantalix.wonderfulprinter.ui.userpage.PersonalHomeActivity::class.java).apply {
                putExtra("uid", uid)
            }.let { intent ->
                context.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // Adds the fragment only on first creation, so a recreated activity keeps its restored
        // fragment. commitNow attaches the fragment before onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fg_container, PersonalHomeFragment()).commitNow()
        }
    }
}
