/*
 * Follows the same launch pattern for a general template. `start` stores an image path and a type
 * id as extras, and `onCreate` hands both to the preview fragment's common-template factory,
 * reusing the calendar screen's layout and container.
 */
package com.lantalix.wonderfulprinter.ui.printtemplate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity
import com.lantalix.wonderfulprinter.ui.printpiture.print.LantalixSinglePicturePrintPreviewFragment

class PrintCommonTemplateActivity : BaseActivity() {

    companion object{
        const val PRINT_IMAGE_PATH = "PRINT_IMAGE_PATH"
        const val PRINT_TYPE_ID = "PRINT_TYPE_ID"
        fun start(context: Context,templatePath:String,typeId:Int){
            val intent = Intent(context,PrintCommonTemplateActivity::class.java)
            intent.putExtra(PRINT_IMAGE_PATH,templatePath)
            intent.putExtra(PRINT_TYPE_ID,typeId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_print_calendar_template)
        // This is skipped on recreation so the fragment restored by the fragment manager is kept
        // rather than replaced.
        if (savedInstanceState == null){
            // Unlike the calendar screen, missing extras never throw here. The path falls back to
            // an empty string and the type id to 0.
            supportFragmentManager.beginTransaction().replace(
                R.id.fg_container,LantalixSinglePicturePrintPreviewFragment.newInstanceForPrintCommonTemplate(
                intent.getStringExtra(PRINT_IMAGE_PATH) ?: "",
                intent.getIntExtra(PRINT_TYPE_ID, 0)
            )
            ).commit()
        }
    }
}
