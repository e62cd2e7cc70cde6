/*
 * Opens the search-question edit screen. start packs the URL, font size and JS argument into
 * intent extras, and onCreate reads them back and hosts SearchQuestionEditFragment in the
 * container.
 */
package com.lantalix.wonderfulprinter.ui.question.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity

class SearchQuestionEditActivity : BaseActivity() {

    companion object {
        private const val URL = "URL"
        private const val FONT_SIZE = "FONT_SIZE"
        private const val JS_ARG = "JS_ARG"

        fun start(context: Context, url: String?, fontSize: Int, jsArg: String?) {
            val intent = Intent(context, SearchQuestionEditActivity::class.java)
            // These literal keys must stay equal to the companion constants, because onCreate
            // reads the extras back through those constants.
            intent.putExtra("URL", url)
            intent.putExtra("FONT_SIZE", fontSize)
            intent.putExtra("JS_ARG", jsArg)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // Only on first creation; after recreation the fragment manager has already restored the
        // fragment, and replacing it again would drop its state.
        if (savedInstanceState == null) {
            val url = intent.getStringExtra(URL)
            // 125 is the font size used when the caller passed no FONT_SIZE extra.
            val fontSize = intent.getIntExtra(FONT_SIZE, 125)
            val jsArg = intent.getStringExtra(JS_ARG)
            supportFragmentManager.beginTransaction()
                    .replace(R.id.fg_container, SearchQuestionEditFragment.newInstance(url, fontSize, jsArg))
                    .commit()
        }
    }


}
