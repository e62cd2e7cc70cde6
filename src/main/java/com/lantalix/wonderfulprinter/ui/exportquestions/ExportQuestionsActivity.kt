/*
 * Hosts the export screen: start records a tracking event and passes the question id string and
 * subject name as the DATA and NAME extras, which the hosted fragment reads back from this
 * activity's intent.
 */
package com.lantalix.wonderfulprinter.ui.exportquestions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity
import com.lantalix.wonderfulprinter.foundation.utils.trackEventBasic

class ExportQuestionsActivity : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // Adds the fragment only on first creation, because after recreation the fragment manager
        // restores the existing one and replacing again would build a new instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fg_container, ExportQuestionsFragment())
                .commit()
        }
    }

    companion object{
        fun start(activity: Activity, idStr: String, subjectName:String) {
            trackEventBasic(activity, "T_便利贴_便利贴_草稿箱")
            val intent = Intent(activity, ExportQuestionsActivity::class.java)
            intent.putExtra("DATA", idStr)
            intent.putExtra("NAME", subjectName)
            activity.startActivity(intent)
        }
    }

}
