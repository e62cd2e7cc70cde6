/*
 * Opens the daily recitation screen. start puts model and bookId into the intent. onCreate copies
 * both into a Bundle that becomes the arguments of the LearnEveryDayFragment2 it places in the
 * shared container.
 */
package com.lantalix.wonderfulprinter.ui.learnforeignlanguage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity

/**
 * 背诵主页
 */
class LearnEveryDayActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras fall back to 0, so a caller that skips start still produces a bundle
        // holding both keys; for example, an intent without extras gives model 0 and bookId 0.
        val bundle = Bundle()
        bundle.putInt("model", intent.getIntExtra("model", 0))
        bundle.putInt("bookId", intent.getIntExtra("bookId", 0))

        setContentView(R.layout.activity_container)
        // The fragment and its arguments are attached only on first creation; after recreation the
        // restored fragment keeps the arguments it was originally given.
        if (savedInstanceState == null) {
            val f = LearnEveryDayFragment2()
            f.arguments = bundle
            supportFragmentManager.beginTransaction()
                .replace(R.id.fg_container, f)
                .commit()
        }
    }

    companion object {
        fun start(activity: Activity, model: Int, bookId: Int) {
            val intent = Intent(activity, LearnEveryDayActivity::class.java)
            intent.putExtra("model", model)
            intent.putExtra("bookId", bookId)
            activity.startActivity(intent)
        }
    }

}
