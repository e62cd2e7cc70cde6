/*
 * Shows rendered document pages in a pager so the user can pick which to print and how, then sends
 * the picked pages to the connected printer one after another. The page count, preview bitmaps and
 * print bitmaps come from the document view model chosen in initViewModel; the picked pages live
 * in mCheckedSet as zero-based indices. The bottom-sheet preview dialog and the range picker write
 * settings and selections into fields, and those fields feed both the bottom-bar text and the
 * print jobs. A print run goes print, checkShowMaxLengthDialog, printNextBitmap, printCallback,
 * and then onPrintFinish, which moves mCurrentPrintPosition on through the set. EventBus
 * device-name events reload the printer width and refresh the bitmaps.
 */
package com.lantalix.wonderfulprinter.ui.printdoc

import android.bluetooth.BluetoothAdapter
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import io.reactivex.android.schedulers.AndroidSchedulers
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.printersdk.PrinterManager
import com.lantalix.printersdk.base.Printer
import com.lantalix.wonderfulprinter.anim.ZoomOutPageTransformer
import com.lantalix.wonderfulprinter.entity.LantalixPrintDirectionMode
import com.lantalix.wonderfulprinter.entity.LantalixPrinPreviewtMode
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.base.BaseMutiplePageViewModel
import com.lantalix.wonderfulprinter.foundation.utils.KeyValueStore
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager
import com.lantalix.wonderfulprinter.foundation.utils.ToastHelper
import com.lantalix.wonderfulprinter.foundation.utils.trackEventBasic
import com.lantalix.wonderfulprinter.databinding.FragmentDocPrintPreviewBinding
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.repository.legacy.db.Event
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase
import com.lantalix.wonderfulprinter.ui.device.ConnectDeviceActivity
import com.lantalix.wonderfulprinter.ui.device.ConnectDeviceFragment
import com.lantalix.wonderfulprinter.ui.printdoc.pdf.PdfViewModel
import com.lantalix.wonderfulprinter.ui.printdoc.pdf.ShowPdfActivity
import com.lantalix.wonderfulprinter.ui.printdoc.pdf.ShowPdfFragment
import com.lantalix.wonderfulprinter.ui.printdoc.txt.ShowTxtFragment
import com.lantalix.wonderfulprinter.ui.printdoc.txt.TxtViewModel
import com.lantalix.wonderfulprinter.ui.printdoc.word.ShowWordFragment
import com.lantalix.wonderfulprinter.ui.printdoc.word.WordViewModel
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment
import com.lantalix.wonderfulprinter.widget.CustomDialog
import com.lantalix.wonderfulprinter.widget.DialogBuilder
import com.lantalix.wonderfulprinter.widget.PrintPreviewBottomSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import printing.PrintJob
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import util.TimeUtils
import io.reactivex.schedulers.Schedulers

class DocPrintPreviewFragment() : BaseFragment<BaseDocViewModel, FragmentDocPrintPreviewBinding>() {

    /**
     * initViewModel uses this instance instead of creating a view model. A fragment the system
     * rebuilds through the no-arg constructor takes the document screen's view model instead.
     */
    constructor(baseDocViewModel: BaseDocViewModel) : this() {
        vm = baseDocViewModel
    }

    /**
     * Reads the fragment arguments on first use, so it may only be touched once arguments are set.
     */
    private val isPDF: Boolean by lazy {
        requireArguments().getString(WHERE_FROM) == PDF
    }

    /**
     * Given through the secondary constructor, or filled in by initViewModel when the fragment is
     * rebuilt without it.
     */
    private var vm: BaseDocViewModel? = null
    /**
     * Index into mCheckedSet, not a page number, of the page being printed. It is reset to 0
     * before each run and advanced by onPrintFinish.
     */
    private var mCurrentPrintPosition: Int = 0
    /**
     * Zero-based page indices. A linked set keeps insertion order, so elementAt(n) gives the nth
     * page to print, and pages print in the order they were picked.
     */
    internal val mCheckedSet by lazy {
        linkedSetOf<Int>()
    }

    //可打印宽度需要保存
    //这里只在之前是三代L的打印机的时候才需要保存和修改该参数
    private var mL3PrintWidth: Int = 0
    /**
     * Density level 0, 1 or 2. It drives the mask alpha, the title text and the print job.
     */
    private var mDensity: Int = 0
    private var mHalftone: Int = 0
    /**
     * Estimated print length of one page. Zero means "not measured yet", and the select and
     * copy-count paths then start a new measurement instead of showing a stale figure.
     */
    private var mBitmapHeight: Int = 0
    /**
     * Set when the user leaves the ripped-paper dialog with cancel. From then on onPrintFinish
     * moves to the next page by itself.
     */
    private var mPrintRemainingPaper = false
    /**
     * Becomes true only inside the mPreviewDialog initializer. Other code checks it before
     * touching the dialog so that reading the lazy property does not build the dialog as a side
     * effect.
     */
    private var mPreviewDialogIsInit = false
    /**
     * Passed to each print job as its device code. It is renewed from the clock on every print()
     * call.
     */
    private var mUuid: String = ""
    private var mPrintCount: Int = 1

