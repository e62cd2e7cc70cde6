/*
 * Hosts VideoPlayerFragment with its own enter and exit animations, passing on the FROM name given
 * to start.
 */
package com.lantalix.wonderfulprinter.ui.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase

class VideoWebViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_only_fragment_layout)
        this.overridePendingTransition(R.anim.photo_activity_in, 0)
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and replacing here would build a second player.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    com.google.android.material.R.id.container,
                    VideoPlayerFragment.newInstance(intent.getStringExtra(VideoPlayerFragment.FROM)!!)
                )
                .commitNow()
        }
    }

    override fun finish() {
        super.finish()
        this.overridePendingTransition(0, R.anim.photo_activity_out)
    }

    override fun initImmersionBar() {
        // do nothing
    }

    companion object {
        @JvmStatic
        fun start(context: Context, from: String) {
            // While PrinterDatabase.firstLaunch is true, start returns without opening anything.
            if (PrinterDatabase.firstLaunch) {
                return
            }
            val starter = Intent(context, VideoWebViewActivity::class.java).apply {
                putExtra(VideoPlayerFragment.FROM, from)
            }
            context.startActivity(starter)
        }
    }
}
