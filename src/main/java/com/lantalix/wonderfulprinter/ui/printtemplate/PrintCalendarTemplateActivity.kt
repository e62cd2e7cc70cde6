/*
 * Opens a screen that shows a print preview for a calendar template. `start` packs the template
 * path into the launching Intent, and `onCreate` reads it back and places the preview fragment
 * into `fg_container`.
 */
package com.lantalix.wonderfulprinter.ui.printtemplate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity
import com.lantalix.wonderfulprinter.ui.printpiture.print.LantalixSinglePicturePrintPreviewFragment

class PrintCalendarTemplateActivity : BaseActivity() {

    companion object {
        const val PRINT_CALENDAR_PATH = "PRINT_CALENDAR_PATH"
        fun start(context: Context, templatePath: String) {
            val intent = Intent(context, PrintCalendarTemplateActivity::class.java)
            intent.putExtra(PRINT_CALENDAR_PATH, templatePath)
            context.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_print_calendar_template)
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, so adding it again would stack a duplicate.
        if (savedInstanceState == null){
            // The !! means a launch without `PRINT_CALENDAR_PATH`, for example one that bypasses
            // `start`, throws a `NullPointerException` here.
            supportFragmentManager.beginTransaction().replace(R.id.fg_container,LantalixSinglePicturePrintPreviewFragment.newInstanceForPrintCalendar(
                intent.getStringExtra(PRINT_CALENDAR_PATH)!!)).commit()
        }
    }


}
