/*
 * Shows the paper library home for one grade and subject. startActivity packs the grade and
 * subject ids and names into the intent, and on first creation onCreate reads them back and passes
 * them to PaperLibHomeFragment in the container.
 */
package com.lantalix.wonderfulprinter.ui.knowslib

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity
import com.lantalix.wonderfulprinter.ui.knowslib.paperlib.PaperLibHomeFragment

class PaperLibHomeActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        if (savedInstanceState == null) {
            // Missing ids default to 0, and both names must be present; startActivity ensures this
            // because its name parameters are non-null.
            val fragment = PaperLibHomeFragment.newInstance(intent.getIntExtra(GRADE_ID, 0), intent.getIntExtra(SUBJECT_ID, 0),
                    intent.getStringExtra(GRADE_NAME)!!, intent.getStringExtra(SUBJECT_NAME)!!)
            supportFragmentManager.beginTransaction()
                    .replace(R.id.fg_container, fragment)
                    .commitNow()
        }
    }

    companion object {
        /**
         * The keys are private, so an intent built outside startActivity cannot name these extras.
         */
        private const val GRADE_ID = "GRADE_ID"
        private const val SUBJECT_ID = "SUBJECT_ID"
        private const val GRADE_NAME = "GRADE_NAME"
        private const val SUBJECT_NAME = "SUBJECT_NAME"
        fun startActivity(activity: Activity, gradeId: Int, subjectId: Int, gradeName: String, subjectName: String) {
            val intent = Intent(activity, PaperLibHomeActivity::class.java)
            intent.putExtra(GRADE_ID, gradeId)
            intent.putExtra(SUBJECT_ID, subjectId)
            intent.putExtra(GRADE_NAME, gradeName)
            intent.putExtra(SUBJECT_NAME, subjectName)
            activity.startActivity(intent)
        }
    }
}
