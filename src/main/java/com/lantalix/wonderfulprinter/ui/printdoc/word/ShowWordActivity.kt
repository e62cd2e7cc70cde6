/*
 * Opens a screen that hosts a ShowWordFragment for the NormalFile passed under the NORMAL_FILE
 * extra.
 */
package com.lantalix.wonderfulprinter.ui.printdoc.word

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity
import com.xh.searchfile.bean.NormalFile

class ShowWordActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // Only on first creation; after recreation the fragment manager restores the fragment, so
        // adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.fg_container,
                    ShowWordFragment.newInstance(intent.getParcelableExtra<NormalFile>("NORMAL_FILE")!!),
                    ShowWordFragment::class.java.name
                ).commitNow()
        }
    }

    companion object {
        /**
         * The file may be null here, but onCreate reads the extra with !!, so a missing file
         * throws there.
         */
        fun start(context: Context, file: NormalFile?) {
            val intent = Intent(context, ShowWordActivity::class.java)
            intent.putExtra("NORMAL_FILE", file)
            context.startActivity(intent)
        }
    }
}
