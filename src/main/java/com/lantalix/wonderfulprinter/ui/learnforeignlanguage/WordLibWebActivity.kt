/*
 * Hosts WordLibWebFragment in the shared container and forwards the id and mode given to start.
 * start writes both as intent extras, and onCreate repacks them with bundleOf into the fragment's
 * arguments under the same keys.
 */
package com.lantalix.wonderfulprinter.ui.learnforeignlanguage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity

class WordLibWebActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Absent extras read as 0, so both keys are always present; an intent carrying only id 5
        // yields id 5 and mode 0.
        val bundle = bundleOf(
            "id" to intent.getIntExtra("id", 0),
            "mode" to intent.getIntExtra("mode", 0)
        )
        setContentView(R.layout.activity_container)
        // Only a fresh launch creates the fragment; on recreation the restored fragment keeps its
        // original arguments.
        if (savedInstanceState == null) {
            val f = WordLibWebFragment()
            f.arguments = bundle
            supportFragmentManager.beginTransaction()
                .replace(R.id.fg_container, f)
                .commit()
        }
    }

    companion object {
        fun start(activity: Activity, id: Int, mode: Int) {
            val intent = Intent(activity, WordLibWebActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("mode", mode)
            activity.startActivity(intent)
        }
    }
}
