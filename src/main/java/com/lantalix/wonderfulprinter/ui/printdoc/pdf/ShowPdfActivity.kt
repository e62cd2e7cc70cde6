/*
 * Opens a PDF viewer screen by hosting ShowPdfFragment in a single container. start places a
 * possibly null NormalFile parcelable in the intent under "NORMAL_FILE". onCreate reads it back
 * and passes it on unchecked, so the fragment must cope with null. The fragment is added only on
 * first creation; after recreation the fragment manager restores it.
 */
package com.lantalix.wonderfulprinter.ui.printdoc.pdf

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity
import com.xh.searchfile.bean.NormalFile

class ShowPdfActivity : BaseActivity() {


    companion object {

        fun start(context: Context, file: NormalFile?) {
            val it = Intent(context, ShowPdfActivity::class.java)
            it.putExtra("NORMAL_FILE", file)
            context.startActivity(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_container)

        if (savedInstanceState == null) {
            val normalFile = intent.getParcelableExtra<NormalFile>("NORMAL_FILE")
            supportFragmentManager.beginTransaction()
                .replace(R.id.fg_container, ShowPdfFragment.newInstance(normalFile))
                .commitNow()
        }
    }

}
