/*
 * Hosts the single-picture print preview fragment in its OCR mode. The picture path comes from the
 * "PATH" extra that start() sets. The fragment is added only on first creation, because after
 * recreation the fragment manager restores it. The !! throws if the activity is started without
 * that extra.
 */
package com.lantalix.wonderfulprinter.ui.ocr.print

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity
import com.lantalix.wonderfulprinter.ui.printpiture.print.LantalixSinglePicturePrintPreviewFragment

class OcrPrintActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        if (savedInstanceState == null) {
            // commitNow attaches the fragment before onCreate returns.
            supportFragmentManager.beginTransaction().replace(
                R.id.fg_container,
                LantalixSinglePicturePrintPreviewFragment.newInstanceForOCR(intent.getStringExtra("PATH")!!)
            ).commitNow()
        }
    }

    companion object {
        fun start(context: Context, path: String) {
            context.startActivity(Intent(context, OcrPrintActivity::class.java).apply {
                // This must be the same key that onCreate reads.
                putExtra("PATH", path)
            })
        }
    }
}
