/*
 * Hosts the search result screen. start puts a cropped photo path and a from-history flag into the
 * intent, and onCreate passes both to a SearchResultFragment that it places in the container
 * layout.
 */
package com.lantalix.wonderfulprinter.ui.question.result

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity

class SearchResultActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on a fresh start.
        if (savedInstanceState == null) {
            // Throws if PATH is missing; start always sets it.
            val path = intent.getStringExtra("PATH")!!
            val fromHistory = intent.getBooleanExtra("FROM_HISTORY", false)
            supportFragmentManager.beginTransaction().replace(
                R.id.fg_container,
                SearchResultFragment.newInstance(path, fromHistory)
            ).commit()
        }
    }

    companion object {
        /**
         * The extra keys must match the ones onCreate reads.
         */
        fun start(context: Context, cropPhotoPath: String, fromHistory: Boolean) {
            val intent = Intent(context, SearchResultActivity::class.java)
            intent.putExtra("PATH", cropPhotoPath)
            intent.putExtra("FROM_HISTORY", fromHistory)
            context.startActivity(intent)
        }
    }
}
