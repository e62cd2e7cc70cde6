/*
 * Shows a single-picture print preview fragment in a container layout, using a picture path from
 * the launching intent; start() puts the path under PATH and onCreate reads it back.
 */
package com.lantalix.wonderfulprinter.ui.knowlshandcard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity
import com.lantalix.wonderfulprinter.ui.printpiture.print.LantalixSinglePicturePrintPreviewFragment

class KnowlsHandCardPrintPreviewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // The fragment is added only on a fresh creation, because after recreation the fragment
        // manager restores the one already there.
        if (savedInstanceState == null) {
            // A missing PATH extra becomes an empty string rather than null.
            val fragment = LantalixSinglePicturePrintPreviewFragment.newInstanceForKnowlsHangCard(intent.getStringExtra(PATH).orEmpty())
            supportFragmentManager.beginTransaction()
                .replace(R.id.fg_container, fragment)
                .commitNow()
        }
    }

    companion object {
        const val PATH = "PATH"

        fun start(context: Context, path: String) {
            val intent = Intent(context, KnowlsHandCardPrintPreviewActivity::class.java)
            intent.putExtra(PATH, path)
            context.startActivity(intent)
        }
    }
}
