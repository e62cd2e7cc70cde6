/*
 * Opens the cropping screen for a question photo. It carries the image path, a from-history flag
 * and an orientation angle as intent extras. On first creation it hands them to
 * QuestionCropFragment in the shared container layout.
 */
package com.lantalix.wonderfulprinter.ui.question

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity

/**
 * Describe: 拍摄或选取题目后，进入图片裁切界面的Activity
 *
 *
 */
class QuestionCropActivity : BaseActivity() {

    companion object {
        /**
         * fromHistory defaults to false, so the camera and album paths need only the path and
         * orientation.
         */
        fun start(context: Context, photoPath: String, orientation: Int, fromHistory: Boolean = false) {
            val intent = Intent(context, QuestionCropActivity::class.java)
            intent.putExtra("PATH", photoPath)
            intent.putExtra("FROM_HISTORY", fromHistory)
            intent.putExtra("ORIENTATION", orientation)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        if (savedInstanceState == null) {
            // The PATH extra is force-unwrapped, so launching this activity without going through
            // start fails with a null-pointer exception; missing flag and orientation fall back to
            // false and 0.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fg_container,
                    QuestionCropFragment.newInstance(intent.getStringExtra("PATH")!!,
                        intent.getBooleanExtra("FROM_HISTORY", false),
                        intent.getIntExtra("ORIENTATION", 0)))
                .commitNow()
        }
    }
}
