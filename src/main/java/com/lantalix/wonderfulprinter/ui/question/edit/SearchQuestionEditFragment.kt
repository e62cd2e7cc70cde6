package com.lantalix.wonderfulprinter.ui.question.edit

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ToastUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.printersdk.PrinterManager
import com.lantalix.wonderfulprinter.databinding.FragmentSearchQuestionEditBinding
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.foundation.utils.ToastHelper
import com.lantalix.wonderfulprinter.kotlin.extent.logError
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.ui.question.print.SearchQuestionPrintActivity
import com.lantalix.wonderfulprinter.widget.seekbar.CustomSeekBar
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 搜题结果编辑页: shows the print version of a search result in a web view, limited to the parts
 * chosen on the result page, lets the user change font size, orientation, paper width and page
 * length, then cuts the captured page into print pages and opens the print preview.
 */
class SearchQuestionEditFragment : BaseFragment<SearchQuestionEditViewModel, FragmentSearchQuestionEditBinding>() {

    companion object {
        private const val URL = "URL"
        private const val FONT_SIZE = "FONT_SIZE"
        private const val JS_ARG = "JS_ARG"

        private const val MAX_FONT_SIZE = 200
        private const val MIN_FONT_SIZE = 50
        private const val DEFAULT_FONT_SIZE = 125

        fun newInstance(url: String?, fontSize: Int, jsArg: String?): SearchQuestionEditFragment {
            val fragment = SearchQuestionEditFragment()
            val bundle = Bundle()
            bundle.putString(URL, url)
            bundle.putInt(FONT_SIZE, fontSize)
            bundle.putString(JS_ARG, jsArg)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Page-finished step shared by every edit page: the page is hidden while it loads and
         * faded in once it has finished.
         */
        @JvmStatic
        fun onWebViewMessage(view: WebView, url: String?) {
            PrintUtils.setViewVisibilityFade(view, View.VISIBLE)
        }
    }

    private var fontSize = DEFAULT_FONT_SIZE

    override fun layoutResourseId(): Int = R.layout.fragment_search_question_edit

    override fun viewModelClass(): Class<SearchQuestionEditViewModel> = SearchQuestionEditViewModel::class.java

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The whole page is captured for printing, so the web view must draw beyond the visible part.
        WebView.enableSlowWholeDocumentDraw()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onInit() {
        fontSize = requireArguments().getInt(FONT_SIZE, DEFAULT_FONT_SIZE)
        initWebView()
        initFontSize()
        initOrientation()
        initPaperWidth()
        initPaperLength()
        dataBinding.titleBar.setRightBtnOnclickListener {
            print()
        }
    }

    private fun initWebView() {
        val commonWebView = dataBinding.commonWebView
        commonWebView.webView.isVerticalScrollBarEnabled = false
        commonWebView.webView.settings.textZoom = fontSize
        commonWebView.webView.visibility = View.INVISIBLE
        commonWebView.setPageStatusListener(QuestionEditWebListener.INSTANCE)
        val url = requireArguments().getString(URL)
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort(R.string.empty_print_content)
            return
        }
        val jsArg = requireArguments().getString(JS_ARG)
        // The chosen parts travel to the print page as a query parameter, so the page shows only them.
        commonWebView.loadUrlWithHeaders(if (TextUtils.isEmpty(jsArg)) url else appendParts(url!!, jsArg!!))
    }

    private fun appendParts(url: String, parts: String): String {
        val separator = if (url.contains("?")) "&" else "?"
        return "$url${separator}parts=${android.net.Uri.encode(parts)}"
    }

    private fun initFontSize() {
        dataBinding.seekbarFontSize.setForEditPaper(true)
        dataBinding.seekbarFontSize.setOnProgressChangedListener(object :
            CustomSeekBar.OnProgressChangedListener() {
            override fun onProgressChanged(bar: CustomSeekBar?, element: Int, progress: Float, fromUser: Boolean) {
                super.onProgressChanged(bar, element, progress, fromUser)
                fontSize = element
                dataBinding.commonWebView.setTextZoom(fontSize)
                dataBinding.biggerFontButton.isEnabled = fontSize < MAX_FONT_SIZE
                dataBinding.smallerFontButton.isEnabled = fontSize > MIN_FONT_SIZE
            }
        })
        dataBinding.seekbarFontSize.setProgress(fontSize.toFloat())
        dataBinding.biggerFontButton.setClickListener {
            if (fontSize + 5 > MAX_FONT_SIZE) {
                fontSize = MAX_FONT_SIZE
                ToastHelper.showToastRes(R.string.the_font_size_is_already_the_largest)
            } else {
                fontSize += 5
            }
            dataBinding.seekbarFontSize.setProgress(fontSize.toFloat())
        }
        dataBinding.smallerFontButton.setClickListener {
            if (fontSize - 5 < MIN_FONT_SIZE) {
                fontSize = MIN_FONT_SIZE
                ToastHelper.showToastRes(R.string.the_font_size_is_already_the_smallest)
            } else {
                fontSize -= 5
            }
            dataBinding.seekbarFontSize.setProgress(fontSize.toFloat())
        }
        dataBinding.resetBlock.setClickListener {
            dataBinding.seekbarFontSize.setProgress(DEFAULT_FONT_SIZE.toFloat())
        }
        dataBinding.textViewFontSize.setClickListener {
            val isVisible = dataBinding.fontSizeBlock.visibility == View.VISIBLE
            PrintUtils.setViewVisibilityFade(dataBinding.fontSizeBlock, if (isVisible) View.GONE else View.VISIBLE)
            dataBinding.textViewFontSize.isSelected = !isVisible
        }
    }