    /**
     * When true, the run pauses between pages behind mRippedPaperDialog instead of continuing on
     * its own.
     */
    private var hasRippedPaper = false

    private val mDocAdapter: DocPrintAdapter by lazy {
        DocPrintAdapter(viewModel)
    }

    /**
     * currentBitmapLength uses this to hand back the loaded bitmap with its estimated length, or
     * to report that loading failed.
     */
    interface BitmapAndPreviewLengthCallBack {
        fun result(bitmap: Bitmap, bhight: Int)
        fun error()
    }

    override fun viewModelClass(): Class<BaseDocViewModel> {
        return BaseDocViewModel::class.java
    }

    /**
     * A rebuilt fragment has no vm, so one is looked up by the WHERE_FROM argument: PDF from the
     * hosting activity, DOC from the word fragment, and anything else from the txt fragment.
     */
    override fun initViewModel() {
        if (vm == null) {
            vm = when (requireArguments().getString(WHERE_FROM)) {
                PDF -> getSharedViewModelFromActivity(ShowPdfActivity::class.java, ShowPdfFragment::class.java, PdfViewModel::class.java)
                DOC -> getSharedViewModel(ShowWordFragment::class.java, WordViewModel::class.java)
                else -> getSharedViewModel(ShowTxtFragment::class.java, TxtViewModel::class.java)
            }
        }
        viewModel = vm
    }

    /**
     * Confirming goes down the same two branches as checkShowMaxLengthDialog, either the
     * ripped-paper flow or printing straight from position 0. Cancel only closes the dialog and
     * leaves the run unstarted.
     */
    private val mPrintLengthMaxTipDialog: CommonDialogFragment by lazy {
        CommonDialogFragment.newNormalInstance(R.layout.dialog_print_max_length_tip).apply {
            addClickListener(R.id.text_view_ok, {
                mPrintLengthMaxTipDialog.dismiss()
                if (hasRippedPaper) {
                    mCurrentPrintPosition = 0
                    mRippedPaperDialog.show(childFragmentManager, "mRippedPaperDialog")
                } else {
                    mCurrentPrintPosition = 0
                    printNextBitmap(mCurrentPrintPosition)
                }
            }).addClickListener(R.id.text_view_cancel, {
                mPrintLengthMaxTipDialog.dismiss()
            })
        }
    }

    /**
     * Measures only the page at index 0, not the first selected page, and multiplies that by
     * copies and selected pages. A load error ends the run silently.
     */
    private fun checkShowMaxLengthDialog() {
        currentBitmapLength(0, object : BitmapAndPreviewLengthCallBack {
            override fun error() {

            }

            override fun result(bitmap: Bitmap, bhight: Int) {
                when {
                    bhight <= 0 -> {
                        ToastUtils.showShort(R.string.no_content_print)
                    }
                    // Example: length 135, 2 copies and 4 selected pages give 1080, which is above
                    // 1000, so the tip dialog opens before anything prints.
                    bhight * mPrintCount * mCheckedSet.size > 1000 -> {
                        mPrintLengthMaxTipDialog.show(childFragmentManager, "mPrintLengthMaxTipDialog")
                    }
                    hasRippedPaper -> {
                        mCurrentPrintPosition = 0
                        mRippedPaperDialog.show(childFragmentManager, "mRippedPaperDialog")
                    }
                    else -> {
                        mCurrentPrintPosition = 0
                        printNextBitmap(mCurrentPrintPosition)
                    }
                }
            }
        })
    }

    /**
     * Not cancelable, so the user must choose either next page or cancel. Cancel keeps the run
     * going without further pauses.
     */
    private val mRippedPaperDialog: CommonDialogFragment by lazy {
        CommonDialogFragment.newNormalInstance(R.layout.dialog_ripped_paper_tips).apply {
            setCancelable(false)
            setOnViewCreateListener({
                val mTextNextPage = it.findViewById<TextView>(R.id.text_view_next_page)
                val mTextCancel = it.findViewById<TextView>(R.id.text_view_cancel)
                mTextNextPage!!.setOnClickListener {
                    printNextBitmap(mCurrentPrintPosition)
                }
                mTextCancel!!.setOnClickListener {
                    mPrintRemainingPaper = true
                    mRippedPaperDialog.dismiss()
                    printNextBitmap(mCurrentPrintPosition)
                    ToastUtils.showShort(R.string.go_on_printing)
                }
                // Posting onto the view starts the first page once the dialog's view is built. The
                // next-page button then prints each later page.
                mTextNextPage!!.post {
                    printNextBitmap(0)
                }
                // Shows a one-based page number against the total sheet count, which is copies
                // times selected pages.
                it.findViewById<TextView>(R.id.text_view_current_page)!!.text =
                        StringUtils.getString(R.string.current_page_totel_page, mCurrentPrintPosition + 1, mPrintCount * mCheckedSet.size)
            })
        }
    }

