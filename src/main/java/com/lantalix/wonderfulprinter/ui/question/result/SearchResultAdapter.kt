/*
 * Supplies the pages of a ViewPager, one per search result, each a web view that loads that
 * result's HTML URL. instantiateItem inflates a page and wires its report button to reportAction.
 * It routes the web view's page-finished callback to onWebViewPageLoaded, which applies fontSize,
 * fires onFirstWebViewLoaded for page 0 and fades in the report bar. destroyItem detaches a page
 * and tears down its web view. The owner sets isDestroy so that callbacks arriving after teardown
 * do nothing.
 */
package com.lantalix.wonderfulprinter.ui.question.result

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.SearchQuestionResultEntity
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.widget.CommonWebView

class SearchResultAdapter(val data: List<SearchQuestionResultEntity>) : PagerAdapter() {
    var reportAction: (() -> Unit)? = null
    var onFirstWebViewLoaded: (() -> Unit)? = null

    /**
     * Passed to setTextZoom when a page finishes loading, so a new value affects only pages that
     * load afterwards.
     */
    var fontSize: Int = 125
    var isDestroy: Boolean = false
    /**
     * instantiateItem returns the inflated page view itself as the page key, so a page matches its
     * key only when both are the same view.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun getCount(): Int = data.size

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The view is removed first and its web view destroyed afterwards, so every page the pager
        // discards also releases its web view.
        container.removeView(`object` as View)
        (`object` as? View)?.findViewById<CommonWebView>(R.id.common_webview)?.destroyWebView()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        // The page is inflated without being attached and is then added with explicit match-parent
        // params that fill the pager.
        val itemView = LayoutInflater.from(container.context).inflate(R.layout.item_search_result, container, false)
        container.addView(itemView, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Every page forwards to the same reportAction, so the handler is not told which page was
        // reported.
        itemView.findViewById<TextView>(R.id.tv_report).setClickListener {
            reportAction?.invoke()
        }
        itemView.findViewById<CommonWebView>(R.id.common_webview).let {
            it.webView.apply {
                val curLayoutParams = layoutParams
                // The inner web view's height is switched to wrap its content instead of keeping
                // the inflated value.
                curLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams = curLayoutParams
            }

            // The position indexes data directly, so it must lie in 0 until getCount.
            it.loadUrl(data[position].html_view_url)
            // The listener captures this page's position and root view, so the shared handler can
            // reach the right report bar.
            it.setPageStatusListener { view, url ->
                onWebViewPageLoaded(this, it, position, itemView, view, url)
            }

        }

        // The tag records which result the page shows, for example 2 for the third result.
        itemView.tag = position

        return itemView
    }

    companion object {
        /**
         * A page of the result pager has finished loading: applies the current font size,
         * reports the first page and shows the report bar once the content is laid out.
         */
        @JvmStatic
        fun onWebViewPageLoaded(adapter: SearchResultAdapter, webView: CommonWebView, position: Int, rootView: View,
                                view: android.webkit.WebView?, url: String?) {
            // Once the owner marks the adapter destroyed, late page-load callbacks are ignored.
            if (adapter.isDestroy) return
            webView.setTextZoom(adapter.fontSize)
            // Only the page at index 0 triggers onFirstWebViewLoaded, for example on the first
            // load of the first result.
            if (position == 0) {
                adapter.onFirstWebViewLoaded?.invoke()
            }

            // show the report bar once the page content has been laid out
            webView.webView.postDelayed({
                // rlv_report is looked up in this page's root view, so only the page that finished
                // loading shows its bar.
                PrintUtils.setViewVisibilityFade(
                    rootView.findViewById<View>(R.id.rlv_report),
                    View.VISIBLE
                )
            }, 450L)
        }
    }
}
