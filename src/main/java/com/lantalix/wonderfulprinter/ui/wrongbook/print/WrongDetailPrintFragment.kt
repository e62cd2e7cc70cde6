/*
 * Renders a wrong-question HTML page in a WebView for print preview and turns it into printer
 * bitmaps, either as one tall capture (origin mode) or as fixed-length sections rotated 90 degrees
 * (horizontal mode). The preview dialog's listeners toggle page parts through JavaScript and
 * change density, direction and font size, and each change recomputes viewModel.printLength.
 * mIsOrigin and mCurrentLength pick the branch taken in caculatePrintLength, onPrintWidthChanged
 * and print. In horizontal mode print fills viewModel.horizontalBitmaps before calling
 * super.print(), and getCount and printByIndex read from that list. The font size is loaded in
 * initPreviewDialog and saved in onDestroy, both skipped when opened from TAKE.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.print

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.printersdk.PrinterManager
import com.lantalix.wonderfulprinter.databinding.LayoutPrintWrongDetailNewBinding
import com.lantalix.wonderfulprinter.entity.LantalixPrinPreviewtMode
import com.lantalix.wonderfulprinter.entity.LantalixPrintDirectionMode
import com.lantalix.wonderfulprinter.entity.WrongBookEntityNew
import com.lantalix.wonderfulprinter.foundation.base.BaseMutiplePrintFragment
import com.lantalix.wonderfulprinter.foundation.utils.BitmapUtils2
import com.lantalix.wonderfulprinter.foundation.utils.KeyValueStore
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.foundation.utils.SplitLineUtils
import com.lantalix.wonderfulprinter.ui.wrongbook.addquestion.AddQuestionActivity
import imaging.BitmapConverter
import io.reactivex.Single

class WrongDetailPrintFragment : BaseMutiplePrintFragment<WrongDetailPrintViewModel, LayoutPrintWrongDetailNewBinding>() {

    /**
     * Length of one horizontal section as given by the dialog; it is multiplied by getBytesPerLine
     * to get dots, and by the section count to get the print length.
     */
    private var mCurrentLength = 0f
    /**
     * Screen width minus 32dp, set in initChild; the WebView width in origin mode and the base of
     * the width ratio in horizontal mode.
     */
    private var mVerticalContentWidth = 0
    /**
     * Stays true until the dialog picks a non-Origin direction.
     */
    private var mIsOrigin: Boolean = true
    /**
     * Combined with the print width by scaleForPaperWidth to get the WebView textZoom; 180 unless
     * a stored value replaces it.
     */
    private var mFontSize: Float = 180f

    companion object {
        private const val HTML = "HTMML"
        private const val ZOOM = "ZOOM"
        private const val FROM = "FROM"
        private const val WRONG_BOOK_ENTITY = "WRONG_BOOK_ENTITY"

        private const val FONT_SIZE_KEY = "WrongDetailPrintFragmentFontSizeKey"

        /**
         * A null from is stored as ordinal 0, so later reads cannot tell it apart from the enum's
         * first constant.
         */
        fun newInstance(
            html: String,
            zoom: Int,
            wrongBookEntity: WrongBookEntityNew?,
            from: AddQuestionActivity.From?
        ): WrongDetailPrintFragment {
            val fragment = WrongDetailPrintFragment()
            val bundle = Bundle()
            bundle.putString(HTML, html)
            bundle.putInt(ZOOM, zoom)
            bundle.putParcelable(WRONG_BOOK_ENTITY, wrongBookEntity)
            bundle.putInt(FROM, from?.ordinal ?: 0)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getPrintPreviewMode(): LantalixPrinPreviewtMode =
        LantalixPrinPreviewtMode.printWrongDetail

    override val childLayoutResId: Int
        get() = R.layout.layout_print_wrong_detail_new

    override fun getPrintFunType(): String = "5"

    override fun viewModelClass(): Class<WrongDetailPrintViewModel> {
        return WrongDetailPrintViewModel::class.java
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before the WebView is created so that captures draw the whole document and not
        // only the visible part.
        WebView.enableSlowWholeDocumentDraw()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // getInt returns 0 for a missing key, so from is null only when there are no arguments.
        val from = arguments?.getInt(FROM)
        if (from == null || from != AddQuestionActivity.From.TAKE.ordinal) {
            KeyValueStore.putFloat(FONT_SIZE_KEY, mFontSize)
        }
    }

    override fun getCount(): Int = viewModel.horizontalBitmaps.size

    override fun printByIndex(index: Int) {
        // Out-of-range indexes are ignored instead of throwing.
        if (index >= viewModel.horizontalBitmaps.size) {
            return
        }
        printBitmap(viewModel.horizontalBitmaps[index])
    }

    override fun initChild() {
        mVerticalContentWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32f)
        // Kept hidden until the preview script has run, so the unprocessed page is not shown.
        dbChild.hybridWebView.visibility = View.INVISIBLE
        dbChild.hybridWebView.addOnPageFinishedListener {
            // Text zoom is set only after the page has loaded, using the current print width,
            // which must already be non-null here.
            dbChild.hybridWebView.settings.textZoom = PrintUtils.scaleForPaperWidth(mFontSize.toInt(), viewModel.printWidth.value!!.toInt())
            val js = StringBuilder()
            // Labels start hidden, then the page switches into its print-preview layout.
            js.append("javascript:window.lantalixWeb.wrongbookShowQuestionLabels(0);")
            js.append("window.lantalixWeb.wrongbookPrintPreview()")
            dbChild.hybridWebView.evaluateJavascript(js.toString()
            ) {
                dbChild.hybridWebView.visibility = View.VISIBLE
                // The length is measured 500 ms after the script callback, once the view has been
                // made visible.
                dbChild.hybridWebView.postDelayed({ caculatePrintLength() }, 500)
            }
            // The density preset for this preview mode is applied to every newly loaded page.
            mDensity = PrintUtils.getPreviewDensity(getPrintPreviewMode())
            onDensityChanged()
        }
        PrintUtils.bindWebViewProgress(dbChild.hybridWebView, dbChild.progressBar)
        // The HTML comes from the arguments and is loaded with a fixed base URL.
        dbChild.hybridWebView.loadHtmlData("http://content.example",arguments?.getString(HTML),"text/html","utf-8")
    }

    private fun onDensityChanged() {
        updateMaskViewAlpha()
        // Density 2 injects a bold style once, guarded by its element id so repeated calls add
        // nothing; any other density removes that style if present.
        val js =
            if (mDensity == 2) {
                "if(!document.getElementById(\"lantalixStyleBold\")){\n        var style = document.createElement(\"style\");\n        style.id = \"lantalixStyleBold\";\n        style.innerHTML=\"*{font-weight:bold !important;}\"\n        document.head.append(style)\n      };"
            } else {
                "document.getElementById(\"lantalixStyleBold\") && document.getElementById(\"lantalixStyleBold\").remove();"
            }
        dbChild.hybridWebView.evaluateJavascript(js) {}
    }

    override fun initPreviewDialog() {
        super.initPreviewDialog()

        // Origin restores the vertical width; Custom uses the dialog's length; every other mode
        // uses its modelCode as the section length.
        mPreviewDialog.setDirectionChangeListener { mode, customLength ->
            when(mode) {
                LantalixPrintDirectionMode.Origin -> {
                    mIsOrigin = true
                    resetToOrigin()
                }
                LantalixPrintDirectionMode.Custom -> {
                    mIsOrigin = false
                    switchToHorizontal(customLength)
                }
                else -> {
                    mIsOrigin = false
                    switchToHorizontal(mode.modelCode.toFloat())
                }
            }
        }

        mPreviewDialog.setDensityChangeListener {
            mDensity = it.modelCode
            onDensityChanged()
        }

        // Each toggle passes 1 or 0 to the page script and recomputes the print length in the
        // callback, since the content height changes.
        mPreviewDialog.setWrongIssueQuestionChangeListener {
            val js = "javascript:window.lantalixWeb.wrongbookShowQuestionTitle(${if (it) 1 else 0})"
            dbChild.hybridWebView.evaluateJavascript(js) {
                caculatePrintLength()
            }
        }

        mPreviewDialog.setWrongIssueAnalysisChangeListener {
            val js = "javascript:window.lantalixWeb.wrongbookShowQuestionAnalysis(${if (it) 1 else 0})"
            dbChild.hybridWebView.evaluateJavascript(js) {
                caculatePrintLength()
            }
        }

        mPreviewDialog.setWrongIssueAnswerChangeListener {
            val js = "javascript:window.lantalixWeb.wrongbookShowQuestionAnswer(${if (it) 1 else 0})"
            dbChild.hybridWebView.evaluateJavascript(js) {
                caculatePrintLength()
            }
        }

        mPreviewDialog.setWrongDetailTagChangeListener{
            val js = "javascript:window.lantalixWeb.wrongbookShowQuestionLabels(${if (it) 1 else 0})"
            dbChild.hybridWebView.evaluateJavascript(js) {
                caculatePrintLength()
            }
        }

        mPreviewDialog.setWrongDetailIdeaChangeListener{
            val js = "javascript:window.lantalixWeb.wrongbookShowQuestionRemark(${if (it) 1 else 0})"
            dbChild.hybridWebView.evaluateJavascript(js) {
                caculatePrintLength()
            }
        }
        mPreviewDialog.setWrongDetailKnowsChangeListener{
            val js = "javascript:window.lantalixWeb.wrongbookShowQuestionKnowledge(${if (it) 1 else 0})"
            dbChild.hybridWebView.evaluateJavascript(js) {
                caculatePrintLength()
            }
        }
        val wrongBookEntity =  arguments?.getParcelable<WrongBookEntityNew>(WRONG_BOOK_ENTITY)
        val from = arguments?.getInt(FROM)
        wrongBookEntity?.let {
            // The tag option is hidden for NEW_ISSUE; the TAKE branch below hides it as well.
            mPreviewDialog.setTagOptionVisible(!(from != null && from == AddQuestionActivity.From.NEW_ISSUE.ordinal))
            if (from != null && from == AddQuestionActivity.From.TAKE.ordinal) {
                // An option is shown only when there is text or at least one image for it; only
                // TAKE also decides answer visibility.
                mPreviewDialog.setIdeaOptionVisible(TextUtils.isEmpty(it.remarks).not() ||
                        (it.remark_images != null && it.remark_images.size > 0))
                mPreviewDialog.setTagOptionVisible(false)
                mPreviewDialog.setKnowsOptionVisible(TextUtils.isEmpty(it.knowledge_word).not() ||
                        (it.knowledge_images != null && it.knowledge_images.size > 0))
                mPreviewDialog.setAnswerOptionVisible(TextUtils.isEmpty(it.answer_word).not() || (it.answer_images != null && it.answer_images.size > 0))
            } else {
                mPreviewDialog.setIdeaOptionVisible(TextUtils.isEmpty(it.remarks).not() ||
                        (it.remark_images != null && it.remark_images.size > 0))
                mPreviewDialog.setKnowsOptionVisible(TextUtils.isEmpty(it.knowledge_word).not() ||
                        (it.knowledge_images != null && it.knowledge_images.size > 0))
            }
        }
        // Issue options are shown for both NEW_ISSUE and ISSUE.
        if (from != null && from == AddQuestionActivity.From.NEW_ISSUE.ordinal) {
            mPreviewDialog.setIssueOptionsVisible(true)
        } else if (from != null && from == AddQuestionActivity.From.ISSUE.ordinal) {
            mPreviewDialog.setIssueOptionsVisible(true)
        }
        // Outside TAKE the stored size is restored with 180 as the default; a size change
        // reapplies zoom and recomputes layout through onPrintWidthChanged.
        if (from == null || from != AddQuestionActivity.From.TAKE.ordinal) {
            mFontSize = KeyValueStore.getFloat(FONT_SIZE_KEY, 180f)
            mPreviewDialog.setFontSizeVisible(true)
            mPreviewDialog.setFontSize(mFontSize)
            mPreviewDialog.setDefaultFontSize(180f)
            mPreviewDialog.setFontSizeChangeListener {
                mFontSize = it
                onPrintWidthChanged(viewModel.printWidth.value!!.toInt())
            }
        }
    }

    /**
     * Hides the horizontal split lines and tips, puts the WebView back to the vertical width and
     * remeasures.
     */
    private fun resetToOrigin() {
        dbChild.horizontalSplitView.visibility = View.GONE
        dbChild.horizontalModeTip.visibility = View.GONE
        dbChild.horizontalModeIndicator.visibility = View.GONE
        dbChild.originModeTip.visibility = View.VISIBLE
        dbChild.originModeIndicator.visibility = View.VISIBLE
        PrintUtils.setViewWidth(dbChild.hybridWebView, mVerticalContentWidth)
        caculatePrintLength()
    }

    private fun savePrintLog() {
        // No log is saved when no entity was passed.
        arguments?.getParcelable<WrongBookEntityNew>(WRONG_BOOK_ENTITY)?.let {
            viewModel.savePrintLog(it.id.toString())
        }
    }

    /**
     * Widens the WebView so one section's dots map onto the vertical width. Example: vertical
     * width 1000, print width 48, 8 dots per unit, length 60 gives widthRatio ≈ 20.83 and a width
     * of 8 × 60 × 20.83 ≈ 10000 px.
     */
    private fun switchToHorizontal(currentLength: Float) {
        mCurrentLength = currentLength
        dbChild.horizontalSplitView.visibility = View.VISIBLE
        dbChild.horizontalModeTip.visibility = View.VISIBLE
        dbChild.horizontalModeIndicator.visibility = View.VISIBLE
        dbChild.originModeTip.visibility = View.GONE
        dbChild.originModeIndicator.visibility = View.GONE
        val contentWidth = mVerticalContentWidth * 1f
        val widthRatio = contentWidth / viewModel.printWidth.value!!.toFloat() * 1f
        val dotsPerMm = PrinterManager.getBytesPerLine()
        val horizontalWidth = dotsPerMm * currentLength * widthRatio
        PrintUtils.setViewWidth(dbChild.hybridWebView, horizontalWidth.toInt())
        dbChild.hybridWebView.post {
            // Height of one printed section in the captured page, in page pixels
            val heightPerSection = viewModel.printWidth.value!!.toFloat() / (currentLength * dotsPerMm * 1f / horizontalWidth * 1f)
            // The capture is used only to place split lines, then recycled; the number of lines
            // drives the horizontal print length.
            PrintUtils.captureWebViewBitmap(dbChild.hybridWebView).subscribe({ bitmap ->
                val lines = SplitLineUtils.findSplitLines(bitmap, heightPerSection.toInt())
                dbChild.horizontalSplitView.setLinesAndColor(lines, Color.GREEN)
                bitmap.recycle()
                caculatePrintLength()
            }, {
                LogUtils.e(it.message)
                it.printStackTrace()
            })
        }
    }

    /**
     * Origin: printWidth / viewWidth × contentHeight / bytesPerLine, e.g. 48 / 1000 × 5000 / 8 =
     * 30; a null or zero height leaves the old value. Horizontal: (lines + 1) × length, e.g. 2
     * lines at 60 gives 180.
     */
    override fun caculatePrintLength() {
        if (mIsOrigin) {
            PrintUtils.measureWebViewHeight(dbChild.hybridWebView) { contentHeight ->
                if (contentHeight != null && contentHeight != 0) {
                    viewModel.printLength.value = (
                        viewModel.printWidth.value!! * 1f / dbChild.hybridWebView.width * contentHeight!! /
                        PrinterManager.getBytesPerLine()).toInt()
                }
            }
        } else {
            viewModel.printLength.value = ((dbChild.horizontalSplitView.lines.size + 1) * mCurrentLength).toInt()
        }
    }

    override fun onPrintWidthChanged(width: Int) {
        // Zoom is applied first, so the remeasure or the horizontal re-split sees the new text
        // size.
        dbChild.hybridWebView.settings.textZoom = PrintUtils.scaleForPaperWidth(mFontSize.toInt(), width)
        if (mIsOrigin) {
            caculatePrintLength()
        } else {
            // Horizontal mode rebuilds the width and split lines for the current section length.
            switchToHorizontal(mCurrentLength)
        }
    }

    override fun print() {
        if (mIsOrigin) {
            // Origin mode captures the whole page, converts it into an RGB_565 bitmap of the same
            // size, recycles the capture, logs and prints it as one image.
            dbChild.hybridWebView.post {
                PrintUtils.captureWebViewBitmap(dbChild.hybridWebView).subscribe({
                    val bitmap = Bitmap.createBitmap(it.width, it.height, Bitmap.Config.RGB_565)
                    BitmapConverter.convert(requireActivity(), it, bitmap, null) {
                        it.recycle()
                        savePrintLog()
                        printBitmap(bitmap)
                    }
                }, {
                    it.printStackTrace()
                })
            }
        } else {
            // Bitmaps from an earlier print are released before new ones are built.
            viewModel.releaseHorizontalBitmaps()
            getHorizontalBmps().subscribe({
                viewModel.horizontalBitmaps = it
                savePrintLog()
                super.print()
            }, {
                it.printStackTrace()
            }).isDisposed
        }
    }

    /**
     * Captures the widened page, scales it so its width becomes mCurrentLength × bytesPerLine dots
     * (10000 px, length 60, 8 gives scale 0.048 and 480 px), converts it, cuts it into rectangles
     * from the view model, then rotates each piece 90 degrees and combines it.
     */
    private fun getHorizontalBmps(): Single<MutableList<Bitmap>> {
        showCustomProgressDialog(R.string.processing)
        // The progress dialog opened above is dismissed on success, on an empty capture and on
        // capture failure.
        return Single.create<MutableList<Bitmap>> { emitter ->
            PrintUtils.captureWebViewBitmap(dbChild.hybridWebView).subscribe({ t ->
                if (t != null && t.width > 0 && t.height > 0) {
                    val paperWidth: Int = PrinterManager.getBytesPerLine()
                    val scale: Float = mCurrentLength * paperWidth * 1f / t.width * 1f
                    val bitmap2: Bitmap = ImageUtils.scale(t, scale, scale, true)
                    val bmp = Bitmap.createBitmap(bitmap2.width, bitmap2.height, Bitmap.Config.ARGB_8888)
                    BitmapConverter.convert(
                        requireActivity(), bitmap2, bmp, null
                    ) {
                        bitmap2.recycle()
                        // Rectangles are derived from the converted bitmap and the current print
                        // width; the full bitmap is recycled once the regions are decoded.
                        val rects = viewModel.getBitmapRects(bmp, viewModel.printWidth.value!!.toInt())
                        val bitmaps = BitmapUtils2.decodeRegions(bmp, rects)
                        bmp.recycle()
                        for (i in bitmaps.indices) {
                            val bitmap1: Bitmap = bitmaps[i]
                            val rotateBmp: Bitmap = ImageUtils.rotate(
                                bitmap1,
                                90,
                                bitmap1.width / 2f,
                                bitmap1.height / 2f,
                                true
                            )
                            // Each rotated section replaces its unrotated entry in the same list,
                            // so order follows the rectangles.
                            bitmaps[i] = viewModel.getCombinedBmp(rotateBmp)
                        }
                        emitter.onSuccess(bitmaps)
                        dismissCustomProgressDialog()
                    }
                } else {
                    dismissCustomProgressDialog()
                    emitter.onError(IllegalStateException("Captured bitmap is empty"))
                }
            }, {
                dismissCustomProgressDialog()
                it.printStackTrace()
                emitter.onError(it)
            })
        }
    }

}
