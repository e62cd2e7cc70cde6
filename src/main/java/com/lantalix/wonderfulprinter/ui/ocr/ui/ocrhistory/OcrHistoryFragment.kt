/*
 * Shows the user's OCR photo history as a list and lets them reopen or delete entries. On init,
 * the fragment binds a RecyclerView to an inner BaseQuickAdapter, drops entries whose photo file
 * is gone, and hands the entity's history list to the adapter. Taps open OcrCropActivity with the
 * photo path, long presses confirm and remove one entry, and the title bar's right button clears
 * all entries at once. Each deletion edits the adapter's data and then calls saveHistoryToLocal on
 * the same OcrHistoryEntity, so both must keep working on one shared list.
 */
package com.lantalix.wonderfulprinter.ui.ocr.ui.ocrhistory

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.blankj.utilcode.util.FileUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.TakePhotoHistoryFragmentBinding
import com.lantalix.wonderfulprinter.entity.OcrHistoryEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.foundation.utils.DateTimeUtils
import com.lantalix.wonderfulprinter.ui.ocr.OcrCropActivity
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment

class OcrHistoryFragment : BaseFragment<BaseViewModel, TakePhotoHistoryFragmentBinding>() {
    override fun viewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun layoutResourseId(): Int = R.layout.take_photo_history_fragment

