/*
 * Shows a document, fetched as HTML from WordViewModel, in two web views: a visible one the user
 * reads and zooms, and a hidden crop view sized to the printer width that is captured into page
 * images for printing. onInit wires the title bar, buttons and font popup, then subscribes to
 * getWordHtml and loads the same HTML into both views. The loading dialog closes when the visible
 * CommonWebView finishes a page, or on a parse error. Printing first checks the connection, then
 * getCropBmps copies the zoom onto the crop view, captures it into viewModel.pathList and opens
 * WordChoosePageFragment.
 */
package com.lantalix.wonderfulprinter.ui.printdoc.word

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.FragmentShowWordBinding
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.MessageHelper
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager
import com.lantalix.wonderfulprinter.foundation.utils.getWebViewBmpPathList
import com.lantalix.wonderfulprinter.foundation.utils.trackEventBasic
import com.lantalix.wonderfulprinter.kotlin.extent.logError
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.popups.FontSizePopupView
import com.lantalix.wonderfulprinter.widget.CommonWebView
import com.lantalix.wonderfulprinter.ui.device.ConnectDeviceActivity
import com.lantalix.wonderfulprinter.ui.editpaper.EditPaperActivity
import com.xh.searchfile.bean.NormalFile
import io.reactivex.android.schedulers.AndroidSchedulers

class ShowWordFragment : BaseFragment<WordViewModel, FragmentShowWordBinding>() {
    /**
     * Zoom percent of the visible view, starting at 100, and passed to the popup alongside the
     * bounds 50 and 300.
     */
    private var mFontSize: Float = 100f
    private lateinit var mWebView: WebView

    /**
     * Lazy, so it is built on the first showPopup and reads mFontSize at that moment; each chosen
     * value goes to changeDocFontSize.
     */
    private val fontSizePopupView: FontSizePopupView by lazy {
        FontSizePopupView(requireContext(), {
            changeDocFontSize(it)
        }, 50f, 300f, mFontSize)
    }

