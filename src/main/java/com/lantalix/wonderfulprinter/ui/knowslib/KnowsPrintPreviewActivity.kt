/*
 * Opens a print preview for a question page and picks the fragment by printer type:
 * PrinterStateManager.isL1Printer() selects KnowsPrintPreviewFragment, and otherwise
 * A4KnowsPrintPreviewFragment is used. Both get the same url, font size and question id, which
 * startActivity packs into the intent under the companion keys.
 */
package com.lantalix.wonderfulprinter.ui.knowslib

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager
import com.lantalix.wonderfulprinter.ui.knowslib.print.KnowsPrintPreviewFragment
import com.lantalix.wonderfulprinter.ui.knowslib.print.a4.A4KnowsPrintPreviewFragment

class KnowsPrintPreviewActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        if (savedInstanceState == null) {
            // Both branches have the type BaseFragment<*, *>, so one transaction handles either
            // one.
            val fragment: BaseFragment<*, *> = if (PrinterStateManager.isL1Printer())
                KnowsPrintPreviewFragment.newInstance(
                    intent.getStringExtra(ISSUE_URL)!!,
                    intent.getIntExtra(ISSUE_WEB_FONT_SIZE, 125),
                    intent.getIntExtra(QUESTION_ID, 0)
                )
            else
                A4KnowsPrintPreviewFragment.newInstance(
                    intent.getStringExtra(ISSUE_URL)!!,
                    intent.getIntExtra(ISSUE_WEB_FONT_SIZE, 125),
                    intent.getIntExtra(QUESTION_ID, 0)
                )
            supportFragmentManager.beginTransaction()
                .replace(R.id.fg_container, fragment)
                .commitNow()
        }
    }

    companion object {
        /**
         * The keys are private, so startActivity is the only shown way to build an intent this
         * activity can read.
         */
        private const val ISSUE_URL = "ISSUE_URL"
        private const val ISSUE_WEB_FONT_SIZE = "ISSUE_WEB_FONT_SIZE"
        private const val QUESTION_ID = "QUESTION_ID"
        fun startActivity(activity: Activity, url: String, fontSize: Int, questionId: Int) {
            val intent = Intent(activity, KnowsPrintPreviewActivity::class.java)
            intent.putExtra(ISSUE_URL, url)
            intent.putExtra(ISSUE_WEB_FONT_SIZE, fontSize)
            intent.putExtra(QUESTION_ID, questionId)
            activity.startActivity(intent)
        }
    }
}
