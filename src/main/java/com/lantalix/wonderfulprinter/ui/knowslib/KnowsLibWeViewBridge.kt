/*
 * Receives calls from page JavaScript through its @JavascriptInterface methods and keeps what the
 * page reports in public fields: selection state, whether material exists, material questions and
 * print content parsed from JSON. Other code reads these fields, or registers a listener through
 * addSelectStateListener to hear selection changes. knowledgeNotifyShowMaterial shows a bottom
 * dialog with a web view for a material url. It builds the dialog once and reuses it, and
 * release() destroys that web view.
 */
package com.lantalix.wonderfulprinter.ui.knowslib

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.MaterialQuestionEntity
import com.lantalix.wonderfulprinter.entity.PaperPrintEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.ui.knowslib.paperlib.IssueDetailFragment
import com.lantalix.wonderfulprinter.ui.webview.LantalixWebViewBridge
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment
import com.lantalix.wonderfulprinter.widget.CommonWebView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener

open class KnowsLibWeViewBridge(activity: FragmentActivity) : LantalixWebViewBridge(activity) {

    var hasMaterial = false
    var materialQuestions: ArrayList<MaterialQuestionEntity>? = null
    /**
     * Last selection state reported by the page, 0 until the first notification.
     */
    var selectedState = 0
    var selectedStateListener: ((Int) -> Unit)? = null
    var paperPrintEntityList: ArrayList<PaperPrintEntity>? = null
    var dialogFragment: CommonDialogFragment? = null
    var commonWebView: CommonWebView? = null
    /**
     * Latest url given to knowledgeNotifyShowMaterial, read by the dialog's view callback so a
     * view created later still loads the newest url.
     */
    private var materialUrl = ""
    private val gson = Gson()

    @JavascriptInterface
    override fun goViewImage(url: String?) {
        mActivityReference.get()?.let {
            // Shows the url as the text of a confirm popup whose confirm action does nothing;
            // nothing is shown once the activity reference is cleared.
            XPopup.Builder(it).asConfirm(null, url, OnConfirmListener { }).show()
        }
    }

    @JavascriptInterface
    fun knowledgeNotifySelectState(selectState: Int) {
        // WebView calls JavaScript interface methods on its own bridge thread, not the main
        // thread, so the listener runs on that thread too.
        this.selectedState = selectState
        selectedStateListener?.invoke(selectState)
    }

    @JavascriptInterface
    fun knowledgeGoQuestionDetail(issueId: Int, questionId: Int) {
        (mActivityReference.get() as BaseActivity).addNewFragment(IssueDetailFragment.newInstance(issueId, questionId), R.id.fg_container)
    }

    @JavascriptInterface
    fun knowledgeNotifyMaterial(state: Int) {
        // Any state other than 1, such as 0 or 2, clears the flag.
        hasMaterial = state == 1
    }

    @JavascriptInterface
    fun knowledgeNotifyMaterialAllQuestions(materialQuestions: String) {
        // Gson fills the List type from the TypeToken with an ArrayList, which the cast relies on;
        // each call replaces the whole previous list.
        this.materialQuestions = gson.fromJson<List<MaterialQuestionEntity>?>(materialQuestions, object : TypeToken<List<MaterialQuestionEntity?>?>() {}.type) as ArrayList<MaterialQuestionEntity>?
    }

    @JavascriptInterface
    fun knowledgeNotifyPrintContent(printContent: String) {
        // Parsed the same way as the material questions and replaces the previous print list.
        paperPrintEntityList = gson.fromJson<List<PaperPrintEntity>?>(printContent, object : TypeToken<List<PaperPrintEntity?>?>() {}.type) as ArrayList<PaperPrintEntity>?
    }

    @JavascriptInterface
    fun knowledgeNotifyShowMaterial(url: String) {
        // The dialog and its view setup are built once and reused. That listener loads the latest
        // url, and a view that is already shown gets it through the posted check below.
        materialUrl = url
        if (dialogFragment == null) {
            // Height is half the app screen height, e.g. 1920 px gives 960, and the dialog is
            // placed at the bottom.
            dialogFragment = CommonDialogFragment.newInstance(R.layout.dialog_paper_material_preview, -1, (ScreenUtils.getAppScreenHeight() * 0.5f).toInt(), Gravity.BOTTOM)
            dialogFragment!!.setOnViewCreateListener { view ->
                commonWebView = view.findViewById(R.id.common_webview)
                val webView: View = commonWebView!!.webView
                // The web view's parent is taken to be a FrameLayout; WRAP_CONTENT lets the page
                // set its height inside the dialog.
                val lp = webView.layoutParams as FrameLayout.LayoutParams
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                webView.layoutParams = lp
                view.findViewById<ImageView>(R.id.img_close)
                        .setClickListener { dialogFragment!!.dismissDialog() }
                // Load the url once the web view is attached to a window.
                val target = commonWebView
                // If the view is already attached it loads now; otherwise it waits for the first
                // attach and then removes the listener, so later re-attachments do not reload.
                if (ViewCompat.isAttachedToWindow(target!!)) {
                    commonWebView!!.loadUrlWithHeaders(materialUrl)
                } else {
                    target.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            target.removeOnAttachStateChangeListener(this)
                            commonWebView!!.loadUrlWithHeaders(materialUrl)
                        }

                        override fun onViewDetachedFromWindow(v: View) = Unit
                    })
                }
            }
        }
        val wr = mActivityReference
        val activity = wr.get()
        // The dialog is shown only while the activity is still referenced and has a fragment
        // manager.
        if (activity?.supportFragmentManager != null) {
            dialogFragment!!.show(mActivityReference.get()!!.supportFragmentManager, "")
        }
        // On the first call commonWebView is still null until the dialog view is created, so this
        // step only runs when a view from an earlier call exists.
        if (commonWebView != null) {
            // Reload only when the dialog currently shows another url.
            commonWebView!!.post {
                // Reopening with the same url keeps the page already loaded instead of loading it
                // again.
                if (commonWebView!!.webView.getUrl() != url) {
                    commonWebView!!.loadUrlWithHeaders(url)
                }
            }
        }
    }

    fun release() {
        // Does nothing if the dialog view was never created.
        commonWebView?.destroyWebView()
    }

    fun addSelectStateListener(listener: (Int) -> Unit) {
        // Only one listener is kept; a new one replaces the previous one.
        selectedStateListener = listener
    }
}