    /**
     * The adapter is bound and given an empty view before data arrives, so an empty history shows
     * the empty layout rather than a blank list.
     */
    override fun onInit() {
        val historyList = dataBinding.historyList
        historyAdapter.bindToRecyclerView(historyList)
        historyList.layoutManager = LinearLayoutManager(historyList.context)
        historyAdapter.setEmptyView(R.layout.include_ocr_history_empty)
        val titleBar = dataBinding.titleBar
        titleBar.setLeftBtnOnclickListener { requireActivity().onBackPressed() }
        titleBar.setRightBtnOnclickListener {
            // Clears without a dialog. The saved result depends on the adapter's data being the
            // entity's own history list, which setNewData below hands over.
            if (historyAdapter.data.size != 0) {
                historyAdapter.data.clear()
                historyAdapter.notifyDataSetChanged()
                userOcrHistoryEntity.saveHistoryToLocal()
            }
        }
        titleBar.setTitleTxt(titleBar.context.getString(R.string.history_record))

        // Drop history entries whose photo file no longer exists
        val list: ArrayList<OcrHistoryEntity.OcrHistoryItemEntity> = ArrayList()
        // Builds a new list rather than removing while iterating. For example, five entries with
        // two missing files give three kept entries.
        for (historyItem in userOcrHistoryEntity.history) {
            if (FileUtils.isFileExists(historyItem.photoPath)) {
                list.add(historyItem)
            }
        }
        // Only writes to storage when something was dropped. With 3 kept of 5 the list is replaced
        // and saved, but with 5 of 5 nothing is written.
        if (list.size < userOcrHistoryEntity.history.size) {
            userOcrHistoryEntity.history = list
            userOcrHistoryEntity.saveHistoryToLocal()
        }

        // Passes the entity's list itself, which lets the later adapter edits reach what
        // saveHistoryToLocal stores.
        historyAdapter.setNewData(userOcrHistoryEntity.history)
        // Returning true consumes the long press, so the item click handler does not also fire.
        historyAdapter.setOnItemLongClickListener { adapter, view, position ->
            showConfirmDeleteTheHistoryDialog(position)
            true
        }
        // getItem yields null for a position outside the data, so `also` skips the launch in that
        // case.
        historyAdapter.setOnItemClickListener { adapter, view, position ->
            val item = historyAdapter.getItem(position)
            item?.also {
                OcrCropActivity.start(requireContext(), it.photoPath)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun showConfirmDeleteAllHistoryDialog() {
        val commonDialogFragment =
            CommonDialogFragment.newInstance(R.layout.dialog_common_layout, 0.72f, 0f)
        commonDialogFragment.setOnViewCreateListener { rootView ->
            val tvCancel: TextView = rootView.findViewById(R.id.text_view_cancel)
            val tvOk: TextView = rootView.findViewById(R.id.tv_ok)
            val tvContent: TextView = rootView.findViewById(R.id.text_view_content)
            tvCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            tvOk.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)

            // Kotlin reads these ARGB literals as Long because they exceed Int.MAX_VALUE, so toInt
            // keeps the same bits as a color int.
            tvContent.setTextColor(0xff030303.toInt())
            tvCancel.setTextColor(0xff2D2D2D.toInt())
            tvOk.setTextColor(0xfffe453a.toInt())
            tvContent.setText(R.string.do_you_want_to_delete_all_history)
            tvOk.setOnClickListener { v: View? ->
                historyAdapter.data.clear()
                historyAdapter.notifyDataSetChanged()
                userOcrHistoryEntity.saveHistoryToLocal()
                commonDialogFragment.dismissDialog()
            }
            commonDialogFragment.dismissDialog()
            tvCancel.setOnClickListener { v: View? ->
                commonDialogFragment.dismissDialog()
            }
        }
        commonDialogFragment.show(parentFragmentManager, "deleteAllHistory")
    }

    private fun showConfirmDeleteTheHistoryDialog(position: Int) {
        val commonDialogFragment =
            CommonDialogFragment.newInstance(R.layout.dialog_common_layout, 0.72f, 0f)
        commonDialogFragment.setOnViewCreateListener { rootView ->
            val tvCancel: TextView = rootView.findViewById(R.id.text_view_cancel)
            val tvOk: TextView = rootView.findViewById(R.id.tv_ok)
            val tvContent: TextView = rootView.findViewById(R.id.text_view_content)
            tvCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            tvOk.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)

            tvContent.setTextColor(0xff030303.toInt())
            tvCancel.setTextColor(0xff2D2D2D.toInt())
            tvOk.setTextColor(0xfffe453a.toInt())
            tvContent.setText(R.string.do_you_want_to_delete_current_history)
            // `position` is captured when the dialog is built, so the entry removed is whichever
            // one sits at that index when OK is tapped.
            tvOk.setOnClickListener { v: View? ->
                historyAdapter.remove(position)
                userOcrHistoryEntity.saveHistoryToLocal()
                commonDialogFragment.dismissDialog()
            }
            commonDialogFragment.dismissDialog()
            tvCancel.setOnClickListener { v: View? ->
                commonDialogFragment.dismissDialog()
            }
        }
        commonDialogFragment.show(parentFragmentManager, "deleteCurrentHistory")
    }

    /**
     * Lazily created on first use in onInit and shared by every load, prune and save in this
     * fragment.
     */
    private val userOcrHistoryEntity: OcrHistoryEntity by lazy {
        OcrHistoryEntity()
    }
    /**
     * Inner class instance, so it can reach fragment members, and created lazily once per
     * fragment.
     */
    private val historyAdapter by lazy {
        TakePhotoHistoryAdapter()
    }

    inner class TakePhotoHistoryAdapter :
        BaseQuickAdapter<OcrHistoryEntity.OcrHistoryItemEntity, BaseViewHolder>(R.layout.item_take_photo_history) {

        override fun convert(
            helper: BaseViewHolder,
            item: OcrHistoryEntity.OcrHistoryItemEntity
        ) {
            val currView = helper.getView<ImageView>(R.id.image_view_picture)
            // Glide scoped to the item view ties the request to that view, so a recycled holder
            // swaps in the new photo path.
            Glide.with(currView).load(item.photoPath).into(currView)
            helper.setText(
                R.id.text_view_time,
                DateTimeUtils.formatRelativeDay(item.createTime)
            )
        }
    }

    companion object {
        fun newInstance(): OcrHistoryFragment = OcrHistoryFragment()
    }
}
