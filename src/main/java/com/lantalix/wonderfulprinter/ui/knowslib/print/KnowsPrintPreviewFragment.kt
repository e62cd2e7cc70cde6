/*
 * Shows a question page in a WebView as a print preview and turns it into bitmaps for a label
 * printer. When the page loads, the text zoom is set from the print width, a script switches the
 * page into print-preview mode, and the print length is measured. A bottom-sheet dialog then
 * drives direction, length, width, density, copies and content toggles. Direction, length, width
 * and content changes all lead to a new measurement. Vertical ("origin") printing captures the
 * whole WebView as one bitmap. Horizontal printing widens the WebView to the chosen length, cuts
 * the capture into rotated strips and prints them one by one, optionally pausing between strips
 * with a tear-off dialog.
 */
package com.lantalix.wonderfulprinter.ui.knowslib.print

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.printersdk.PrinterManager
import com.lantalix.wonderfulprinter.databinding.FragmentKnowsPrintPreviewBinding
import com.lantalix.wonderfulprinter.entity.LantalixPrinPreviewtMode
import com.lantalix.wonderfulprinter.entity.LantalixPrintDirectionMode
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.BitmapImageUtils
import com.lantalix.wonderfulprinter.foundation.utils.BitmapUtils2
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener
import com.lantalix.wonderfulprinter.foundation.utils.KeyValueStore
import com.lantalix.wonderfulprinter.foundation.utils.PrintLengthChecker
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager
import com.lantalix.wonderfulprinter.foundation.utils.ToastHelper
import com.lantalix.wonderfulprinter.foundation.utils.trackEventBasic
import com.lantalix.wonderfulprinter.repository.legacy.db.Event
import com.lantalix.wonderfulprinter.ui.device.ConnectDeviceActivity
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment
import com.lantalix.wonderfulprinter.widget.PrintPreviewBottomSheetDialog
import imaging.BitmapConverter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import io.reactivex.Single
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import printing.PrintJob
import org.greenrobot.eventbus.EventBus
import kotlin.math.roundToInt

/**
 * The fields below are shared by the dialog listeners, the measuring path and the print path.
 * mIsOrigin decides which of the two paths every measurement and print call takes.
 */
class KnowsPrintPreviewFragment : BaseFragment<KnowsPrintPreviewViewModel, FragmentKnowsPrintPreviewBinding>() {
    lateinit var mWebView: WebView
    /**
     * Set when the page has loaded. Until then the printWidth observer skips re-applying the text
     * zoom, which the page-finished step applies itself.
     */
    private var mPageFinished = false
    /**
     * Set by the tear-off dialog's cancel button. Afterwards onPrintFinish moves to the next strip
     * without waiting for the user.
     */
    private var mIsRippedCanceled = false
    lateinit var mPreviewDialog: PrintPreviewBottomSheetDialog
    private var mRippedPaperDialog: CommonDialogFragment? = null
    /**
     * Passed to the settings label and as the print job's mode index.
     */
    var mHalftone = 0 //默认
    /**
     * Length chosen for horizontal printing. It sizes the widened WebView, the strip scaling in
     * getHorizontalBmps and the label count in printBitmap.
     */
    var mCurrentLength: Float = 0f

    /**
     * True for vertical printing, where the page is captured as one bitmap. False once the dialog
     * picks any other direction mode.
     */
    private var mIsOrigin = true
    private var lantalixPrintDirectionMode: LantalixPrintDirectionMode = LantalixPrintDirectionMode.Origin
    /**
     * When true and there is more than one strip, printing pauses after each strip until the
     * tear-off dialog's next-page button is pressed.
     */
    private var mEnableRippedPaper = true
    private var mCount = 1
    /**
     * Index into viewModel.horizontalBitmaps of the strip to print next. It is advanced only in
     * onPrintFinish.
     */
    private var mCurrentPrintIndex = 0
    /**
     * Length the dialog reported at its last direction change. It is saved as the custom length
     * when the mode is Custom.
     */
    private var lastLength = 0
    /**
     * Density mode code from the dialog, starting at 1. It selects the preview overlay alpha and
     * the print job's density level.
     */
    private var mDensity = 1
    /**
     * Screen width minus 32dp. It is the WebView width in vertical mode and the on-screen width
     * that the print width is mapped onto in horizontal mode.
     */
    private var mVerticalContentWidth = 0 //竖打
    /**
     * Text zoom percentages set in initWebViewFontSize. The large and middle values are used for
     * print widths 1248 and 864.
     */
    private var mPaperWidthLargeFontSize = 0
    private var mPaperWidthMiddleFontSize = 0
    private var mDefaultWebViewSize = 0

