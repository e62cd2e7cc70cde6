/*
 * Hosts ExportWordFragment in a container layout, and start passes the question ids and the
 * subject name as the "DATA" and "NAME" extras that the fragment reads when exporting.
 */
package com.lantalix.wonderfulprinter.ui.exportword

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity
import com.tendcloud.tenddata.TCAgent

class ExportWordActivity : BaseActivity() {
    companion object {
        fun start(activity: Activity, idStr: String, subjectName: String) {
            TCAgent.onEvent(activity, "T_便利贴_便利贴_草稿箱")
            val intent = Intent(activity, ExportWordActivity::class.java)
            intent.putExtra("DATA", idStr)
            intent.putExtra("NAME", subjectName)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // This runs only on first creation, because after recreation the fragment manager restores
        // the existing fragment and replacing it would discard its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fg_container, ExportWordFragment())
                .commitNow()
        }
    }
}
