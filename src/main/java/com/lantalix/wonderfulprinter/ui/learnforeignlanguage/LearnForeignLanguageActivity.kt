/*
 * Shows an H5 web screen by placing a LearnForeginLanguageWebFragment in the shared container
 * layout; start passes no extras, so this activity gives the fragment no arguments.
 */
package com.lantalix.wonderfulprinter.ui.learnforeignlanguage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity

/**
 * H5交互界面
 */
class LearnForeignLanguageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_container)
        // Guarded so the web fragment is created only on first launch, leaving the restored
        // instance in place after recreation.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fg_container, LearnForeginLanguageWebFragment())
                .commit()
        }
    }

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, LearnForeignLanguageActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
