/*
 * Opens the OCR history screen. start() launches the activity with no extras, and onCreate places
 * a new OcrHistoryFragment in the container only on first creation, leaving the restored fragment
 * in place after recreation.
 */
package com.lantalix.wonderfulprinter.ui.ocr.ui.ocrhistory

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity

/**
 * @describe：OCR 文字识别
 */
class OcrHistoryActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(
                R.id.fg_container,
                OcrHistoryFragment.newInstance()
            ).commitNow()
        }

    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, OcrHistoryActivity::class.java))
        }
    }
}
