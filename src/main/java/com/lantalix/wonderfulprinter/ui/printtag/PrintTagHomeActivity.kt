/*
 * Hosts the tag-printing home screen: start launches it from a Context, and onCreate inflates the
 * layout and places a PrintTagHomeFragment in fg_container.
 */
package com.lantalix.wonderfulprinter.ui.printtag

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity
import com.lantalix.wonderfulprinter.ui.printtag.home.PrintTagHomeFragment

class PrintTagHomeActivity : BaseActivity() {
    companion object{
        fun start(context: Context) {
            val intent = Intent(context, PrintTagHomeActivity::class.java)

            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_print_tag_home)

        // Adding the fragment only on first creation avoids a duplicate after recreation, because
        // the fragment manager restores the existing one.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fg_container, PrintTagHomeFragment.newInstance())
                .commit()
        }
    }
}
