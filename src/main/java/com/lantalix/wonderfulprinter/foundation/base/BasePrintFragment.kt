/*
 * Embeds a subclass's print layout in a shared print screen with a preview bottom bar and a
 * preview dialog, whose listeners store copies, density and halftone mode in fields and push width
 * into the view model. onInit registers with EventBus and builds the dialog before the bottom bar,
 * which shows it. It then inflates the child layout into the frame, binding it as dbChild. Width
 * changes reach onPrintWidthChanged through printWidth LiveData, and printLength updates refresh
 * the title and dialog. checkBeforePrint needs a connected printer and stamps mUuid; printBitmap
 * builds a PrintJob from the fields behind PrintLengthChecker.
 */
package com.lantalix.wonderfulprinter.foundation.base

import android.graphics.Bitmap
import android.graphics.Typeface
import android.view.ViewGroup

import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.blankj.utilcode.util.StringUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.printersdk.PrinterManager
import com.lantalix.wonderfulprinter.databinding.FragmentBasePrintBinding
import com.lantalix.wonderfulprinter.entity.LantalixPrinPreviewtMode
import com.lantalix.wonderfulprinter.entity.LantalixPrintMode
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener
import com.lantalix.wonderfulprinter.foundation.utils.PrintLengthChecker
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.repository.legacy.db.Event
import com.lantalix.wonderfulprinter.ui.device.ConnectDeviceActivity
import com.lantalix.wonderfulprinter.widget.PrintPreviewBottomSheetDialog
import printing.PrintJob

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import org.greenrobot.eventbus.EventBus
import util.TimeUtils

