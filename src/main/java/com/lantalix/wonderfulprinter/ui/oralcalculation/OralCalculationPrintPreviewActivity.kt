/*
 * Opens a print preview for an oral-calculation image. start packs a paper width and an image path
 * into the intent, and onCreate reads them back and passes them to a single-picture print preview
 * fragment in the container layout. A missing path becomes "" and a missing width becomes 0.
 */
package com.lantalix.wonderfulprinter.ui.oralcalculation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity
import com.lantalix.wonderfulprinter.ui.printpiture.print.LantalixSinglePicturePrintPreviewFragment

class OralCalculationPrintPreviewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // Runs only on first creation. After recreation the fragment manager restores the existing
        // fragment, so replacing it again would rebuild the preview.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(
                R.id.fg_container,
                LantalixSinglePicturePrintPreviewFragment.newInstanceForPrintOralCalculation(
                    intent.getStringExtra(PATH) ?: "",
                    intent.getIntExtra(PAPER_WIDTH, 0)
                )
            ).commitNow()
        }
    }

    companion object {
        const val PAPER_WIDTH = "PAPER_WIDTH"
        const  val PATH = "PATH"

        fun start(context: Context, paperWidth: Int = 0, path: String) {
            Intent(context, OralCalculationPrintPreviewActivity::class.java).apply {
                putExtra(PAPER_WIDTH, paperWidth)
                putExtra(PATH, path)
            }.let { intent ->
                context.startActivity(intent)
            }
        }
    }
}