    /**
     * 1 prints the page upright (vertical), 0 turns it sideways (horizontal).
     */
    private fun initOrientation() {
        updateOrientation(viewModel.orientation)
        dataBinding.textViewVertical.setClickListener {
            updateOrientation(1)
        }
        dataBinding.textViewHorization.setClickListener {
            updateOrientation(0)
        }
    }

    private fun updateOrientation(orientation: Int) {
        viewModel.orientation = orientation
        dataBinding.textViewVertical.isSelected = orientation == 1
        dataBinding.textViewHorization.isSelected = orientation != 1
    }

    private fun initPaperWidth() {
        dataBinding.multiPaperWidthBlock.paperWidthChangeListener = {
            viewModel.paperWidth.value = it
        }
    }

    private fun initPaperLength() {
        viewModel.customPaperLength.observe(viewLifecycleOwner) {
            dataBinding.textViewEstimateLength.text = getString(R.string.custom_length_text, it.toString())
        }
        dataBinding.textViewAdjustLength.setClickListener {
            showCustomLengthBlock(true)
        }
        dataBinding.viewTouchCancel.setClickListener {
            showCustomLengthBlock(false)
        }
        dataBinding.textViewConfirmLength.setClickListener {
            val length = dataBinding.editTextCustomLength.text?.toString()?.toIntOrNull()
            if (length == null) {
                ToastUtils.showShort(R.string.custom_length_isEmpty)
                return@setClickListener
            }
            viewModel.changePaperLength(length)
            showCustomLengthBlock(false)
        }
    }

    private fun showCustomLengthBlock(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        PrintUtils.setViewVisibilityFade(dataBinding.viewCustomPaperLength, visibility)
        dataBinding.editTextCustomLength.visibility = visibility
        dataBinding.textViewConfirmLength.visibility = visibility
        dataBinding.viewTouchCancel.visibility = visibility
        dataBinding.viewCustomPaperLengthDivideLine.visibility = visibility
    }

    /**
     * Captures the page, turns it for horizontal printing, fits it to the paper width, cuts it at
     * blank rows into pages of the chosen length and opens the print preview with the page files.
     */
    private fun print() {
        val paperWidth = viewModel.paperWidth.value ?: PrinterManager.getPixelWidth()
        val orientation = viewModel.orientation
        val pageLength = viewModel.customPaperLength.value
        val dir = "${PathUtils.getCachePathExternalFirst()}/print/searchQuestion/"
        FileUtils.createOrExistsDir(dir)
        showCustomProgressDialog(R.string.processing, false)
        autoDispose(
            PrintUtils.saveWebViewBitmap(dataBinding.commonWebView.webView, "$dir${System.currentTimeMillis()}.jpg")
                .flatMap { capturedPath ->
                    Single.fromCallable { cutPages(capturedPath, dir, paperWidth, orientation, pageLength) }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ paths ->
                    dismissCustomProgressDialog()
                    if (paths.isEmpty()) {
                        ToastUtils.showShort(R.string.get_bitmap_failed)
                        return@subscribe
                    }
                    val target = if (orientation == 1) viewModel.verticalPaths else viewModel.horizontalPaths
                    target.clear()
                    target.addAll(paths)
                    SearchQuestionPrintActivity.start(requireActivity(), paths, paperWidth)
                }, {
                    dismissCustomProgressDialog()
                    it.logError()
                    ToastUtils.showShort(R.string.get_bitmap_failed)
                })
        )
    }

    private fun cutPages(capturedPath: String, dir: String, paperWidth: Int, orientation: Int, pageLength: Int?): ArrayList<String> {
        val result = ArrayList<String>()
        if (TextUtils.isEmpty(capturedPath)) {
            return result
        }
        var bitmap: Bitmap = BitmapFactory.decodeFile(capturedPath) ?: return result
        if (orientation != 1) {
            bitmap = ImageUtils.rotate(bitmap, 90, bitmap.width / 2f, bitmap.height / 2f, true)
        }
        bitmap = viewModel.getCombinedBmp(bitmap, paperWidth)
        // A page of pageLength cm is pageLength * 10 mm of printer dots, scaled to the bitmap's width.
        val heightPerSection = if (pageLength == null) {
            bitmap.height
        } else {
            (pageLength * 10 * PrinterManager.getBytesPerLine() * bitmap.width.toFloat() / paperWidth).toInt()
        }
        val rects = viewModel.getBitmapRects(bitmap, heightPerSection) ?: emptyList()
        val time = System.currentTimeMillis()
        rects.forEachIndexed { index, rect ->
            if (rect.height() <= 0) return@forEachIndexed
            val page = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height())
            val pagePath = "${dir}${time}_$index.jpg"
            if (ImageUtils.save(page, pagePath, Bitmap.CompressFormat.JPEG, page != bitmap)) {
                result.add(pagePath)
            }
        }
        bitmap.recycle()
        return result
    }

    override fun onDestroy() {
        super.onDestroy()
        dataBinding.commonWebView.destroyWebView()
    }
}
