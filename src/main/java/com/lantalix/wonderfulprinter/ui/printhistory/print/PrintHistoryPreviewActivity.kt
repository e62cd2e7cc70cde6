/*
 * Opens a preview of a past print for the path and function type carried in the intent. When
 * PrinterStateManager.isL1Printer() is true it shows the single-picture preview fragment, and
 * otherwise it shows the A4 preview. start builds the matching intent.
 */
package com.lantalix.wonderfulprinter.ui.printhistory.print

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager
import com.lantalix.wonderfulprinter.ui.printpiture.print.A4PrintPicturePreviewFragment
import com.lantalix.wonderfulprinter.ui.printpiture.print.LantalixSinglePicturePrintPreviewFragment

class PrintHistoryPreviewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_print_history_preview)
        if (savedInstanceState == null) {
            // A missing path becomes an empty string, and a missing type defaults to "6".
            val path = intent.getStringExtra(PATH) ?: ""
            val type = intent.getStringExtra("PRINT_HISTORY_FUN_TYPE") ?: "6"
            // The fragment is chosen only on first creation, so after recreation the restored
            // fragment stays even if the printer check would now answer differently.
            val fm = if (PrinterStateManager.isL1Printer()) {
                LantalixSinglePicturePrintPreviewFragment.newInstanceForPrintHistory(path, type)
            } else {
                A4PrintPicturePreviewFragment.newInstanceForPrintHistory(path, type)
            }
            supportFragmentManager.beginTransaction().replace(R.id.fg_container, fm).commitNow()
        }
    }

    companion object {
        /**
         * The path key is a shared constant, while the type key is repeated as a literal in
         * onCreate and start, so both copies must stay equal.
         */
        const val PATH = "PATH"
        fun start(context: Context, path: String, funType: String) {
            val intent = Intent(context, PrintHistoryPreviewActivity::class.java)
            intent.putExtra(PATH, path)
            intent.putExtra("PRINT_HISTORY_FUN_TYPE", funType)
            context.startActivity(intent)
        }
    }
}
