/*
 * Shows a single text file on its own screen: start puts the NormalFile into the launch intent
 * under NORMAL_FILE, and onCreate reads it back to build the fragment on a first launch.
 */
package com.lantalix.wonderfulprinter.ui.printdoc.txt

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity
import com.xh.searchfile.bean.NormalFile

/**
 * Hosts a [ShowTxtFragment] for the file passed in the intent.
 */
class ShowTxtActivity : BaseActivity() {

    companion object {
        fun start(context: Context, file: NormalFile?) {
            val starter = Intent(context, ShowTxtActivity::class.java)
                .putExtra("NORMAL_FILE", file)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        // On recreation the fragment manager restores the existing fragment, so replacing it again
        // here would discard that restored state.
        if (savedInstanceState == null) {
            // The !! throws if the activity was started without a file, for example through
            // start(context, null).
            val file = intent.getParcelableExtra<NormalFile>("NORMAL_FILE")!!
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.fg_container,
                    ShowTxtFragment.newInstance(file),
                    ShowTxtFragment::class.java.name
                )
                .commit()
        }
    }
}