    companion object {

        fun newInstance(normalFile: NormalFile?): ShowWordFragment {
            val bundle = Bundle()
            // The key must be spelled exactly as onInit reads it, including the lowercase l.
            bundle.putParcelable("NORMAl_FILE", normalFile)
            val fragment = ShowWordFragment()
            fragment.arguments = bundle
            return fragment
        }

        /** Page-finished step of a word page listener: hides the fragment's loading dialog. */
        @JvmStatic
        fun dismissProgressAfterLoad(fragment: ShowWordFragment, view: WebView?, url: String?) {
            fragment.dismissCustomProgressDialog()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This must run before any WebView exists, so it comes before super.onCreateView inflates
        // the layout holding both views; it lets the whole page be drawn, which capturing the crop
        // view relies on.
        WebView.enableSlowWholeDocumentDraw()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each view is detached before destroy; both fields are lateinit, so onInit must have run
        // or this access throws.
        PrintUtils.removeFromParent(mWebView)
        mWebView.removeAllViews()
        mWebView.destroy()
        PrintUtils.removeFromParent(mCropWebView)
        mCropWebView.removeAllViews()
        mCropWebView.destroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private lateinit var mCropWebView: WebView
    private lateinit var mTitleBarText: TextView

    override fun onInit() {
        mWebView = dataBinding.webView.webView
        mWebView.setVerticalScrollBarEnabled(false)
        mCropWebView = dataBinding.webViewForCrop.webView
        mCropWebView.setVerticalScrollBarEnabled(false)
        // On non-L1 printers the crop view uses a wide viewport with overview mode, so the page is
        // laid out to fit the width set below; L1 keeps the defaults.
        if (!PrinterStateManager.isL1Printer()) {
            mCropWebView.settings.useWideViewPort = true
            mCropWebView.settings.loadWithOverviewMode = true
        }
        // printWidth must already hold a value, or the !! throws.
        PrintUtils.setViewWidth(mCropWebView, viewModel.printWidth.value!!)

        mTitleBarText = dataBinding.titleBar.findViewById<TextView>(R.id.tv_title)!!
        this.mTitleBarText.ellipsize = TextUtils.TruncateAt.MARQUEE
        this.mTitleBarText.setSingleLine()
        // A limit of -1 repeats the marquee endlessly, and the view must be selected for it to
        // scroll.
        this.mTitleBarText.marqueeRepeatLimit = -1
        this.mTitleBarText.isSelected = true

        val printButton = dataBinding.titleBar.findViewById<TextView>(R.id.img_rigth)
        val back = dataBinding.titleBar.findViewById<ImageView>(R.id.back)

        printButton!!.setClickListener {
            // Printing and the tracking event run only inside the connection check's callback.
            ConnectDeviceActivity.doWithCheckConnect(requireActivity(), true) {
                print()
                trackEventBasic(
                    requireContext(),
                    "D_文档打印_word_打印预览"
                )
            }
        }
        back!!.setClickListener {
            requireActivity().onBackPressed()
        }
        dataBinding.bottomInclude.insertButton.setClickListener {
            insertToPaper()
        }
        // The insert button is kept only for L1 printers.
        if (!PrinterStateManager.isL1Printer()) {
            dataBinding.bottomInclude.insertButton.visibility = View.GONE
        }
        initFontSize()
        val data = requireArguments().getParcelable<NormalFile>("NORMAl_FILE")
        if (data != null) {
            mTitleBarText.text = data.name

            // data.path must be non-null; doOnSubscribe shows the dialog before work starts, and
            // the error branch closes it itself because no page will finish loading.
            viewModel.getWordHtml(data.path!!)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showCustomProgressDialog(R.string.processing, false) }
                .subscribe({
                    // Update web view
                    mCropWebView.loadDataWithBaseURL(
                        null,
                        it,
                        "text/html; charset=UTF-8",
                        null,
                        null
                    )
                    // Both views get identical HTML, so captured pages differ from the screen only
                    // in width and zoom.
                    mWebView.loadDataWithBaseURL(null, it, "text/html; charset=UTF-8", null, null)
                }, {
                    it.logError()
                    ToastUtils.showShort(R.string.parse_failed)
                    dismissCustomProgressDialog()
                })
        }

        // Hide the progress dialog once the page has loaded
        dataBinding.webView.setPageStatusListener(object : CommonWebView.PageStatusListener {
            override fun onPageStarted(view: WebView?, url: String?, favicon: android.graphics.Bitmap?) {}

            // Closes the dialog opened by doOnSubscribe once the visible view finishes its page.
            override fun onPageFinished(view: WebView?, url: String?) {
                dismissCustomProgressDialog()
            }

            override fun onReceivedError(view: WebView?, request: android.webkit.WebResourceRequest?, error: android.webkit.WebResourceError?) {}
        })
    }

    /**
     * Recaptures only when the width differs from the crop view's current width; for an equal
     * width it returns without running callback.
     */
    fun updateCropBmps(fragment: Fragment, width: Int, callback: Runnable) {
        if (width == mCropWebView.width) {
            return
        }
        getCropBmps(fragment, width, callback)
    }

    private fun getCropBmps(fragment: Fragment, width: Int, callback: Runnable) {
        val ratio: Float = viewModel.getFontScale()
        // Worked example: a textZoom of 150 with a font scale of 0.5 gives the crop view 75, so it
        // follows the user's zoom scaled for print.
        val fontSize = (mWebView.settings.textZoom * ratio).toInt()
        mCropWebView.settings.textZoom = fontSize
        // The fragment's root view stays visible during the capture and is hidden again once the
        // results arrive.
        view?.visibility = View.VISIBLE
        if (mCropWebView.width != width) {
            // Update web view
            PrintUtils.setViewWidth(mCropWebView, width)
        }

        // Slice height per captured image: L1 printers scale vpHeight by the same ratio, others
        // use a fixed 3304.
        val height = if (PrinterStateManager.isL1Printer()) {
            viewModel.vpHeight * ratio
        } else {
            3304f
        }

        // The capture runs 300 ms later, giving the width and textZoom set above a layout pass
        // before pixels are read.
        mCropWebView.postDelayed({

            getWebViewBmpPathList(
                fragment, mCropWebView, height.toInt(), {
                    (requireActivity() as BaseActivity).showCustomProgressDialog(
                        R.string.processing,
                        false
                    )
                }, {
                    (requireActivity() as BaseActivity).dismissCustomProgressDialog()
                }, { bitmap ->
                    (requireActivity() as BaseActivity).dismissCustomProgressDialog()
                    // Clearing first makes pathList hold only this capture's result, never pages
                    // from an earlier one.
                    viewModel.pathList.clear()
                    viewModel.pathList.addAll(bitmap)

                    view?.visibility = View.GONE
                    callback.run()
                })
        }, 300)
    }

    /**
     * Only the visible view changes here; the crop view takes the value, scaled, on the next
     * getCropBmps.
     */
    private fun changeDocFontSize(fontSize: Int) {
        mFontSize = fontSize.toFloat()
        mWebView.settings.textZoom = fontSize
    }

    override fun layoutResourseId() = R.layout.fragment_show_word

    private fun insertToPaper() {
        // evaluateJavascript delivers the result as a JSON literal, so the text arrives wrapped in
        // quotes with newlines written as \n.
        mWebView.evaluateJavascript("document.body.innerText") {
            // An empty or null result shows a toast and stops.
            if (TextUtils.isEmpty(it)) {
                ToastUtils.showShort(R.string.get_txt_screenshot_failed)
                return@evaluateJavascript
            }

            if (it.length - 1 < 0) {
                return@evaluateJavascript
            }
            MessageHelper.showMessage(context, ".dawendang.wendang.zhuandaowanzhitiao")

            // This drops the surrounding quotes of the JSON literal.
            var contentStr = it.removeSurrounding("\"")
            // Worked example: 12000 characters keep the first 10000; exactly 10000 also shows the
            // toast but loses nothing.
            if (contentStr.length >= 10000) {
                ToastUtils.showShort(R.string.can_not_exceed_10000)
                contentStr = contentStr.substring(0, 10000)
            }
            // 处理换行
            contentStr = contentStr.replace("\\n", "\n")

            // The text reaches EditPaperActivity under the INSERT_TEXT extra.
            val intent = Intent(context, EditPaperActivity::class.java)
            intent.putExtra("INSERT_TEXT", contentStr)
            startActivity(intent)
        }
    }

    override fun viewModelClass() = WordViewModel::class.java

    /**
     * 打印
     */
    private fun print() {
        // Captures at the printer width, and the page chooser opens only after pathList has been
        // refilled.
        getCropBmps(this, viewModel.printWidth.value!!, Runnable {
            if (PrinterStateManager.isL1Printer()) {
                addNewFragment(
                    WordChoosePageFragment.newInstance(mTitleBarText.text),
                    R.id.fg_container
                )
            } else {
                addNewFragment(
                    WordChoosePageFragment.newInstance(mTitleBarText.text),
                    R.id.fg_container
                )
            }

        })
    }

    private fun initFontSize() {
        // The first tap builds the lazy popup, then each tap shows it.
        dataBinding.bottomInclude.fontSizeButton.setClickListener { fontSizePopupView.showPopup() }
    }

}
