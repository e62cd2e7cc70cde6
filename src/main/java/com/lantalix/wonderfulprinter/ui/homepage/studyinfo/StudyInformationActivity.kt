/*
 * Shows StudyInformationFragment as the only content of a shared container layout, and start()
 * opens this screen from any Context.
 */
package com.lantalix.wonderfulprinter.ui.homepage.studyinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity
import com.lantalix.wonderfulprinter.ui.homepage.StudyInformationFragment

class StudyInformationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // On a fresh launch this adds the fragment. After recreation the framework restores the
        // existing fragment, and replacing it would throw that state away.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fg_container, StudyInformationFragment.newInstance())
                .commit()
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, StudyInformationActivity::class.java))
        }
    }
}
