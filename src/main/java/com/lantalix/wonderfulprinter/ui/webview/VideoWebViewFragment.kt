/*
 * Shows a web page inside an AgentWeb container under a back button, with a black status bar and
 * dark font. newInstance stores the address under TARGET_URL, onViewCreated copies it into
 * targetUrl, and the lazy AgentWeb is built on first lifecycle use, attached to fl_content and
 * pointed at that address. Pause, resume and destroy-view are each forwarded to AgentWeb's web
 * lifecycle before the fragment's own callback runs.
 */
package com.lantalix.wonderfulprinter.ui.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.just.agentweb.AgentWeb
import com.lantalix.wonderfulprinter.R
import com.lantalix.wonderfulprinter.fragment.BaseFragment
import com.gyf.immersionbar.ImmersionBar

class VideoWebViewFragment : BaseFragment() {
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(com.lantalix.beautifulprinter.R.color.black)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(com.lantalix.beautifulprinter.R.layout.fragment_video_web_view, container, false)
    }

    /**
     * Null until onViewCreated copies it from the arguments.
     */
    private var targetUrl: String? = null
    /**
     * Lazy, and first read in onResume, which runs after onViewCreated has set [targetUrl], so
     * go() loads that address.
     */
    private val mAgentWeb: AgentWeb by lazy {
        AgentWeb.with(this)
            .setAgentWebParent(
                requireView().findViewById<FrameLayout>(R.id.fl_content)!!,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            .closeIndicator()
            .createAgentWeb()
            .ready()
            .go(targetUrl)
    }

    override fun onDestroyView() {
        // Forwarded before super so the web view is torn down while the fragment's view still
        // exists.
        mAgentWeb.webLifeCycle.onDestroy()
        super.onDestroyView()
    }

    override fun onPause() {
        mAgentWeb.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb.webLifeCycle.onResume()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            targetUrl = it.getString(TARGET_URL)
        }
        // The back icon defers to the activity's back handling rather than navigating within the
        // web page.
        requireView().findViewById<ImageView>(R.id.back)!!.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    companion object {
        const val TARGET_URL = "TARGET_URL"

        @JvmStatic
        fun newInstance(targetUrl: String) =
            VideoWebViewFragment().apply {
                arguments = Bundle().apply {
                    putString(TARGET_URL, targetUrl)
                }
            }
    }
}
