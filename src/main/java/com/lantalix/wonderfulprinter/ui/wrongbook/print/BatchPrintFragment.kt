/*
 * Previews a batch of wrong-book questions and prints them one at a time. The question list comes
 * from the fragment arguments. In onInit a WebView-backed adapter renders each question to a
 * cached image and reports when all are done, so the view model can compute the expected print
 * length. The preview dialog's listeners change copies, density, width and which parts of a
 * question are shown; a visibility change rewrites a JavaScript string and makes the adapter
 * render again. Printing walks mCurrentPrintIndex through the list: printByIndex waits for that
 * item's image, converts it and sends it to a PrintJob. When a job finishes, onPrintFinish either
 * prints the next item at once or waits for the paper-tear dialog, skipping blank pages and
 * backing out after the last item.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.print

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.printersdk.PrinterManager
import com.lantalix.wonderfulprinter.databinding.FragmentBatchPrintBinding
import com.lantalix.wonderfulprinter.entity.LantalixPrinPreviewtMode
import com.lantalix.wonderfulprinter.entity.WrongBookEntityNew
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener
import com.lantalix.wonderfulprinter.foundation.utils.KeyValueStore
import com.lantalix.wonderfulprinter.foundation.utils.PrintLengthChecker
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager
import com.lantalix.wonderfulprinter.repository.legacy.db.Event
import com.lantalix.wonderfulprinter.ui.device.ConnectDeviceActivity
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment
import com.lantalix.wonderfulprinter.widget.PrintPreviewBottomSheetDialog

import imaging.BitmapConverter

import kotlin.math.roundToInt

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import printing.PrintJob

import util.TimeUtils

class BatchPrintFragment : BaseFragment<BatchPrintViewModel, FragmentBatchPrintBinding>() {



    /**
     * Created in onInit and read again in onDestroy, so onInit must have run before the fragment
     * is destroyed.
     */
    private lateinit var batchPictureAdapter: BatchAdapter

    /**
     * Filled by initData from the arguments; the code after onInit dereferences it with !!, so it
     * must not be null from then on.
     */
    var issueList: ArrayList<WrongBookEntityNew>? = null
    /**
     * Sent to PrintJob as the mode index; nothing shown here changes it from 0.
     */
    var mHalftone = 0
    /**
     * Lets observe skip the first printWidth emission, because onInit has already set the
     * adapter's text size from that width.
     */
    private var isFirstInit = true
    lateinit var mPreviewDialog: PrintPreviewBottomSheetDialog

    // 当前打印数量
    private var mCount = 1

    // 打印浓度
    private var mDensity = 1

    // 当前打印的是第几份(itemIndex)
    private var mCurrentPrintIndex = 0

    // 打印切纸提示
    private var mRippedPaperDialog: CommonDialogFragment? = null

    // 是否使用切纸提示
    private var mEnableRippedPaper = true

    // 是否取消打印切纸提示
    private var mIsRippedCanceled = false

    // 打印批次号
    private var mUuid = ""

    /**
     * Visibility flags per part, 1 shown and 0 hidden, kept in step with the matching calls in
     * totalJsCode and handed to the adapter in onInit.
     */
    var contentVisibleMap: HashMap<String, Int> = hashMapOf(
        "Title" to 1,            //题号
        "Analysis" to 1,         //解析
        "Answer" to 1,           //答案
        "Labels" to 0,           //题目标签
        "Remark" to 1,           //备注
        "Knowledge" to 1         //试题中知识点
    )

    /**
     * Script the adapter runs on reload: one show flag per part, then the preview call. Listeners
     * flip a flag by text replacement. For example, turning labels on replaces
     * "wrongbookShowQuestionLabels(0)" with "wrongbookShowQuestionLabels(1)"; if the flag already
     * has the requested value, replace finds nothing and the string stays the same.
     */
    private var totalJsCode = "window.lantalixWeb.wrongbookShowQuestionTitle(1);" + //题号
            "window.lantalixWeb.wrongbookShowQuestionAnalysis(1);" + //解析
            "window.lantalixWeb.wrongbookShowQuestionAnswer(1);" + //答案
            "window.lantalixWeb.wrongbookShowQuestionLabels(0);" + //题目标签
            "window.lantalixWeb.wrongbookShowQuestionRemark(1);"  + //备注
            "window.lantalixWeb.wrongbookShowQuestionKnowledge(1);"  + //试题中知识点
            "window.lantalixWeb.wrongbookPrintPreview()"

    /**
     * Set when the blank-page path has already reached the end and backed out, so print() does not
     * then show the tear dialog on a screen that is closing.
     */
    private var hasBacked = false

    companion object {
        private const val ISSUE_LIST = "ISSUE_LIST"
        /**
         * The list is stored as Serializable under ISSUE_LIST; initData reads it back with a safe
         * cast, so a value of another type becomes null.
         */
        fun newInstance(picUrlList: ArrayList<WrongBookEntityNew>): BatchPrintFragment {
            val fragment = BatchPrintFragment()
            val args = Bundle()
            args.putSerializable(ISSUE_LIST, picUrlList)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must run before any WebView is created, so the WebView draws the whole document and not
        // only its visible part; the adapter's full-page images depend on this.
        WebView.enableSlowWholeDocumentDraw()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Undoes onInit: unregisters from EventBus and releases the dialog, the WebView and the
     * adapter.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        mPreviewDialog.release()
        dataBinding.hyWebView.destroyWebView()
        batchPictureAdapter.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    private fun initData() {

        @Suppress("UNCHECKED_CAST")
        val serializableExtra =
            arguments?.getSerializable(ISSUE_LIST) as? ArrayList<WrongBookEntityNew>
        issueList = serializableExtra

    }

    /**
     * initData must come first, because the adapter is built from issueList. The dialog listeners
     * set up earlier refer to batchPictureAdapter, but they fire only on user action, after it has
     * been assigned.
     */
    override fun onInit() {
        initData()
        initComonTitleBar()
        initPreviewDialog()
        initBottomContainer()
        initRippedPaperDialog()

        EventBus.getDefault().register(this)
        batchPictureAdapter = BatchAdapter(dataBinding.hyWebView, issueList!!)
        // printWidth must already hold a value here, otherwise !! throws.
        var printWidth = viewModel.printWidth.value!!
        batchPictureAdapter.textSize = PrintUtils.scaleForPaperWidth(125, printWidth)
        batchPictureAdapter.contentVisibleMap = contentVisibleMap
        dataBinding.recyclerView.adapter = batchPictureAdapter
        // Once every item is rendered, the image paths and blank flags go to the view model, which
        // publishes printLength for observe.
        batchPictureAdapter.setOnAllCompletedListener {
            viewModel.caculatePrintLength(
                batchPictureAdapter.picPathCacheMap,
                batchPictureAdapter.isWhiteBmpMap
            )
        }
        updateMaskViewAlpha()
    }

    private fun initRippedPaperDialog() {

        // Not cancelable, so the dialog closes only through its buttons or through code.
        mRippedPaperDialog =
            CommonDialogFragment.newNormalInstance(R.layout.dialog_ripped_paper_tips)
        mRippedPaperDialog!!.setCancelable(false)
        mRippedPaperDialog!!.setOnViewCreateListener { dialogView ->
            val tvCurPage = dialogView.findViewById<TextView>(R.id.text_view_current_page)
            tvCurPage.text = "打印中"
            val tvNextPage = dialogView.findViewById<TextView>(R.id.text_view_next_page)
            val tvCancel = dialogView.findViewById<TextView>(R.id.text_view_cancel)
            // onPrintFinish has already advanced mCurrentPrintIndex, so this prints the following
            // item.
            tvNextPage.setOnClickListener {
                printByIndex(mCurrentPrintIndex)
            }
            // After cancel, mIsRippedCanceled stays true, and onPrintFinish prints every remaining
            // item without pausing.
            tvCancel.setOnClickListener {
                mIsRippedCanceled = true
                mRippedPaperDialog!!.dismissDialog()
                printByIndex(mCurrentPrintIndex)
            }
        }
    }

    /**
     * Example with 3 items: after index 2 finishes, the index becomes 3, which is greater than 2,
     * so the dialog closes and the screen backs out. Before that, if the prompt is enabled and not
     * cancelled, nothing is printed until the user taps next.
     */
    private fun onPrintFinish() {
        mCurrentPrintIndex++
        if (mCurrentPrintIndex > issueList!!.size - 1) {
            mRippedPaperDialog?.dismissDialog()
            requireActivity().onBackPressed()
        } else if (!mEnableRippedPaper || mIsRippedCanceled) {
            printByIndex(mCurrentPrintIndex)
        }
    }

    private fun initPreviewDialog() {

        mPreviewDialog = PrintPreviewBottomSheetDialog(requireContext(), LantalixPrinPreviewtMode.PrintBatch)
        mPreviewDialog.setPrintListener { _, _ ->
            print()
        }
        // A width of 0 is ignored, and only a different width is posted, because posting a
        // LiveData value notifies observers even when it has not changed, and observe would reload
        // every item.
        mPreviewDialog.setWidthChangeListener { width ->
            if (width == 0) {
                return@setWidthChangeListener
            }
            var printWidth = viewModel.printWidth.value
            if (printWidth == null || printWidth != width) {
                viewModel.printWidth.value = width
            }
        }
        mPreviewDialog.setPrintCountChangeListener { count ->
            mCount = count
        }
        // Density is stored as modelCode; it is passed to the next PrintJob and sets the preview
        // mask.
        mPreviewDialog.setDensityChangeListener { data ->
            mDensity = data.modelCode
            updateMaskViewAlpha()
        }
        // Copies the dialog's summary texts to the bottom bar when the dialog closes.
        mPreviewDialog.setOnDismissListener {
            dataBinding.printPreviewBottom.tvPrintTag.text = mPreviewDialog.getTitleText()
            dataBinding.printPreviewBottom.tvPreviewTitle.text = mPreviewDialog.getCountText()
        }

        mPreviewDialog.setRippedPaperChangeListener { enable -> mEnableRippedPaper = enable }

        // isVisible and isInVisible are always opposites. For example, false gives isVisible 0 and
        // isInVisible 1, so "(1)" becomes "(0)". The map is updated and every item is rendered
        // again. The five listeners below follow the same pattern.
        mPreviewDialog.setWrongIssueQuestionChangeListener {
            val isVisible = if (it) 1 else 0
            val isInVisible = if (!it) 1 else 0
            totalJsCode = totalJsCode.replace(
                "wrongbookShowQuestionTitle($isInVisible)",
                "wrongbookShowQuestionTitle($isVisible)"
            )
            contentVisibleMap["Title"] = isVisible
            batchPictureAdapter.reload(totalJsCode)
        }
        mPreviewDialog.setWrongIssueAnalysisChangeListener {
            val isVisible = if (it) 1 else 0
            val isInVisible = if (!it) 1 else 0
            totalJsCode = totalJsCode.replace(
                "wrongbookShowQuestionAnalysis($isInVisible)",
                "wrongbookShowQuestionAnalysis($isVisible)"
            )
            contentVisibleMap["Analysis"] = isVisible
            batchPictureAdapter.reload(totalJsCode)
        }
        mPreviewDialog.setWrongIssueAnswerChangeListener {
            val isVisible = if (it) 1 else 0
            val isInVisible = if (!it) 1 else 0
            totalJsCode = totalJsCode.replace(
                "wrongbookShowQuestionAnswer($isInVisible)",
                "wrongbookShowQuestionAnswer($isVisible)"
            )
            contentVisibleMap["Answer"] = isVisible
            batchPictureAdapter.reload(totalJsCode)
        }
        mPreviewDialog.setWrongDetailTagChangeListener {
            val isVisible = if (it) 1 else 0
            val isInVisible = if (!it) 1 else 0
            totalJsCode = totalJsCode.replace(
                "wrongbookShowQuestionLabels($isInVisible)",
                "wrongbookShowQuestionLabels($isVisible)"
            )
            contentVisibleMap["Labels"] = isVisible
            batchPictureAdapter.reload(totalJsCode)
        }
        mPreviewDialog.setWrongDetailIdeaChangeListener {
            val isVisible = if (it) 1 else 0
            val isInVisible = if (!it) 1 else 0
            totalJsCode = totalJsCode.replace(
                "wrongbookShowQuestionRemark($isInVisible)",
                "wrongbookShowQuestionRemark($isVisible)"
            )
            contentVisibleMap["Remark"] = isVisible
            batchPictureAdapter.reload(totalJsCode)
        }
        mPreviewDialog.setWrongDetailKnowsChangeListener {
            val isVisible = if (it) 1 else 0
            val isInVisible = if (!it) 1 else 0
            totalJsCode = totalJsCode.replace(
                "wrongbookShowQuestionKnowledge($isInVisible)",
                "wrongbookShowQuestionKnowledge($isVisible)"
            )
            contentVisibleMap["Knowledge"] = isVisible
            batchPictureAdapter.reload(totalJsCode)
        }
    }

    private fun initBottomContainer() {
        // Fixed starting summary; it is replaced by the dialog's text the first time the dialog is
        // dismissed.
        dataBinding.printPreviewBottom.tvPrintTag.text = "适中 | 题目 | 解答 | 分析"
        dataBinding.printPreviewBottom.tvPrintTag.setTextAppearance(
            requireContext(), R.style.text_666666_17sp
        )
        dataBinding.printPreviewBottom.tvPrintTag.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        dataBinding.printPreviewBottom.root.setOnClickListener(DebouncedClickListener {
            mPreviewDialog.show()
        })
        // The print button and the dialog's print listener both go through print().
        dataBinding.printPreviewBottom.btnPrint.setOnClickListener(DebouncedClickListener {
            print()
        })
    }

    private fun initComonTitleBar() {
        dataBinding.titleBar.setRightBtnOnclickListener(DebouncedClickListener {
            ConnectDeviceActivity.startActivity(requireActivity())
        })
        // With no current printer, a reconnect to the last printer is started and "searching" is
        // shown; updateDeviceName updates the title when the event arrives.
        val device = PrinterManager.getCurrentPrinter()  //获取打印机
        if (device == null) {
            PrinterManager.autoConnectLastPrinter().subscribe()
            dataBinding.titleBar.setRightTxtBtn(getString(R.string.searching_device))
        } else {
            dataBinding.titleBar.setRightTxtBtn(device.firmwareVersion)
        }
    }

    // 刷新打印机信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateDeviceName(event: Event.UpdateDeviceNameEvent?) {
        // 查找当前有没有打印机
        val device = PrinterManager.getCurrentPrinter()
        if (device == null) {
            dataBinding.titleBar.setRightTxtBtn(StringUtils.getString(R.string.add_device))
        } else {
            dataBinding.titleBar.setRightTxtBtn(device.firmwareVersion)
        }
        // A ready printer uses the stored L3_PRINT_WIDTH (default 1248); otherwise the width comes
        // from PrinterStateManager, and 0 means no width is known.
        val width: Int
        if (PrinterManager.isCurrentReady()) {
            width = KeyValueStore.getInt("L3_PRINT_WIDTH", 1248)
        } else {
            width = PrinterStateManager.getPrinterWidth()
        }
        if (width == 0) {
            return
        }
        var printWidth = viewModel.printWidth.value
        if (printWidth == null || printWidth != width) {
            viewModel.printWidth.value = width
        }
    }
    /**
     * Resumes from mCurrentPrintIndex, which is never reset here, so a later tap continues the
     * batch instead of restarting it.
     */
    private fun print() {
        if (PrinterManager.getCurrentPrinter() == null) {
            ConnectDeviceActivity.startActivity(requireActivity())
            return
        }
        if (issueList == null || issueList!!.isEmpty()) {
            return
        }
        mUuid = TimeUtils.getCurTimeMillis()// 保证每次点击打印都是不同的批次号
        savePrintLog()
        printByIndex(mCurrentPrintIndex)
        // printByIndex runs before this check, so a run of blank pages can already have backed out
        // and set hasBacked by this point.
        if (mEnableRippedPaper) {
            if (issueList!!.size > 1 && hasBacked == false) {
                //只有一项时不提示切纸
                mRippedPaperDialog!!.show(parentFragmentManager, "")
            }
        }
    }

    /**
     * The image for an item is ready when the cache holds more than index entries. For example,
     * index 2 with 2 cached images gives 1 < 2, so a callback retries when the next image is
     * created. valueAt reads by position, so the cache order must match the item order.
     */
    private fun printByIndex(index: Int) {
        if (index > issueList!!.size - 1) return
        if (batchPictureAdapter.picPathCacheMap.size() - 1 < index) {
            batchPictureAdapter.setOnBmpCreatedLisenter { printByIndex(index) }//等待图片生成
            return
        }
        // Clears the retry callback so that later image completions do not start printing again.
        batchPictureAdapter.setOnBmpCreatedLisenter(null)

        // == false on a nullable Boolean is false for null, so an item with no recorded flag takes
        // the blank branch.
        if (batchPictureAdapter.isWhiteBmpMap[index] == false) {
            val picPath = batchPictureAdapter.picPathCacheMap.valueAt(index)

            val bmpFullPage = BitmapFactory.decodeFile(picPath)

            // An RGB_565 target of the same size; the converter fills it asynchronously, and its
            // callback frees the source and prints the result.
            val result = Bitmap.createBitmap(bmpFullPage.width,bmpFullPage.height,Bitmap.Config.RGB_565)

            BitmapConverter.convert(requireActivity(), bmpFullPage, result, null) {
                bmpFullPage.recycle()
                printBitmap(result)
            }
        } else {
            // A blank item is skipped without a print job; if it was the last item, the screen
            // backs out and shows a toast instead.
            mCurrentPrintIndex++
            if (mCurrentPrintIndex > issueList!!.size - 1) {
                mRippedPaperDialog!!.dismissDialog()
                requireActivity().onBackPressed()
                hasBacked = true
                ToastUtils.showShort("无内容,不执行打印")
                return
            }
            printByIndex(mCurrentPrintIndex)
        }
    }

    private fun printBitmap(bmpPrint: Bitmap) {
        // Example: a 624-pixel-wide image with a print width of 1248 gives a scale of 0.5, so a
        // height of 2000 becomes 4000 lines. If getBytesPerLine() returned 100, expectedLength
        // would be 40.
        val scale = bmpPrint.width * 1f / viewModel.printWidth.value!!
        val dpi = viewModel.printWidth.value!!
        val expectedLength =
            ((bmpPrint.height * 1f / scale) / PrinterManager.getBytesPerLine()).roundToInt()

        val fm = parentFragmentManager
        val count = mCount

        // The job is only built here. onFinish moves on to the next item, and progress updates the
        // tear dialog.
        val printJob = Runnable {
            val mPrintJob = PrintJob.Builder(requireContext())
                .setModeIndex(mHalftone)
                .setDensityLevel(mDensity)
                .setCopies(mCount)
                .setLabelCount(expectedLength + PrinterManager.getSpeedLevel())
                .setTemplateId("5")
                .setDeviceCode(mUuid)
                .setCancelable(false)
                .setOnFinish { onPrintFinish() }
                .setProgressListener { i -> updateRippedDialogText(i) }
                .setBitmap(bmpPrint)
                .build()
            mPrintJob.printAsync(null)
        }

        // The job is not started directly; it goes as a Runnable to PrintLengthChecker together
        // with the copies, the length and the width.
        PrintLengthChecker(fm, count, expectedLength, dpi, printJob).checkAndPrint()
    }

    /**
     * Joins ids with commas and no trailing comma, for example ids 7, 9 and 12 give "7,9,12";
     * print() returns before this for an empty list.
     */
    private fun savePrintLog() {
        val codeBuilder = StringBuilder()
        for ((index, data) in issueList!!.withIndex()) {
            codeBuilder.append(data.id)

            if (index != issueList!!.size - 1) {
                codeBuilder.append(",")
            }
        }
        viewModel.savePrintLog(codeBuilder.toString())
    }

    private fun updateRippedDialogText(i: Int) {
        if (mEnableRippedPaper) {
            // Runs on the main dispatcher, so the dialog view is touched on the main thread
            // whichever thread reports progress.
            MainScope().launch {
                val view = mRippedPaperDialog?.view
                if (view != null) {
                    val textView = view.findViewById<TextView>(R.id.text_view_current_page)
                    textView?.text = "打印中"
                }
            }
        }
    }

    override fun observe() {
        // The length is shown plus 10, both in the bar and in the dialog; for example, 40 is shown
        // as 50.
        viewModel.printLength.observe(this) {
            val newText =
                StringUtils.getString(R.string.preview_title, mCount.toString()) + "丨" + getString(
                    R.string.expected_length_s,
                    (it + 10).toString()
                )
            dataBinding.printPreviewBottom.tvPreviewTitle.text = newText
            mPreviewDialog.setExpectedLength(it + 10)
        }
        viewModel.printWidth.observe(this) {
            // Skips the first emission; later widths rescale the text and render all items again
            // with the current script.
            if (!isFirstInit) {
                batchPictureAdapter.textSize =
                    PrintUtils.scaleForPaperWidth(
                        125,
                        it
                    )
                batchPictureAdapter.reload(totalJsCode)
            }
            isFirstInit = false;
        }
    }

    //设置蒙版透明度
    fun updateMaskViewAlpha() {
        // Density 0, 1 and 2 map to alpha 0.5, 0.3 and 0; any other value leaves the alpha
        // unchanged.
        if (mDensity == 0) {
            dataBinding.maskView.alpha = 0.5f
        } else if (mDensity == 1) {
            dataBinding.maskView.alpha = 0.3f
        } else if (mDensity == 2) {
            dataBinding.maskView.alpha = 0f
        }
    }

    override fun layoutResourseId(): Int {
        return R.layout.fragment_batch_print
    }

    override fun viewModelClass(): Class<BatchPrintViewModel> {
        return BatchPrintViewModel::class.java
    }
}
