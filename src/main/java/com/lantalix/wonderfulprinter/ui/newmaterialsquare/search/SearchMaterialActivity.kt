/*
 * Hosts the material search screen. start builds an explicit intent for this activity, and
 * onCreate inflates a container layout and places a new SearchMaterialFragment in it.
 */
package com.lantalix.wonderfulprinter.ui.newmaterialsquare.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity

class SearchMaterialActivity : BaseActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_container)

        // Only on a fresh launch: after recreation the fragment manager restores the existing
        // fragment, so replacing again would build a second one.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.fg_container,
                    SearchMaterialFragment.newInstance()
                )
                .commit()
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SearchMaterialActivity::class.java)
            context.startActivity(intent)
        }
    }
}
