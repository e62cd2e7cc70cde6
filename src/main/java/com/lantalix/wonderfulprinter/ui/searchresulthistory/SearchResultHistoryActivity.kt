/*
 * Hosts the search-result history screen. start() launches this activity from any Context, and
 * onCreate inflates a plain container layout and places a SearchResultHistoryFragment inside it.
 */
package com.lantalix.wonderfulprinter.ui.searchresulthistory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity

class SearchResultHistoryActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // Adds the fragment only on a fresh creation. After a recreation the fragment manager
        // restores the existing fragment, and replacing it would throw away that restored
        // instance.
        if (null == savedInstanceState) {
            supportFragmentManager.beginTransaction().replace(R.id.fg_container,SearchResultHistoryFragment.newInstance()).commitNow()
        }
    }

    companion object{
        fun start(context: Context) {
            val intent = Intent(context, SearchResultHistoryActivity::class.java)
            context.startActivity(intent)
        }
    }
}