    /**
     * labelCount receives the estimated length from currentBitmapLength. The progress listener is
     * moved to the main thread because it touches dialog views.
     */
    private fun printCallback(config: PrintJob.Builder, bitmap: Bitmap, labelCount: Int) {
        val builder = config
                .setModeIndex(mHalftone)
                .setCopies(mPrintCount)
                .setDensityLevel(mDensity)
                .setDeviceCode(mUuid)
                .setStretch(true)
                .setLabelCount(labelCount)
                .setTemplateId("7")
                .setOnFinish {
                    onPrintFinish()
                }
                .setProgressListener {
                    lifecycleScope.launch(Dispatchers.Main) {
                        updateRippedDialogText(it)
                    }
                }
                .setBitmap(bitmap)
        // printAsync returns without waiting for the printer. The next page is started only from
        // the setOnFinish callback.
        val configurer = builder.build()
        configurer.printAsync(null)
    }

    /**
     * Changes the text only while the ripped-paper dialog is showing and its view is visible.
     * Otherwise the progress value is dropped.
     */
    private fun updateRippedDialogText(position: Int) {
        if (hasRippedPaper && mRippedPaperDialog.isVisible) {
            val currentView = mRippedPaperDialog.view
            if (currentView != null && currentView.visibility == View.VISIBLE) {
                val mTextCurrentNumber = currentView.findViewById<TextView>(R.id.text_view_current_page)
                // Example: 2 copies, mCurrentPrintPosition 1, progress 1 gives 1 + 2*1 = 3 out of
                // 2 times the selected count.
                mTextCurrentNumber!!.text = StringUtils.getString(R.string.current_page_totel_page, if (mCurrentPrintPosition == 0) {
                    position
                } else {
                    (position + mPrintCount * mCurrentPrintPosition)
                }, mPrintCount * mCheckedSet.size)
            }
        }
    }


