/*
 * Shows the single-picture print preview for training material. start puts the image path into the
 * launching intent under PATH, and onCreate reads it back and places the preview fragment in the
 * container layout.
 */
package com.lantalix.wonderfulprinter.ui.throughtraining

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity
import com.lantalix.wonderfulprinter.ui.printpiture.print.LantalixSinglePicturePrintPreviewFragment

class ThroughTrainingPrintPreviewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // The fragment is added only on a fresh launch, because after recreation the fragment
        // manager restores it. commitNow attaches it before onCreate returns. A missing extra
        // becomes an empty path.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fg_container,
                    LantalixSinglePicturePrintPreviewFragment.newInstanceForThroughTraining(intent.getStringExtra(PATH) ?: "")
                )
                .commitNow()
        }
    }

    companion object {
        const val PATH = "PATH"
        fun start(context: Context, path: String) {
            val intent = Intent(context, ThroughTrainingPrintPreviewActivity::class.java)
            intent.putExtra(PATH, path)
            context.startActivity(intent)
        }
    }
}
