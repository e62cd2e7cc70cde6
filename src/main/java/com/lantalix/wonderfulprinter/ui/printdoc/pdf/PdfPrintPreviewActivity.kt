/*
 * Hosts the print preview fragment in a single container. start packs the page numbers into the
 * intent under "PRINT_PAGES", and onCreate hands them to the fragment. The fragment is added only
 * on first creation, because the fragment manager restores it after recreation. The `!!` makes
 * launching without that extra throw.
 */
package com.lantalix.wonderfulprinter.ui.printdoc.pdf

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity

class PdfPrintPreviewActivity : BaseActivity() {

    companion object {

        fun start(activity: Activity, printPages: IntArray) {
            val intent = Intent(activity, PdfPrintPreviewActivity::class.java)
            intent.putExtra("PRINT_PAGES", printPages)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        if (savedInstanceState == null) {
            val printPages = intent.getIntArrayExtra("PRINT_PAGES")!!
            supportFragmentManager.beginTransaction()
                .replace(R.id.fg_container, PdfPrintPreviewFragment.newInstance(printPages))
                .commitNow()
        }
    }
}