    override fun onDestroy() {
        // Checking the flag avoids building the lazy dialog only to release it.
        if (mPreviewDialogIsInit) {
            mPreviewDialog.release()
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
        // Puts the PDF view model back to vertical after the screen is torn down.
        if (viewModel != null && viewModel is PdfViewModel) {
            (viewModel as PdfViewModel).setIsHorizontal(false)
        }
    }

    /**
     * index is one-based and only shown in the label. If the page length is unknown it measures
     * page 0 first; setMBitmapHeight then refreshes the bottom content.
     */
    private fun updateSelectText(index: Int) {
        dataBinding.selectCheckBox.text = StringUtils.getString(R.string.current_pick_paper_count, index.toString(), viewModel.getCount().toString(), mCheckedSet.size.toString())
        if (mBitmapHeight == 0) {
            currentBitmapLength(0)
        } else {
            updateBottomContent()
        }
    }

    private fun checkPositionIsChecked() {
        dataBinding.selectCheckBox.isChecked = mCheckedSet.contains(dataBinding.currentPage!!)
    }

    /**
     * Wires navigation, device, selection and print buttons. It must run after the pager adapter
     * is set in onInit.
     */
    private fun initClickEvent() {
        dataBinding.previousPageButton.setClickListener {
            val previousIndex = dataBinding.currentPage!! - 1
            if (previousIndex <= 0) {
                dataBinding.previewPager.currentItem = 0
            } else {
                dataBinding.previewPager.currentItem = previousIndex
            }
        }
        dataBinding.titleBar.setRightTextViewOnclickListener {
            addNewFragment(ConnectDeviceFragment.newInstance(), R.id.fg_container)
        }
        dataBinding.nextPageButton.setClickListener {
            val nextIndex = dataBinding.currentPage!! + 1
            // At or past the last page it asks for item getCount(); ViewPager clamps an item past
            // the end to its last page.
            if (nextIndex >= viewModel.getCount()) {
                dataBinding.previewPager.currentItem = viewModel.getCount()
            } else {
                dataBinding.previewPager.currentItem = nextIndex
            }
        }
        // Setting isChecked from code, as onPageSelected does, also fires this listener. The
        // contains checks keep such calls from changing the set or redrawing the title.
        dataBinding.selectCheckBox.setOnCheckedChangeListener { _, b ->
            val index = dataBinding.previewPager.currentItem
            if (b && !mCheckedSet.contains(index)) {
                mCheckedSet.add(index)
                updateBottomTitleText()
            } else if (!b && mCheckedSet.contains(index)) {
                mCheckedSet.remove(index)
                updateBottomTitleText()
            }
            if (mPreviewDialogIsInit) {
                // The last argument is true only when exactly one page is selected and it is the
                // page on screen.
                mPreviewDialog.updateInfo(getCustomText(mCheckedSet), mCheckedSet.size, viewModel.getCount(), mCheckedSet.size == 1 && mCheckedSet.elementAt(0) == dataBinding.currentPage!!)
            }
            updateSelectText(index + 1)
        }
        dataBinding.contentFrame.setClickListener {
            mPreviewDialog.show()
        }
        dataBinding.contentFrame.findViewById<TextView>(R.id.btn_confirm)!!.setClickListener {
            print()
        }
    }

    /**
     * Loads the stored width only for legacy printers and only while the cached value is 0. For
     * other printers it returns whatever is cached, 0 unless set.
     */
    private fun getML3PrintWidth(): Int {
        if (PrinterStateManager.isLegacyPrinter() && mL3PrintWidth == 0) {
            mL3PrintWidth = KeyValueStore.getInt("L3_PRINT_WIDTH", 1248)
        }
        return mL3PrintWidth
    }

    private fun setML3PrintWidth(width: Int) {
        // Ignores 0 and unchanged widths, so repeated events do not start a new render. PDF pages
        // are only measured again, while word and txt pages are rebuilt at the new width.
        if (width == 0 || mL3PrintWidth == width) return
        mL3PrintWidth = width
        when (isPDF) {
            true -> currentBitmapLength(0)
            false -> regenerateWordOrTxtBitmap()
        }
    }

    /**
     * Values other than 0, 1 and 2 leave the current alpha unchanged.
     */
    private fun updateMaskAlpha() {
        when (mDensity) {
            0 -> {
                dataBinding.maskView.alpha = 0.5f
            }
            1 -> {

                dataBinding.maskView.alpha = 0.3f
            }
            2 -> {
                dataBinding.maskView.alpha = 0.0f
            }
        }
    }

    /**
     * Runs after each finished job. Once every selected page is done it leaves the screen;
     * otherwise it continues by itself only when no ripped-paper pause is wanted or the user chose
     * to keep going.
     */
    private fun onPrintFinish() {
        mCurrentPrintPosition++
        if (mCurrentPrintPosition >= mCheckedSet.size) {
            requireActivity().onBackPressed()
        } else {
            if (!hasRippedPaper || mPrintRemainingPaper) {
                printNextBitmap(mCurrentPrintPosition)
            }
        }
    }

    /**
     * The checks run in order: a connected printer, a Bluetooth adapter, then at least one
     * selected page. Any failure returns before a job id is made.
     */
    private fun print() {
        if (PrinterManager.getCurrentPrinter() == null) {
            ConnectDeviceActivity.Companion.startActivity(requireActivity())
            return
        }
        if (BluetoothAdapter.getDefaultAdapter() == null) {
            ToastHelper.showToastRes(R.string.current_device_dont_sustain_bluetooth)
            return
        }
        if (mCheckedSet.size < 1) {
            ToastHelper.showToastRes(R.string.please_select_what_you_want_to_print)
            return
        }
        mUuid = TimeUtils.getCurTimeMillis()
        // Measuring is asynchronous, so the tracking event below is sent before any dialog or job
        // appears.
        checkShowMaxLengthDialog()
        val from = requireArguments().getString(WHERE_FROM)
        from?.let {
            when (it) {
                PDF -> trackEventBasic(requireContext(), "D_文档打印_pdf_立即打印")
                TXT -> trackEventBasic(requireContext(), "D_文档打印_txt_立即打印")
                DOC -> trackEventBasic(requireContext(), "D_文档打印_word_立即打印")
            }
        }
    }

    // 按打印宽度缩放后的图片高度估算打印长度
    private fun calculateBitmapLength(bm: Bitmap, printerWidth: Int = PrinterStateManager.getPrinterWidth()): Int {
        // A recycled bitmap counts as length 0. checkShowMaxLengthDialog treats that as "nothing
        // to print".
        if (bm.isRecycled) {
            return 0
        }
        val width = bm.width
        // Example: a 1000x2000 bitmap with printerWidth 500 gives scale 2.0, 2000/2.0 = 1000, then
        // 1000/8 = 125, plus 10 = 135.
        return (bm.height / (width * 1.0f / printerWidth)).toInt() / 8 + 10
    }

    /**
     * Returns without a callback when there are no pages. It loads off the main thread, delivers
     * on the main thread, stores the length through setMBitmapHeight, and only then calls
     * callBack.
     */
    private fun currentBitmapLength(position: Int, callBack: BitmapAndPreviewLengthCallBack? = null, autoRecycle: Boolean = true, isResetBmp: Boolean = false) {
        if (viewModel.getCount() <= 0) {
            return
        }
        // isResetBmp picks the print bitmap instead of the content bitmap. Only printNextBitmap
        // asks for the print bitmap.
        val bitmap = if (isResetBmp) viewModel.getPrintBmp(position) else viewModel.getContentBmp(position)
        autoDispose(bitmap.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe({
            if (PrinterStateManager.isLegacyPrinter()) {
                setMBitmapHeight(calculateBitmapLength(it, getML3PrintWidth()))
                callBack?.result(it, mBitmapHeight)
            } else {
                setMBitmapHeight(calculateBitmapLength(it))
                callBack?.result(it, mBitmapHeight)
            }
            // With autoRecycle the bitmap is freed right after the callback returns, so a callback
            // must not keep it. printNextBitmap passes false because the print job keeps the
            // bitmap.
            if (autoRecycle) {
                it!!.recycle()
            }
        }, {
            it.printStackTrace()
            callBack?.error()
        }))
    }

    /**
     * position only serves the end check. The page that is loaded is chosen by
     * mCurrentPrintPosition. The printer width is pushed before loading so the print bitmap
     * matches it.
     */
    private fun printNextBitmap(position: Int) {
        if (position >= mCheckedSet.size) {
            requireActivity().onBackPressed()
            return
        }
        setL3PrintWidth()
        currentBitmapLength(mCheckedSet.elementAt(mCurrentPrintPosition), object : BitmapAndPreviewLengthCallBack {
            override fun result(bitmap: Bitmap, bhight: Int) {
                PrintJob.Builder(requireContext()).also {
                    printCallback(it, bitmap, bhight)
                }
            }

            override fun error() {
                ToastUtils.showShort(R.string.get_bitmap_failed)
            }

        }, false, true)

    }

    /**
     * Options for the range picker: one-based start pages, and for each start the end pages
     * allowed after it.
     */
    private val mPickStartPages = mutableListOf<Int>()
    private val mPickEndPages = mutableListOf<List<Int>>()

    /**
     * Example: 3 pages give starts [1,2,3] and ends [[1,2,3],[2,3],[3]].
     */
    private fun refreshPickPages() {
        mPickStartPages.clear()
        mPickEndPages.clear()
        for (index in 1..viewModel.getCount()) {
            mPickStartPages.add(index)
        }
        mPickStartPages.forEach { mPickEndPages.add((it..mPickStartPages.last()).toList()) }
    }

    /**
     * The selection callback replaces the whole checked set with the chosen range, then syncs the
     * label, the preview dialog and the checkbox.
     */
    private val mPickDialog: CustomDialog<Int> by lazy {
        val startPages = mPickStartPages
        // Built once on first use. The page lists are refreshed to the current page count before
        // each show.
        for (index in 1..viewModel.getCount()) {
            startPages.add(index)
        }
        val endPages = mPickEndPages
        startPages.forEach {
            val tmp = mutableListOf<Int>()
            for (l in it until startPages.last() + 1) {
                tmp.add(l)
            }
            endPages.add(tmp)
        }
        DialogBuilder(requireContext()) {
            v1, v2, v3, v ->
            mCheckedSet.clear()
            // startPages[v1] is the one-based start page and endPages[v1][v2] is the inclusive one-based end
            // page. Example: 10 pages, v1=2, v2=3 selects indices 2..5, which are pages 3-6.
            for (l in (startPages[v1] - 1) until endPages[v1][v2]) {
                mCheckedSet.add(l)
            }
            updateSelectText(dataBinding.currentPage!! + 1)

            mPreviewDialog.setSelectedCount(mCheckedSet.size)
            mPreviewDialog.updateInfo(getCustomText(mCheckedSet), mCheckedSet.size, viewModel.getCount(), mCheckedSet.size == 1 && mCheckedSet.elementAt(0) == dataBinding.currentPage!!)
            checkPositionIsChecked()
        }.setPositionAndListener(R.layout.doc_preview_pickerview_custom_options) {
            // Finish and cancel both call onDismiss. The dismiss listener below reopens the
            // preview dialog that selectCustom hid.
            it.findViewById<TextView>(R.id.tv_finish)!!.setClickListener({
                mPickDialog.dismiss()
                mPickDialog.onDismiss()
            })
            it.findViewById<TextView>(R.id.tv_cancel)!!.setClickListener({
                mPickDialog.onDismiss()
            })
        }.setCancelable(false).setCanceledOnTouchOutside(true).build<Int>().also {
            it.setDissmissListener {
                mPreviewDialog.show()
            }
            it.setPicker(startPages, endPages)
        }
    }

    /**
     * Turns the selected indices into one-based ranges. Example: {0,1,2,4} gives runs 0-2 and 4,
     * so "1-3,5". An empty set gives "".
     */
    private fun getCustomText(mCheckedSet: MutableSet<Int>): String {
        val sortedSet = mCheckedSet.toSortedSet()
        var customText = ""
        var stIndex = 0
        var nextIndex = 0
        for (index in sortedSet.indices) {
            // While the next element follows on by one, only nextIndex moves forward, so the run
            // grows.
            if (index != sortedSet.size - 1 && sortedSet.elementAt(index) == sortedSet.elementAt(index + 1) - 1) {
                nextIndex = index + 1
                continue
            }
            if (stIndex == nextIndex) {
                customText += (sortedSet.elementAt(stIndex) + 1)
                customText += if (stIndex == sortedSet.size - 1) {
                    ""
                } else {
                    ","
                }
                stIndex++
                nextIndex++
            } else {
                customText += (sortedSet.elementAt(stIndex) + 1).toString() + "-" + (sortedSet.elementAt(nextIndex) + 1)
                customText += if (nextIndex == sortedSet.size - 1) {
                    ""
                } else {
                    ","
                }
                stIndex = index + 1
                nextIndex = stIndex
            }
        }
        return customText
    }

    /**
     * The flag is set before construction so that code running later can tell the dialog exists.
     * The trailing calls seed it with the current selection, length and page range.
     */
    private val mPreviewDialog: PrintPreviewBottomSheetDialog by lazy {
        mPreviewDialogIsInit = true
        PrintPreviewBottomSheetDialog(requireContext(), LantalixPrinPreviewtMode.PrintDocPreview).also {
            it.setPdfMode(isPDF)
            it.setDensityChangeListener({ model ->
                mDensity = model.modelCode
                updateMaskAlpha()
            })
            it.setModeChangeListener {
                mHalftone = it.modelCode
            }
            // When the sheet closes, its summary texts are copied into the fragment's bottom bar.
            it.setOnDismissListener { _ ->
                mTextViewBottomTitle.text = it.getBottomTitle()
                mTextViewBottomContent.text = it.getBottomContent()
            }
            // A width of 0 from the dialog is treated as the default 1248.
            it.setWidthChangeListener({
                if (PrinterStateManager.isLegacyPrinter()) {
                    setML3PrintWidth(if (it == 0) 1248 else it)
                }
            })
            it.setPrintListener { _, _ ->
                print()
            }
            it.setPrintCountChangeListener({
                setMPrintCount(it)
            })
            it.setRippedPaperChangeListener({
                hasRippedPaper = it
            })
            // Flips the PDF view model's orientation, redraws every page, then clears and measures
            // the length again because the page shape changed.
            it.setDirectionChangeListener({ model, _ ->
                if (model == LantalixPrintDirectionMode.Origin) {
                    (viewModel as PdfViewModel).setIsHorizontal(false)
                } else {
                    (viewModel as PdfViewModel).setIsHorizontal(true)
                }

                mDocAdapter.notifyDataSetChanged()
                setMBitmapHeight(0)
                currentBitmapLength(0)
            })
            it.setDocContentSelectListener(object : PrintPreviewBottomSheetDialog.DocContentSelectListener {
                // Fills the set in page order, so printing then runs front to back.
                override fun selectAll() {
                    if (mCheckedSet.size != viewModel.getCount()) {
                        mCheckedSet.clear()
                        mCheckedSet.addAll(0 until viewModel.getCount())
                    }
                    updateSelectText(dataBinding.previewPager.currentItem + 1)
                    checkPositionIsChecked()
                    it.setSelectedCount(mCheckedSet.size)
                }

                override fun selectCurret() {
                    mCheckedSet.clear()
                    mCheckedSet.add(dataBinding.previewPager.currentItem)
                    updateSelectText(dataBinding.previewPager.currentItem + 1)
                    checkPositionIsChecked()
                    it.setSelectedCount(mCheckedSet.size)
                }

                // Hides the sheet, rebuilds the picker lists for the current page count, and shows
                // the range picker.
                override fun selectCustom() {
                    it.hide()
                    mPickDialog.let { picker ->
                        refreshPickPages()
                        picker.setPicker(mPickStartPages, mPickEndPages)
                    }
                    mPickDialog.show()
                }
            })
            it.setSelectedCount(mCheckedSet.size)
            it.setBitmapHeight(mBitmapHeight)
            it.setPageRange(1, viewModel.getCount())
            it.updateInfo(getCustomText(mCheckedSet), mCheckedSet.size, viewModel.getCount(), mCheckedSet.size == 1 && mCheckedSet.elementAt(0) == dataBinding.currentPage!!)
        }
    }

    /**
     * PDF pages are rendered through the view model, so only word and txt content is rebuilt here.
     * Nothing happens when no printer is given.
     */
    private fun regenerateWordOrTxtBitmap(currentPrinter: Printer? = PrinterManager.getCurrentPrinter()) {
        val from = requireArguments().getString(WHERE_FROM)
        if (from == PDF) {
            return
        }
        currentPrinter?.let {
            val width = if (PrinterStateManager.isLegacyPrinter()) {
                if (getML3PrintWidth() == 0) {
                    KeyValueStore.getInt("L3_PRINT_WIDTH", 1248)
                } else {
                    getML3PrintWidth()
                }
            } else {
                PrinterStateManager.getPrinterWidth()
            }
            val fragmentName = if (from == DOC) ShowWordFragment::class.java.name else ShowTxtFragment::class.java.name
            // Runs once the source fragment has new bitmaps. It selects every page again, because
            // the page count may have changed, and clears the length so it is measured anew.
            val callBack = Runnable {
                mDocAdapter.notifyDataSetChanged()
                mCheckedSet.clear()
                mCheckedSet.addAll(0 until viewModel.getCount())
                dataBinding.selectCheckBox.isChecked = true
                setMBitmapHeight(0)
                updateBottomTitleText()
                updateSelectText(dataBinding.currentPage!! + 1)
            }
            // The document fragment is found by class name in the activity's fragment manager. If
            // it is not there, no rebuild happens.
            val fragment = FragmentUtils.findFragment(requireActivity().supportFragmentManager, fragmentName)
            if (fragment != null) {
                when (fragment) {
                    is ShowWordFragment -> {
                        fragment.updateCropBmps(this, width, callBack)
                    }
                    is ShowTxtFragment -> {
                        fragment.updatePrintWidth(width, callBack)
                    }
                }
            }
        }
    }

    override fun layoutResourseId(): Int {
        return R.layout.fragment_doc_print_preview
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * With no pages it returns before the pager and listeners are set up, so the screen stays
     * empty.
     */
    override fun onInit() {
        if (viewModel.getCount() == 0) {
            ToastUtils.showShort(R.string.no_content_to_print)
            return
        }
        if (!PrinterDatabase.firstLaunch) {
            dataBinding.titleBar.setTitleTxt(R.string.print_preview_title)
        } else {
            dataBinding.titleBar.setTitleTxt("")
        }
        mDensity = PrintUtils.getPreviewDensity(LantalixPrinPreviewtMode.PrintDocPreview)
        updateMaskAlpha()
        // The stored default is 1, so ripped-paper pauses are on unless turned off.
        hasRippedPaper = KeyValueStore.getInt("PRINT_PREVIEW_RIPPED_PAPER", 1) == 1
        dataBinding.currentPage = 0
        // Starts with every page selected.
        mCheckedSet.addAll(0 until viewModel.getCount())
        if (PrinterStateManager.isLegacyPrinter()) {
            // mL3PrintWidth is still 0 at this point unless it was loaded earlier, so this call
            // usually triggers a measurement or a rebuild.
            setML3PrintWidth(KeyValueStore.getInt("L3_PRINT_WIDTH", 1248))
        }
        updateSelectText(1)
        mTextViewBottomTitle.let {
            if (Build.VERSION.SDK_INT >= 23) {
                it.setTextAppearance(R.style.text_666666_17sp)
            } else {
                it.setTextAppearance(it.context, R.style.text_666666_17sp)
            }
            it.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            updateBottomTitleText()
        }

        dataBinding.previewPager.let {
            it.setPageTransformer(true, ZoomOutPageTransformer())
            // Keeps three pages on each side of the current one built.
            it.offscreenPageLimit = 3
            it.adapter = mDocAdapter
            // Keeps the bound page index, the checkbox and the label in step with swiping.
            it.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    dataBinding.currentPage = position
                    dataBinding.selectCheckBox.isChecked = mCheckedSet.contains(position)
                    updateSelectText(position + 1)
                }
            })
        }