    companion object {
        const val QUESTION_ID = "QUESTION_ID"
        const val ISSUE_URL = "ISSUE_URL"
        const val ISSUE_WEB_FONT_SIZE = "ISSUE_WEB_FONT_SIZE"
        /**
         * The string passed as html is stored under ISSUE_URL and later loaded as a URL. The font
         * size becomes the default text zoom.
         */
        fun newInstance(
            html: String,
            fontSize: Int,
            questionId: Int,
        ): KnowsPrintPreviewFragment {
            val printPreviewFragment = KnowsPrintPreviewFragment()
            printPreviewFragment.arguments = Bundle().apply {
                putString(ISSUE_URL, html)
                putInt(ISSUE_WEB_FONT_SIZE, fontSize)
                putInt(QUESTION_ID, questionId)
            }
            return printPreviewFragment
        }

        /**
         * The page-finished step: applies the zoom, switches the page into print preview, then
         * measures it and creates the dialog.
         */
        @JvmStatic
        fun onPageFinished(fragment: KnowsPrintPreviewFragment, view: WebView, url: String) {
            // Mirrors the page-status listener set up in initWebView. It relies on
            // initPreviewDialog having run, because mPreviewDialog is lateinit.
            fragment.mPageFinished = true
            fragment.setWebViewFontSize()
            fragment.dataBinding.webView.evaluateJs("javascript:window.lantalixWeb.knowledgePaperPrintPreview(1)") {
                fragment.caculatePrintLength()
                fragment.mPreviewDialog.create()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Must run before any WebView is created, so it comes before super inflates the layout.
        // Without it, the WebView draws only its visible part and full-page captures would be cut
        // short.
        WebView.enableSlowWholeDocumentDraw()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the strip bitmaps, the dialog's resources and the EventBus registration made in
        // onInit.
        viewModel.releaseHorizontalBitmaps()
        mPreviewDialog.release()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun layoutResourseId(): Int {
        return R.layout.fragment_knows_print_preview
    }

    override fun viewModelClass(): Class<KnowsPrintPreviewViewModel> {
        return KnowsPrintPreviewViewModel::class.java
    }

    override fun onInit() {
        // Computed first because resetToOrigin and switchToHorizontal size the WebView from it.
        mVerticalContentWidth = ScreenUtils.getScreenWidth() -SizeUtils.dp2px(32f)
        initWebViewFontSize()
        // Must be assigned before initWebView, which reads its layout params.
        mWebView = dataBinding.webView.webView
        EventBus.getDefault().register(this)
        initWebView()
        // mPreviewDialog is lateinit and is used by the page-finished callback and by the button
        // listeners set in initBottomContainer.
        initPreviewDialog()
        initBottomContainer()
        initRippedPaperDialog()
        viewModel.initPrintWidth()
    }

    override fun observe() {
        // Shows the copy count and the expected length with 10 added. For example, a measured
        // length of 120 is shown and passed to the dialog as 130.
        viewModel.printLength.observe(this) {
            val pageInfo =
                StringUtils.getString(R.string.preview_title, mCount.toString())
            val text =
                pageInfo + "丨" + getString(R.string.expected_length_s, (it + 10).toString())
            dataBinding.bottomBarBinding.tvBottomNote.setText(text)
            mPreviewDialog.setExpectedLength(it + 10)
        }
        viewModel.printWidth.observe(this) {
            // Zoom depends on print width, so it is re-applied before remeasuring.
            if (mPageFinished) {
                setWebViewFontSize()
            }
            // A new width changes the page height in vertical mode, or the on-screen width per
            // length unit in horizontal mode, so the matching path is rerun.
            if (mIsOrigin) {
                caculatePrintLength()
            } else {
                switchToHorizontal(mCurrentLength)
            }
        }
    }

    private fun initWebView() {
        val layoutParam = mWebView.layoutParams
        // WRAP_CONTENT height lets the WebView's size follow the whole page content instead of a
        // fixed box.
        layoutParam.height = ViewGroup.LayoutParams.WRAP_CONTENT
        mWebView.layoutParams = layoutParam
        mWebView.setVerticalScrollBarEnabled(false)
        dataBinding.webView.loadUrlWithHeaders(arguments?.getString(ISSUE_URL))
        // Runs when the page reports it has finished loading. The flag then unlocks zoom updates
        // from the printWidth observer.
        dataBinding.webView.setPageStatusListener { _, _ ->
            mPageFinished = true
            setWebViewFontSize()
            // Switch the page into print preview mode, then measure it
            dataBinding.webView.evaluateJs("javascript:window.lantalixWeb.knowledgePaperPrintPreview(1)") {
                caculatePrintLength()
                mPreviewDialog.create()
            }
        }
    }

    private fun initWebViewFontSize() {
        // Default zoom comes from the arguments, or 85 when absent. With 85, the middle value is
        // 64 (63.75 rounded) and the large value is 44 (44.13 rounded).
        mDefaultWebViewSize = requireArguments().getInt(
            ISSUE_WEB_FONT_SIZE,
            85
        )
        mPaperWidthMiddleFontSize = (mDefaultWebViewSize * 0.75f).roundToInt()
        mPaperWidthLargeFontSize = (mDefaultWebViewSize * 0.5192308f).roundToInt()
    }

    private fun setWebViewFontSize() {
        //需要添加文字大小调整，在打印宽度就绪后
        mWebView.settings.textZoom = when (viewModel.printWidth.value) {
            // Wider print widths get the smaller zoom. Any other value, including null when no
            // width has been set, falls back to the default.
            1248 -> {
                mPaperWidthLargeFontSize
            }
            864 -> {
                mPaperWidthMiddleFontSize
            }
            else -> {
                mDefaultWebViewSize
            }
        }
    }

    private fun initBottomContainer() {
        // Initial settings label built from the current density and halftone. The dialog's own
        // text replaces it on dismiss.
        dataBinding.bottomBarBinding.tvTagNote.setText(
            PrintUtils.buildPrintLabel(
                mDensity, "15", mHalftone,
                false, false, false
            )
        )
        dataBinding.bottomBarBinding.tvTagNote.setTextAppearance(
            requireContext(),
            R.style.text_666666_17sp
        )
        dataBinding.bottomBarBinding.tvTagNote.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

        // Tapping the preview opens the settings dialog. The confirm button and the dialog's print
        // action both go through print().
        dataBinding.previewContainer.setOnClickListener(DebouncedClickListener {
            mPreviewDialog.show()
        })

        dataBinding.bottomBarBinding.btnConfirm.setOnClickListener(DebouncedClickListener {
            print()
        })
    }

    private fun initPreviewDialog() {
        mPreviewDialog =
            PrintPreviewBottomSheetDialog(requireContext(), LantalixPrinPreviewtMode.printKnowsPreview)

        // lastLength records the dialog's length for every mode, although only Custom mode saves
        // it.
        mPreviewDialog.setDirectionChangeListener { mode, length ->
            lantalixPrintDirectionMode = mode
            this.lastLength = length.toInt()
            when (mode) {
                // Origin restores the vertical layout. Custom uses the length passed in. Every
                // other mode uses its own modelCode as the length.
                LantalixPrintDirectionMode.Origin -> {
                    //竖打时
                    mIsOrigin = true
                    resetToOrigin()
                }
                LantalixPrintDirectionMode.Custom -> {
                    //自定义长度设置为当前长度
                    mIsOrigin = false
                    switchToHorizontal(length)
                }
                else -> {
                    //切换长度时
                    mIsOrigin = false
                    switchToHorizontal(mode.modelCode.toFloat())
                }
            }
        }
        mPreviewDialog.setPrintListener { _, _ ->
            print()
        }

        mPreviewDialog.setWidthChangeListener { width ->
            if (width != 0 && viewModel.printWidth.value != width) {
                viewModel.printWidth.value = width
            }
        }

        // Toggles the question text in the page by script, then remeasures once the script has
        // run, because the content height changes.
        mPreviewDialog.setWrongIssueQuestionChangeListener { isChecked ->
            dataBinding.webView.evaluateJs("javascript:window.lantalixWeb.knowledgeQuestionShowQuestion(${if (isChecked) 1 else 0})") {
                onContentChanged()
            }
        }

        // Same for the answers: toggle by script, then remeasure.
        mPreviewDialog.setWrongIssueAnswerChangeListener { isChecked ->
            dataBinding.webView.evaluateJs("javascript:window.lantalixWeb.knowledgeQuestionShowAnswer(${if (isChecked) 1 else 0})") {
                onContentChanged()
            }
        }

        mPreviewDialog.setPrintCountChangeListener {
            this.mCount = it
        }

        // The density mode also sets how strongly the overlay dims the preview.
        mPreviewDialog.setDensityChangeListener { densityMode ->
            mDensity = densityMode.modelCode
            updateMaskAlpha()
        }
        // Refreshes the bottom bar from the dialog's settings when it closes.
        mPreviewDialog.setOnDismissListener {
            dataBinding.bottomBarBinding.tvTagNote.setText(mPreviewDialog.getPrintSettingsText())
            dataBinding.bottomBarBinding.tvBottomNote.setText(mPreviewDialog.getPreviewInfoText())
        }

        mPreviewDialog.setRippedPaperChangeListener { rippedIsChecked ->
            mEnableRippedPaper = rippedIsChecked
        }
    }

    private fun updateMaskAlpha() {
        // Density 0 dims most (alpha 0.5), 1 dims less (0.3) and 2 not at all. Any other code
        // leaves the alpha as it was.
        when (mDensity) {
            0 -> {
                dataBinding.overlayView.alpha = 0.5f
            }
            1 -> {
                dataBinding.overlayView.alpha = 0.3f
            }
            2 -> {
                dataBinding.overlayView.alpha = 0.0f
            }
        }
    }

    private fun initRippedPaperDialog() {
        mRippedPaperDialog =
            CommonDialogFragment.newNormalInstance(R.layout.dialog_ripped_paper_tips).apply {
                // Not cancelable, so the user must choose next page or cancel before the job
                // continues.
                isCancelable = false
                setOnViewCreateListener { view ->
                    val currentPage =
                        view.findViewById<TextView>(R.id.text_view_current_page).apply {
                            // The page counter starts as strip index plus one, over strips times
                            // copies. For example, 3 strips and 2 copies show 1 of 6.
                            text = StringUtils.getString(
                                R.string.current_page_totel_page,
                                mCurrentPrintIndex + 1,
                                viewModel.horizontalBitmaps.size * mCount
                            )
                        }
                    val cancel = view.findViewById<TextView>(R.id.text_view_cancel)
                    val nextPage = view.findViewById<TextView>(R.id.text_view_next_page)
                    // Prints the strip at mCurrentPrintIndex, which onPrintFinish has already
                    // advanced.
                    nextPage.setOnClickListener {
                        printHorizontal(mCurrentPrintIndex)
                    }
                    cancel.setOnClickListener {
                        // Cancel ends the pauses. The flag makes onPrintFinish continue on its
                        // own, and the current strip is printed right away.
                        mIsRippedCanceled = true
                        mRippedPaperDialog!!.dismissDialog()
                        printHorizontal(mCurrentPrintIndex)
                        ToastUtils.showShort(R.string.go_on_printing)
                    }
                }
            }
    }

    private fun switchToHorizontal(customLength: Float, ) {
        // The length is kept so later remeasurements and the print path reuse it.
        this.mCurrentLength = customLength
        // Horizontal mode shows the split-line fence and the side sawtooth edges and hides the top
        // and bottom ones. resetToOrigin does the reverse.
        dataBinding.horizontalFenceView.setVisibility(View.VISIBLE)
        dataBinding.rightSawtoothView.setVisibility(View.VISIBLE)
        dataBinding.leftSawtoothView.setVisibility(View.VISIBLE)
        dataBinding.bottomSawtoothView.setVisibility(View.GONE)
        dataBinding.topSawtoothView.setVisibility(View.GONE)

        val allWidth = mVerticalContentWidth * 1.0f
        val realAllWidth = viewModel.printWidth.value!! * 1.0f
        // r converts printer dots into on-screen pixels.
        val r = allWidth / realAllWidth * 1.0f
        val allPixelsWidth = PrinterManager.getBytesPerLine().toFloat()

        //当前长度
        val labelCount = customLength
        // Example: content width 984, print width 1248, 72 bytes per line and length 40. Then r is
        // about 0.788, and the WebView is set to 2270 px wide.
        val webViewWidth = labelCount * allPixelsWidth * r
        PrintUtils.setViewWidth(dataBinding.webView, (webViewWidth.toInt()))

        // Posted so the capture runs on a later main-thread turn, after the width change has been
        // applied.
        mWebView.post {
            val printWidth = viewModel.printWidth.value!!
            val dotsPerPixel = (labelCount * allPixelsWidth * 1.0f / webViewWidth) * 1.0f
            // dotsPerPixel reduces to realAllWidth / allWidth, so scaleR works out to mVerticalContentWidth
            // as long as printWidth has not changed since the outer read. The green split lines
            // therefore fall once per content width of on-screen pixels.
            val scaleR = printWidth.toFloat() / dotsPerPixel
            //截取coloredBmp
            PrintUtils.captureWebViewBitmap(mWebView).subscribe(
                { bitmap ->
                    val splitPositions = BitmapImageUtils.getSplitPositions(bitmap, scaleR.toInt())
                    // Split positions from the capture are drawn as green lines. Their count
                    // decides the horizontal print length.
                    dataBinding.horizontalFenceView.setLinesAndColor(splitPositions, Color.GREEN)
                    // The capture is needed only for the positions, so it is recycled before
                    // measuring.
                    bitmap.recycle()
                    caculatePrintLength()
                },
                {
                    LogUtils.e(it.message)
                    it.printStackTrace()
                }
            )
        }
    }

    private fun resetToOrigin() {
        dataBinding.horizontalFenceView.setVisibility(View.GONE)
        dataBinding.rightSawtoothView.setVisibility(View.GONE)
        dataBinding.leftSawtoothView.setVisibility(View.GONE)
        dataBinding.bottomSawtoothView.setVisibility(View.VISIBLE)
        dataBinding.topSawtoothView.setVisibility(View.VISIBLE)
        // Restores the vertical WebView width before its height is measured again.
        PrintUtils.setViewWidth(dataBinding.webView, mVerticalContentWidth)
        caculatePrintLength()
    }

    /**
     * Called after content toggles. It reruns whichever measurement the current direction needs.
     */
    private fun onContentChanged() {
        if (mIsOrigin) {
            caculatePrintLength()
        } else {
            switchToHorizontal(mCurrentLength)
        }
    }

    fun caculatePrintLength() {
        if (mIsOrigin) {
            // Posted to the WebView's main-thread queue, so the script runs after the current work
            // finishes.
            mWebView.post {
                // 获取WebView的高度
                mWebView.evaluateJavascript("javascript:document.body.getBoundingClientRect().height") { result ->
                    try {
                        // An empty script result gives up silently. A non-numeric result makes
                        // toFloat throw, and the error is logged by the catch below.
                        if (TextUtils.isEmpty(result)) {
                            return@evaluateJavascript
                        }
                        // The script returns CSS pixels. Multiplying by display density gives
                        // device pixels; for example, 1200 at density 3 is 3600.
                        val density = this.resources.displayMetrics.density
                        val height = result.toFloat() * density
                        // A zero width or height skips the update, leaving printLength unchanged.
                        if (mWebView.width != 0 && height != 0f) {
                            viewModel.calculatePrintLength(mWebView.width, height.toInt())
                        }
                    } catch (e: Throwable) {
                        LogUtils.e(e.message)
                    }
                }
            }
        } else {
            // Gives one segment more than there are split lines, each mCurrentLength long. For
            // example, 2 lines at length 40 give 120.
            val printLength = ((dataBinding.horizontalFenceView.lines.size + 1) * mCurrentLength).toInt()
            viewModel.printLength.value = printLength
        }
    }

    private fun getHorizontalBmps(): Single<MutableList<Bitmap>> {
        // The progress dialog appears as soon as this is called. The capture itself starts only
        // when the returned Single is subscribed.
        showCustomProgressDialog(R.string.processing)
        val call = Single.create<MutableList<Bitmap>> {
            PrintUtils.captureWebViewBitmap(mWebView).subscribe(
                { bitmap ->
                    if (bitmap != null && bitmap.width > 0 && bitmap.height > 0) {
                        // Scales the capture so its width is mCurrentLength times bytes per line.
                        // For example, 40 × 72 = 2880 px from a 2270 px capture gives a scale of
                        // about 1.27.
                        val printWidth = PrinterManager.getBytesPerLine()
                        val scale = (mCurrentLength * printWidth) * 1f / bitmap.width * 1f
                        val bitmapMatrix =
                            ImageUtils.scale(bitmap, scale, scale, true)
                        val copy = Bitmap.createBitmap(
                            bitmapMatrix.width,
                            bitmapMatrix.height,
                            Bitmap.Config.ARGB_8888
                        )
                        // Converts the scaled capture into the ARGB_8888 copy. All further work
                        // runs in the conversion's completion callback.
                        BitmapConverter.convert(
                            requireActivity(),
                            bitmapMatrix,
                            copy,
                            null
                        ) {
                            bitmapMatrix.recycle()
                            val printWidth = viewModel.printWidth.value!!
                            // Cuts the converted bitmap into rectangles sized by the print width.
                            // Each region is then rotated 90 degrees about its centre and combined
                            // by the view model into a printable strip.
                            val rects =
                                viewModel.getBitmapRects(copy, printWidth)
                            val decodeRegions = BitmapUtils2.decodeRegions(
                                copy,
                                rects
                            )
                            // The full converted copy is recycled once its regions have been
                            // taken, as the scaled bitmap was just before.
                            copy.recycle()
                            for (i in decodeRegions.indices) {
                                val region = decodeRegions[i]
                                val rotatedRegion = ImageUtils.rotate(
                                    region,
                                    90,
                                    region.width / 2f,
                                    region.height / 2f,
                                    true
                                )
                                val finalBitmap = viewModel.getCombinedBmp(rotatedRegion)
                                decodeRegions[i] = finalBitmap
                            }
                            // Regions are replaced in place, so list order is printing order. The
                            // progress dialog closes after the list is emitted.
                            it.onSuccess(decodeRegions)
                            dismissCustomProgressDialog()
                        }
                    }
                },
                { e ->
                    dismissCustomProgressDialog()
                    // On capture failure, the progress dialog is closed and the error is passed on
                    // to the subscriber.
                    e.printStackTrace()
                    it.onError(e)
                })
        }
        return call
    }

    /**
     * Handles device-name events on the main thread. It updates the title button and may change
     * printWidth.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateDeviceName(event: Event.UpdateDeviceNameEvent?) {
        // With no printer the button shows the add-device label; otherwise it shows the firmware
        // version.
        val current = PrinterManager.getCurrentPrinter()
        if (current == null) {
            dataBinding.titleBar.setRightTxtBtn(getString(R.string.add_device))
        } else {
            dataBinding.titleBar.setRightTxtBtn(current.firmwareVersion)
        }

        // A ready printer takes the stored width, or 1248 when none is stored. Otherwise the width
        // comes from PrinterStateManager.
        val printerWidth = if (PrinterManager.isCurrentReady()) {
           KeyValueStore.getInt(
                "L3_PRINT_WIDTH",
                1248
            )
        } else {
            PrinterStateManager.getPrinterWidth()
        }

        // Only a nonzero, changed width is written, and that triggers the printWidth observer.
        if (printerWidth != 0 && viewModel.printWidth.value != printerWidth) {
            viewModel.printWidth.value = printerWidth
        }
    }

    private fun print() {
        // A WebView with no size has nothing to capture, so a toast is shown instead.
        if (mWebView.height <= 0 || mWebView.width <= 0) {
            ToastHelper.showToastRes(R.string.no_content_print)
            return
        }

        // Without a printer, the user is sent to connect one and nothing prints.
        if (PrinterManager.getCurrentPrinter() == null) {
            ConnectDeviceActivity.startActivity(requireActivity())
        } else {
            trackEventBasic(requireContext(), "L_真题库_试题立即打印")
            // Records a print for this question id before printing starts.
            viewModel.updateQuestionPrintCount(requireArguments()
                .getInt(QUESTION_ID))
            if (mIsOrigin) {
                mWebView.post {
                    //截取coloredBmp
                    PrintUtils.captureWebViewBitmap(mWebView).subscribe(
                        {
                            // Vertical mode converts the whole capture into a new ARGB_8888 bitmap
                            // and prints it as one job. The original capture is recycled in the
                            // conversion callback.
                            val copy =
                                Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888)
                            BitmapConverter.convert(
                                requireActivity(),
                                it,
                                copy,
                                null
                            ) {
                                it.recycle()
                                printBitmap(copy)
                            }
                        },
                        {
                            ToastUtils.showShort("生成图片失败")
                            it.printStackTrace()
                        })
                }
            } else {
                // Old strips are freed before new ones are built.
                viewModel.releaseHorizontalBitmaps()
                getHorizontalBmps().subscribe({
                    viewModel.horizontalBitmaps = it
                    // The tear-off dialog appears only when the option is on and there is more
                    // than one strip. The first strip prints either way.
                    if (mEnableRippedPaper && viewModel.horizontalBitmaps.size > 1) {
                        mRippedPaperDialog!!.show(parentFragmentManager, "")
                    }
                    // Printing starts from mCurrentPrintIndex, and onPrintFinish advances it after
                    // each strip.
                    printHorizontal(mCurrentPrintIndex)
                }, {
                    it.printStackTrace()
                }).isDisposed
            }
        }
    }

    private fun printHorizontal(index: Int) {
        // An index past the last strip does nothing, which ends the sequence.
        if (index >= viewModel.horizontalBitmaps.size) return
        val length = viewModel.horizontalBitmaps[index]
        printBitmap(length)
    }

    fun printBitmap(bitmap: Bitmap) {
        // Vertical mode uses the measured printLength, or 10 if none exists yet. Horizontal mode
        // uses mCurrentLength plus 10; for example, 40 gives 50.
        val length =
            if (mIsOrigin) (viewModel.printLength.value ?: 10) else (mCurrentLength.toInt() + 10)
        // PrintLengthChecker receives copies, length and width, and checkAndPrint runs the block.
        // The direction is saved only then, just before the job is built.
        PrintLengthChecker(
            parentFragmentManager, mCount, length, viewModel.printWidth.value!!
        ) {
            savePrintDirection(mIsOrigin)
            PrintJob.Builder(requireContext())
                .setModeIndex(mHalftone)
                .setDensityLevel(mDensity)
                .setCopies(mCount)
                .setLabelCount(length)
                .setTemplateId("15")
                .setOnFinish {
                    // Each finished job drives the next step: closing the screen or moving to the
                    // next strip.
                    onPrintFinish()
                }
                .setProgressListener { progress ->
                    updateRippedDialogText(progress)
                }
                .setBitmap(bitmap)
                .build().printAsync(null)
        }.checkAndPrint()
    }

    private fun savePrintDirection(origin: Boolean) {
        // Stores the direction and the mode code. The custom length is stored only in Custom mode.
        KeyValueStore.putBoolean("KNOWS_QUESTION_DIRECTION_VERTICAL", origin)
        KeyValueStore.putInt("KNOWS_QUESTION_LAST_LENGTH",lantalixPrintDirectionMode.modelCode)
        if (lantalixPrintDirectionMode == LantalixPrintDirectionMode.Custom) {
            KeyValueStore.putInt("KNOWS_QUESTION_CUSTOM_LENGTH", lastLength)
        }
    }

    private fun onPrintFinish() {
        if (mIsOrigin) {
            // Vertical printing is a single job, so finishing it closes the activity.
            requireActivity().finish()
        } else {
            // Moves to the next strip. Once the index passes the last strip, the activity closes;
            // for example, with 3 strips it closes after the third finishes.
            mCurrentPrintIndex++
            if (mCurrentPrintIndex + 1 > viewModel.horizontalBitmaps.size) {
                requireActivity().finish()
                return
            }
        }
        // Without tear-off pauses, or after they were cancelled, the next strip prints at once.
        // Otherwise printing waits for the dialog's next-page button.
        if (!mEnableRippedPaper || mIsRippedCanceled) {
            printHorizontal(mCurrentPrintIndex)
        }
    }

    private fun updateRippedDialogText(progress: Int) {
        // Only the tear-off dialog shows this counter.
        if (!mEnableRippedPaper) return
        // The page counter is updated on the main thread
        MainScope().launch {
            mRippedPaperDialog?.view?.apply {
                findViewById<TextView>(R.id.text_view_current_page)?.apply {
                    // For strip index 0, the progress value is shown as is. Later strips add index
                    // times copies; for example, index 1, 2 copies and progress 1 show 3, over
                    // strips times copies.
                    text = StringUtils.getString(
                        R.string.current_page_totel_page,
                        if (mCurrentPrintIndex == 0) progress else ((mCurrentPrintIndex * mCount) + progress),
                        viewModel.horizontalBitmaps.size * mCount
                    )
                }
            }
        }
    }
}
