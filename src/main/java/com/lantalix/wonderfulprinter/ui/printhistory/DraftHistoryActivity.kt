/*
 * Shows drafts and print history as the two pages of a pager that opens on history, with a radio
 * group choosing the page. A shared back button and an edit label pass their clicks to whichever
 * fragment is current. Back goes to that fragment's backPressedCallback. Edit goes to
 * editOrComplete or changeUI, and the result becomes the label text. The label can also be set by
 * strings posted on the "on_draft_back" event bus channel.
 */
package com.lantalix.wonderfulprinter.ui.printhistory

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.StringUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.ActivityPrintHistoryBinding
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.ui.draftbox.DraftBoxFragment

class DraftHistoryActivity : BaseActivity() {

    /**
     * Set in onCreate before any listener or initViewPager reads it.
     */
    lateinit var dataBinding: ActivityPrintHistoryBinding
    /**
     * Holds the two fixed pages, and both click handlers look up the current fragment through it,
     * so initViewPager must assign it before any click arrives.
     */
    private lateinit var adapter: FragmentPagerAdapter

    private fun initViewPager() {
        // After recreation the pager's pages are restored under its own tags, so reuse them.
        val list = listOf(
                supportFragmentManager.findFragmentByTag("android:switcher:${dataBinding.viewPager.id}:0")
                        ?: DraftBoxFragment.newInstanceForHideTitle(),
                supportFragmentManager.findFragmentByTag("android:switcher:${dataBinding.viewPager.id}:1")
                        ?: PrintHistoryFragment.newInstance(true)
        )
        // getItem hands back the prebuilt or restored instance for each position, so the handlers'
        // adapter.getItem calls reach the same fragment the pager shows.
        adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount(): Int = list.size

            override fun getItem(position: Int): Fragment = list[position]
        }
        dataBinding.viewPager.adapter = adapter
        dataBinding.viewPager.setScroll(false)
        // Index 1 is the PrintHistoryFragment, so the screen opens on history.
        dataBinding.viewPager.currentItem = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_print_history)
        // Index 0 is the DraftBoxFragment and index 1 is the PrintHistoryFragment, so any page
        // that is not drafts is cast to PrintHistoryFragment.
        setClickListener(dataBinding.imgBack) {
            val item = adapter.getItem(dataBinding.viewPager.currentItem)
            if (item is DraftBoxFragment) {
                item.backPressedCallback.handleOnBackPressed()
            } else {
                (item as PrintHistoryFragment).backPressedCallback.handleOnBackPressed()
            }
        }
        initViewPager()
        dataBinding.rgp.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.rbtn_draft -> {
                    // When the label reads the complete string, the current page is in edit mode.
                    // Clicking the label before currentItem changes ends that mode on the page
                    // being left, because the edit handler still resolves to the old page at that
                    // moment.
                    if (StringUtils.getString(R.string.complete).equals(dataBinding.tvEdit.text)) {
                        dataBinding.tvEdit.performClick()
                    }
                    dataBinding.viewPager.currentItem = 0
                }
                R.id.rbtn_history -> {
                    if (StringUtils.getString(R.string.complete).equals(dataBinding.tvEdit.text)) {
                        dataBinding.tvEdit.performClick()
                    }
                    dataBinding.viewPager.currentItem = 1
                }
            }
        }
        // Each fragment method switches its own mode, and its return value becomes the label's
        // next text.
        setClickListener(dataBinding.tvEdit) {
            val item = adapter.getItem(dataBinding.viewPager.currentItem)
            if (item is DraftBoxFragment) {
                it.setText(item.editOrComplete())
            } else {
                it.setText((item as PrintHistoryFragment).changeUI())
            }
        }
        // Lets the draft page set the label text directly. The observer is bound to this
        // activity's lifecycle.
        LiveEventBus
                .get("on_draft_back", String::class.java)
                .observe(this, Observer {
                    dataBinding.tvEdit.setText(it)
                })
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, DraftHistoryActivity::class.java))
        }
    }
}