        initClickEvent()

        // Matched by unregister in onDestroy. The guard avoids registering twice when onInit runs
        // again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private val mTextViewBottomTitle: TextView by lazy {
        dataBinding.contentFrame.findViewById<TextView>(R.id.tv_tag_note)
    }

    private val mTextViewBottomContent: TextView by lazy {
        dataBinding.contentFrame.findViewById<TextView>(R.id.tv_bottom_note)
    }

    /**
     * Segments are joined by "丨": a size segment (legacy printers only), orientation (PDF only),
     * density, halftone mode, then "all pages" or the range text.
     */
    private fun updateBottomTitleText() {
        val sb = StringBuilder()
        if (PrinterStateManager.isLegacyPrinter()) {
            val ml3PrintWidth = getML3PrintWidth()
            sb.append(when (ml3PrintWidth) {
                648 -> StringUtils.getString(R.string.small)
                864 -> StringUtils.getString(R.string.middle)
                else -> StringUtils.getString(R.string.large)
            })
            sb.append("丨")
        }
        if (isPDF) {
            sb.append(StringUtils.getString(if ((viewModel as PdfViewModel).isHorizontal()) {
                R.string.horization
            } else {
                R.string.vertical
            }))
            sb.append("丨")
        }
        sb.append(when (mDensity) {
            0 -> StringUtils.getString(R.string.light)
            1 -> StringUtils.getString(R.string.moderate)
            else -> StringUtils.getString(R.string.heavy)
        })
        sb.append("丨")
        sb.append(when (mHalftone) {
            0 -> StringUtils.getString(R.string.halftone_text)
            1 -> StringUtils.getString(R.string.halftone_picture)
            else -> StringUtils.getString(R.string.halftone_gray)
        })
        sb.append("丨")
        // Compares against vm's page count. vm is the same object as viewModel after
        // initViewModel.
        val selectedTag = mCheckedSet.size == (vm as BaseMutiplePageViewModel).getCount()
        sb.append(if (selectedTag) StringUtils.getString(R.string.all_paper) else getCustomText(mCheckedSet))
        mTextViewBottomTitle.text = sb.toString()
    }

    /**
     * Without a measured length it measures page 0 first, and setMBitmapHeight then redraws the
     * bottom content.
     */
    private fun setMPrintCount(model: Int) {
        mPrintCount = model
        if (mBitmapHeight == 0) {
            currentBitmapLength(0)
        } else {
            updateBottomContent()
        }
    }

    /**
     * Example: length 135, 2 copies and 3 selected pages show an expected length of 810.
     */
    private fun updateBottomContent() {
        mTextViewBottomContent.text = StringUtils.getString(R.string.preview_title, mPrintCount) + "|" + StringUtils.getString(R.string.expected_length_s, (mPrintCount * mBitmapHeight * mCheckedSet.size).toString())
    }

    /**
     * Pushes the current legacy width to PrinterStateManager and stores it before each page
     * prints. When nothing is cached it loads the stored value first.
     */
    private fun setL3PrintWidth() {
        if (PrinterStateManager.isLegacyPrinter()) {
            if (getML3PrintWidth() != 0) {
                PrinterStateManager.setPageWidth(getML3PrintWidth())
                KeyValueStore.putInt("L3_PRINT_WIDTH", getML3PrintWidth())
            } else {
                setML3PrintWidth(KeyValueStore.getInt("L3_PRINT_WIDTH", 1248))
                PrinterStateManager.setPageWidth(getML3PrintWidth())
            }
        }
    }

    private fun setMBitmapHeight(height: Int) {
        // Zero only clears the value, so nothing shows a length of 0 while a new measurement is
        // pending.
        if (height == 0) {
            mBitmapHeight = height
            return
        }

        mBitmapHeight = height
        updateBottomContent()
        // The preview dialog is updated only if it has already been built.
        if (mPreviewDialogIsInit) {
            mPreviewDialog.setSelectedCount(mCheckedSet.size)
            mPreviewDialog.setBitmapHeight(height)
        }
    }

    /**
     * Runs on the main thread. It shows the printer name or an add-device label, applies the
     * width, measures PDF pages again, and rebuilds word and txt bitmaps for the new printer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateDeviceName(update: Event.UpdateDeviceNameEvent?) {
        val name = PrinterManager.getCurrentPrinter()
        if (name == null) {
            dataBinding.titleBar.setRightTxtBtn(R.string.add_device)
        } else {
            dataBinding.titleBar.setRightTxtBtn(name.name)
        }

        if (PrinterStateManager.isLegacyPrinter()) {
            setML3PrintWidth(if (getML3PrintWidth() == 0) KeyValueStore.getInt("L3_PRINT_WIDTH", 1248) else getML3PrintWidth())
        }
        if (isPDF) {
            currentBitmapLength(0)
        }
        updateBottomTitleText()
        regenerateWordOrTxtBitmap(name)
    }

    companion object {
        const val DOC = "DOC"
        const val PDF = "PDF"
        const val TXT = "TXT"
        const val WHERE_FROM = "WHERE_FROM"

        /**
         * The view model goes in through the constructor and the source type through the
         * arguments. isPDF and initViewModel both read that argument.
         */
        fun newInstance(form: String, vm: BaseDocViewModel): DocPrintPreviewFragment {
            val fragment = DocPrintPreviewFragment(vm)
            val bundle = Bundle()
            bundle.putString(WHERE_FROM, form)
            fragment.arguments = bundle
            return fragment
        }
    }
}
