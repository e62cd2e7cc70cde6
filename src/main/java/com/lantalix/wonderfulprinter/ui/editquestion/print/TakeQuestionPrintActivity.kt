/*
 * Launches a print preview for one image file. The start method packs the file path, an L3 paper
 * width and a print mode into intent extras. onCreate reads them back and places a
 * TakeQuestionPrintFragment into the fg_container view.
 */
package com.lantalix.wonderfulprinter.ui.editquestion.print

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.PrintMode
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity

class TakeQuestionPrintActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // The !! throws if PATH is absent; start always sets it.
        val path = intent.getStringExtra("PATH")!!
        val width = intent.getIntExtra("L3_PAPER_WIDTH", 0)
        val printMode = intent.getSerializableExtra("PRINT_MODE")
        // A fragment is added only on first creation, because after recreation the fragment
        // manager restores the one it already has.
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction()
                .replace(R.id.fg_container, TakeQuestionPrintFragment.newInstance(path, width, printMode as PrintMode)).commit()
    }

    companion object {
        fun start(activity: Activity, path: String, l3PaperWidth: Int = 0, printMode: PrintMode) {
            val intent = Intent(activity, TakeQuestionPrintActivity::class.java)
            intent.putExtra("PATH", path)
            intent.putExtra("L3_PAPER_WIDTH", l3PaperWidth)
            intent.putExtra("PRINT_MODE", printMode)
            activity.startActivity(intent)
        }
    }
}
