/*
 * Hosts the PDF setting fragment in a single container. start packs the file name into the intent
 * as a CharSequence under "PDF_NAME", and onCreate hands it to PdfSettingFragment. The fragment is
 * added only when there is no saved state, since it is restored otherwise. A launch without the
 * name throws at the `!!`.
 */
package com.lantalix.wonderfulprinter.ui.printdoc.pdf

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity

class PdfSettingActivity : BaseActivity() {

    companion object {

        fun start(activity: Activity, pdfName: CharSequence) {
            val intent = Intent(activity, PdfSettingActivity::class.java)
            intent.putExtra("PDF_NAME", pdfName)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        if (savedInstanceState == null) {
            val stringExtra = intent.getCharSequenceExtra("PDF_NAME")!!
            supportFragmentManager.beginTransaction()
                .replace(R.id.fg_container, PdfSettingFragment.newInstance(stringExtra))
                .commitNow()
        }
    }
}
