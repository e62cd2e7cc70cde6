/*
 * Hosts the search-question print preview. start passes the image paths and a paper width as
 * extras, and onCreate forwards them to SearchQuestionPrintFragment, adding it only on first
 * creation so a restored fragment is kept.
 */
package com.lantalix.wonderfulprinter.ui.question.print

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity

class SearchQuestionPrintActivity : BaseActivity() {
    companion object {
        fun start(activity: Activity, paths: ArrayList<String>, l3PaperWidth: Int = 0) {
            val intent = Intent(activity, SearchQuestionPrintActivity::class.java)
            intent.putStringArrayListExtra("PATHS", paths)
            intent.putExtra("L3_PAPER_WIDTH", l3PaperWidth)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // The PATHS extra is required; launching without it throws here.
        val paths = intent.getStringArrayListExtra("PATHS")!!
        val lastPageSelectedPrintWidth = intent.getIntExtra("L3_PAPER_WIDTH", 0)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.fg_container, SearchQuestionPrintFragment.newInstance(paths, lastPageSelectedPrintWidth))
                    .commit()
        }
    }
}