abstract class BasePrintFragment<VM : BasePrintViewModel, DB : ViewDataBinding> :
    BaseFragment<VM, FragmentBasePrintBinding>() {

    lateinit var mPreviewDialog: PrintPreviewBottomSheetDialog
    lateinit var dbChild: DB
    /**
     * Copy count, replaced whenever the dialog reports a new count.
     */
    var mCount = 1
    /**
     * Density level, overwritten from the preview mode in initPreviewDialog; 0 to 2 drive the mask
     * alpha.
     */
    var mDensity = 1
    /**
     * Stays empty until a print passes checkBeforePrint, then is sent as the job's device code.
     */
    var mUuid = ""

    /**
     * Mode code from the dialog, passed to the job as its mode index.
     */
    var mHalftone = 0

    @CallSuper
    override fun onInit() {
        // Runs before any view setup so subclasses can prepare state first.
        initData()
        // Paired with unregister in onDestroy; required for updateDeviceName to receive events.
        EventBus.getDefault().register(this)
        //init preview dialog
        initPreviewDialog()
        //init preview bottom
        initBottomPreview()
        // initChild runs after this so dbChild is already bound.
        addViewForChild(childLayoutResId)
        initChild()

        // Applies the mask for the density that initPreviewDialog read from the preview mode.
        updateMaskViewAlpha()
    }

    private fun resetUuid() {
        // Replaced on each passed check, so every print gets a fresh value.
        mUuid = TimeUtils.getCurTimeMillis()
    }

    open fun checkBeforePrint(): Boolean {
        // Without a printer the connect screen opens and printing is refused.
        if (PrinterManager.getCurrentPrinter() == null) {
            ConnectDeviceActivity.startActivity(requireActivity())
            return false
        } else {
            resetUuid()
            return true
        }
    }

    abstract val childLayoutResId: Int
    abstract fun initChild()

    private fun initBottomPreview() {
        // Built from the initial density and mode; the dialog's dismiss listener overwrites it
        // later.
        dataBinding.printPreviewBottom.tvPrintTag.text = getBottomPreviewTagText()
        dataBinding.printPreviewBottom.tvPrintTag.setTextAppearance(requireContext(), R.style.text_666666_17sp)
        dataBinding.printPreviewBottom.tvPrintTag.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

        dataBinding.printPreviewBottom.root.setOnClickListener(DebouncedClickListener {
            mPreviewDialog.show()
        })
        dataBinding.printPreviewBottom.btnPrint.setOnClickListener(
            DebouncedClickListener {
                if (checkBeforePrint()) {
                    print()
                }
            }
        )
    }

    @CallSuper
    open fun initPreviewDialog() {
        mPreviewDialog = PrintPreviewBottomSheetDialog(requireContext(), getPrintPreviewMode())
        // Default density depends on the preview mode, not on the field's initial 1.
        mDensity = PrintUtils.getPreviewDensity(getPrintPreviewMode())
        mPreviewDialog.setPrintListener { _, _ ->
            if (checkBeforePrint()) {
                print()
            }
        }
        //3.设置打印宽度选择回调
        mPreviewDialog.setWidthChangeListener { width ->
            if (width != 0 && viewModel.printWidth.value != width) {
                viewModel.printWidth.value = width
            }
        }
        //4.设置打印模式选择回调
        mPreviewDialog.setModeChangeListener {
            mHalftone = it.getModelCode()
            onPrintModeChanged(it)
        }

        //打印份数回调
        mPreviewDialog.setPrintCountChangeListener { mCount = it }

        //打印浓度回调
        mPreviewDialog.setDensityChangeListener {
            // The new density is used by the next job and reflected at once in the mask.
            mDensity = it.getModelCode()

            updateMaskViewAlpha()
        }

        mPreviewDialog.setOnDismissListener {
            // Syncs the bottom bar with the dialog's final choices when it closes.
            dataBinding.printPreviewBottom.tvPrintTag.text = mPreviewDialog.getPrintTagText()
            dataBinding.printPreviewBottom.tvPreviewTitle.text = mPreviewDialog.getPreviewTitleText()
        }
    }

    fun updateMaskViewAlpha() {
        // Higher density means a lighter mask, e.g. 1 gives alpha 0.3; any other value leaves
        // alpha as it was.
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
            else -> {}
        }
    }

    /**
     * 在onInit中首先调用
     */
    open fun initData() {
        // do nothing
    }

    private fun addViewForChild(@LayoutRes layoutId: Int) {
        // The parent supplies layout params only; the view is attached to frameLayout below.
        val view = layoutInflater.inflate(layoutId, requireView() as ViewGroup, false)
        dataBinding.frameLayout.addView(view)

        // The cast to DB is unchecked, so the layout must be a data-binding layout that generates
        // DB.
        dbChild = DataBindingUtil.bind<ViewDataBinding>(view)!! as DB
    }

    open fun getBottomPreviewTagText(): String {
        return PrintUtils.buildPrintLabel(
            mDensity, getPrintFunType(), mHalftone, false, false, false
        )
    }

    override fun observe() {
        viewModel.printLength.observe(this) {
            // Shows length plus 10, e.g. 40 becomes 50, matching the value sent to the dialog.
            val previewTailText =
                StringUtils.getString(R.string.preview_title, mCount.toString()) + "丨" + getString(R.string.expected_length_s, (it + 10).toString())
            dataBinding.printPreviewBottom.tvPreviewTitle.text = previewTailText
            mPreviewDialog.updatePrintLength(it + 10)
        }
        viewModel.printWidth.observe(this) {
            onPrintWidthChanged(it)
        }
    }

    open fun onPrintModeChanged(printMode: LantalixPrintMode) {
        //do nothing
    }

    open fun onPrintWidthChanged(width: Int) {
        // The default reaction recomputes length for the new width.
        caculatePrintLength()
    }

    abstract fun getPrintFunType(): String

    abstract fun caculatePrintLength()

    fun initPrintTitleBar() {
        dataBinding.titleBar.setRightBtnOnclickListener(DebouncedClickListener {
            ConnectDeviceActivity.startActivity(requireActivity())
        })

        val current = PrinterManager.getCurrentPrinter()
        if (current == null) {
            // Reconnection starts without waiting; the button shows a searching label meanwhile.
            PrinterManager.autoConnectLastPrinter().subscribe()
            dataBinding.titleBar.setRightTxtBtn(StringUtils.getString(R.string.searching_device))
        } else {
            dataBinding.titleBar.setRightTxtBtn(current.firmwareVersion)
        }
    }

    abstract fun print()

    abstract fun getPrintPreviewMode(): LantalixPrinPreviewtMode

    open fun printBitmap(bitmap: Bitmap) {
        // A missing length counts as 0.
        val labelCount = viewModel.printLength.value ?: 0
        val onPrintRxRunnable = Runnable {
            PrintJob.Builder(requireContext())
                .setModeIndex(mHalftone)
                .setDensityLevel(mDensity)
                .setCopies(mCount) //打印份数
                .setDeviceCode(mUuid)
                .setOnFinish {
                    // Leaves the screen once the job finishes.
                    requireActivity().onBackPressed()
                }
                .setLabelCount(labelCount + PrinterManager.getSpeedLevel())
                .setTemplateId(getPrintFunType())

                .setBitmap(bitmap)
                .build()
                .printAsync(null)
        }

        // The job runs only if the checker invokes the runnable; printWidth must hold a value or
        // !! throws.
        PrintLengthChecker(parentFragmentManager, mCount, labelCount, viewModel.printWidth.value!!, onPrintRxRunnable).checkAndPrint()
    }

    override fun layoutResourseId(): Int {
        return R.layout.fragment_base_print
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Runs after unregistering; the dialog was created in onInit.
        mPreviewDialog.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateDeviceName(event: Event.UpdateDeviceNameEvent?) {
        // Reloads width from the printer, which reaches onPrintWidthChanged through the observer.
        viewModel.printWidth.value = PrinterManager.getPixelWidth()
    }
}
