/*
 * Loads a text file into a preview and lets the user resize its font, send the text to the paper
 * editor, or go on to page selection for printing. onInit reads the file passed by newInstance,
 * hands its path to the view model and fills the preview under a progress dialog. Font-size and
 * print-width changes are stored on the view model. Printing and width changes both recount pages
 * through requestPageCount, which runs the count on the IO dispatcher under mLock and then runs a
 * callback.
 */
package com.lantalix.wonderfulprinter.ui.printdoc.txt

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.FragmentShowTxtBinding
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager
import com.lantalix.wonderfulprinter.foundation.utils.trackEventBasic
import com.lantalix.wonderfulprinter.kotlin.extent.launch
import com.lantalix.wonderfulprinter.kotlin.extent.logError
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.popups.FontSizePopupView
import com.lantalix.wonderfulprinter.ui.device.ConnectDeviceActivity
import com.lantalix.wonderfulprinter.ui.editpaper.EditPaperActivity
import com.xh.searchfile.bean.NormalFile
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShowTxtFragment : BaseFragment<TxtViewModel, FragmentShowTxtBinding>() {
    private lateinit var mTitleBarText: TextView
    /**
     * Starting size, also given to the popup as its current value within its 20 to 50 range.
     */
    private var mFontSize = 24f

    /**
     * Lazy, so requireContext runs only on first use; mFontSize is read once, at that moment.
     */
    private val fontSizePopupView : FontSizePopupView by lazy {
        FontSizePopupView(
            requireContext(),
            this::changeDocFontSize, 20f, 50f, mFontSize
        )
    }

    /**
     * Keeps the preview and the view model on the same size, so page counts match what is shown.
     */
    private fun changeDocFontSize(fontSize: Int) {
        mFontSize = fontSize.toFloat()
        dataBinding.tvPreview.textSize = mFontSize
        viewModel.fontSize = mFontSize
    }

    private fun insertToPaper() {
        var data = dataBinding.tvPreview.text.toString()
        // An empty preview, for example when loading failed or no file was passed, stops here with
        // a toast.
        if (TextUtils.isEmpty(data)) {
            ToastUtils.showShort(getString(R.string.get_txt_screenshot_failed))
            return
        } else if (data.length >= 10000) {
            // Text is cut to 10000 characters before it goes to the editor
            ToastUtils.showShort(R.string.can_not_exceed_10000)
            // The check uses >=, so a text of exactly 10000 characters also shows the toast even
            // though the substring leaves it unchanged.
            data = data.substring(0, 10000)
        }
        val intent = Intent(context, EditPaperActivity::class.java)
        intent.putExtra("INSERT_TEXT", data)
        startActivity(intent)
    }

    override fun onInit() {
        // The !! throws if the title bar layout lacks this view.
        mTitleBarText = dataBinding.titleBar.findViewById<TextView>(R.id.tv_title)!!
        mTitleBarText.ellipsize = TextUtils.TruncateAt.MARQUEE
        mTitleBarText.isSingleLine = true
        // -1 repeats the marquee without end; the selected state set next is what lets a
        // single-line TextView start scrolling.
        mTitleBarText.marqueeRepeatLimit = -1
        mTitleBarText.isSelected = true
        dataBinding.titleBar.findViewById<TextView>(R.id.img_rigth)!!.setClickListener {
            print()
            trackEventBasic(requireContext(), "D_文档打印_txt_打印预览")
        }
        dataBinding.titleBar.findViewById<ImageView>(R.id.back)!!.setClickListener {
            requireActivity().onBackPressed()
        }
        initFontSize()
        dataBinding.bottomInclude.insertButton.setClickListener {
            insertToPaper()
        }
        // Only L1 printers keep the insert button.
        if (!PrinterStateManager.isL1Printer()) {
            dataBinding.bottomInclude.insertButton.visibility = View.GONE
        }

        // The key must match the one used in newInstance; a missing file skips loading and leaves
        // the preview empty.
        requireArguments().getParcelable<NormalFile?>("NORMAl_FILE")?.let {
            val path = it.path
            viewModel.initFilePath(path)
            mTitleBarText.text = it.name
            launch({
                showCustomProgressDialog(R.string.processing, false)
                val content = viewModel.getTxtContent()
                dataBinding.tvPreview.text = content
                dismissCustomProgressDialog()
            }, {
                // On failure the error is logged and the preview stays as it was.
                it.logError()
                dismissCustomProgressDialog()
            })
        }
    }

    /**
     * The callback runs only if the recount succeeds.
     */
    fun updatePrintWidth(printWidth: Int, callback: Runnable) {
        viewModel.onPrintWidthChange(printWidth)
        requestPageCount(callback)
    }

    private fun initFontSize() {
        dataBinding.bottomInclude.fontSizeView.setClickListener {
            fontSizePopupView.showPopup()
        }
    }

    private fun print() {
        ConnectDeviceActivity.doWithCheckConnect(requireActivity(), true) {
            val runnable = Runnable {
                if (PrinterStateManager.isL1Printer()) {
                    addNewFragment(
                        TxtChoosePageFragment.newInstance(mTitleBarText.text),
                        R.id.fg_container
                    )
                } else {
                    addNewFragment(
                        TxtChoosePageFragment.newInstance(mTitleBarText.text),
                        R.id.fg_container
                    )
                }
            }
            // Page selection opens only after the page count is stored.
            requestPageCount(runnable)
        }
    }

    /**
     * On failure only the dialog is dismissed and the callback is skipped.
     */
    private fun requestPageCount(callback: Runnable) {
        launch({
            showCustomProgressDialog(R.string.processing, false)
            val pageCount = withContext(Dispatchers.IO) {
                // Serialises overlapping counts, such as a print tap during a width change; the
                // finally releases the lock even if counting throws.
                mLock.lock()
                try {
                    viewModel.requestPageCount()
                } finally {
                    mLock.unlock()
                }
            }
            // Assigned back on the launching context after the IO block returns.
            viewModel.pageCount = pageCount
            dismissCustomProgressDialog()
            callback.run()
        }, {
            dismissCustomProgressDialog()
        })
    }

    override fun layoutResourseId(): Int {
        return R.layout.fragment_show_txt
    }

    override fun viewModelClass(): Class<TxtViewModel> {
        return TxtViewModel::class.java
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * A null file is allowed; onInit then loads nothing.
         */
        fun newInstance(file: NormalFile?): ShowTxtFragment {
            val args = Bundle()
            args.putParcelable("NORMAl_FILE", file)
            return ShowTxtFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Shared by every requestPageCount call on this fragment.
     */
    val mLock: Lock = ReentrantLock()
}
