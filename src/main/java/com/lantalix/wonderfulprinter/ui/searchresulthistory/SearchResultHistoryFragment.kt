/*
 * Shows saved search records as a list of picture thumbnails with a time label, and lets the user
 * open a record, delete one after confirming, or clear them all. onInit binds the adapter to the
 * RecyclerView and wires the title bar. It then prunes records whose picture file is gone and
 * hands the entity's record list to the adapter. Every deletion path edits the adapter's data and
 * then calls searchResultEntity.saveHistoryToLocal(). The entity's list is not updated separately,
 * so these paths depend on the adapter holding the list given to setNewData.
 */
package com.lantalix.wonderfulprinter.ui.searchresulthistory

import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.TakePhotoHistoryFragmentBinding
import com.lantalix.wonderfulprinter.entity.LantalixSearchResultEntity
import com.lantalix.wonderfulprinter.entity.LantalixSearchResultItemEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.foundation.utils.DateTimeUtils
import com.lantalix.wonderfulprinter.ui.question.QuestionCropActivity
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment

class SearchResultHistoryFragment :BaseFragment<BaseViewModel,TakePhotoHistoryFragmentBinding>(){
    
    /**
     * One instance per fragment, shared by the pruning step, the adapter's initial data and every
     * save.
     */
    private val searchResultEntity by lazy {
        LantalixSearchResultEntity()
    }

    private val historyAdapter by lazy {
        SearchResultHistoryAdapter()
    }

    override fun layoutResourseId(): Int {
        return R.layout.take_photo_history_fragment
    }

    override fun viewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun onInit() {

        dataBinding.historyList.apply {
            val historyList = this
            // With a layout id, setEmptyView inflates against the bound RecyclerView, so the
            // adapter must be bound before it is called.
            historyAdapter.bindToRecyclerView(historyList)
            layoutManager = LinearLayoutManager(historyList.context)
            historyAdapter.setEmptyView(R.layout.include_take_photo_history_empty)
        }

        dataBinding.titleBar.apply {
            val titleBar = this
            setLeftBtnOnclickListener {
                requireActivity().onBackPressed()
            }
            setRightBtnOnclickListener {
               
                // An empty history returns early, so nothing is saved and no cache directory is
                // touched.
                if(historyAdapter.data.size == 0){
                    return@setRightBtnOnclickListener
                }else{
                    // Clears every record with no confirmation. notifyDataSetChanged then redraws
                    // the list so the empty view appears.
                    historyAdapter.data.clear()
                    historyAdapter.notifyDataSetChanged()
                    searchResultEntity.saveHistoryToLocal()
                    // Also removes the cropped picture files in both cache folders, since the
                    // cleared records no longer point at them.
                    FileUtils.deleteAllInDir(PathUtils.getExternalAppCachePath() + "/image/question_crop")
                    FileUtils.deleteAllInDir(PathUtils.getExternalAppCachePath() + "/image/take_print_crop")
                }
            }


            setTitleTxt("搜题历史")
        }.run {
            val askRecordsListTemp = searchResultEntity.askRecordLists.filter {
                FileUtils.isFileExists(it.askPicturePath)
            } as MutableList<LantalixSearchResultItemEntity>
            
            // Rewrites the stored history only if a record was dropped. For example, 5 records
            // with 2 missing pictures give a filtered size of 3 < 5, so the list is replaced and
            // saved. When all 5 pictures exist, nothing is written.
            if(askRecordsListTemp.size < searchResultEntity.askRecordLists.size){
                searchResultEntity.askRecordLists = askRecordsListTemp
                searchResultEntity.saveHistoryToLocal()
            }
        }

        historyAdapter.apply {val takePrintHistoryAdapter = this
            // Runs after pruning, so the list never starts with a record whose picture file is
            // already missing.
            setNewData( searchResultEntity.askRecordLists)
            this.setOnItemLongClickListener{
                adapter, view, position ->
                showConfirmDeleteTheHistoryDialog(position)
                // Returning true consumes the long press, so no item click follows on release.
                true
            }
            // getItem returns null for a position outside the data, and ?.run then skips the
            // launch. Otherwise the record's stored picture path is reopened in
            // QuestionCropActivity.
            setOnItemClickListener { adapter, view, position ->
                takePrintHistoryAdapter.getItem(position)?.run {
                    QuestionCropActivity.start(requireContext(),askPicturePath,0,true)
                }
            }
        }
    }


    /**
     * Builds a confirmation dialog from the shared common layout. The OK button clears every
     * record and saves, and Cancel only dismisses.
     */
    private fun showConfirmDeleteAllHistoryDialog(){
        val dialogHistory = CommonDialogFragment.newInstance(R.layout.dialog_common_layout, 0.72f, 0f)
        dialogHistory.setOnViewCreateListener {view->

            val tvCancel = view.findViewById<TextView>(R.id.text_view_cancel)
            val tvOkAction = view.findViewById<TextView>(R.id.tv_ok)
            val tvContent = view.findViewById<TextView>(R.id.text_view_content)

            tvCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            tvOkAction.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)

            // These are ARGB colours with full alpha. toInt() is needed because a hex literal
            // above Int.MAX_VALUE is a Long in Kotlin.
            tvContent.setTextColor(0xFF030303.toInt())
            tvCancel.setTextColor(0xFF2D2D2D.toInt())
            tvOkAction.setTextColor(0xFFFE453A.toInt())
            tvContent.setText(R.string.do_you_want_to_delete_all_history)

            tvOkAction.setOnClickListener {

                    historyAdapter.data.clear()
                    historyAdapter.notifyDataSetChanged()
                    searchResultEntity.saveHistoryToLocal()
                    dialogHistory.dismissDialog()
            }
            dialogHistory.dismissDialog()
            tvCancel.setOnClickListener {
                dialogHistory.dismissDialog()
            }
            
        }
        dialogHistory.show(parentFragmentManager, "deleteAllHistory")


    }

    /**
     * The position is captured when the dialog is built, from the long-pressed row, and OK uses it
     * as given.
     */
    private fun showConfirmDeleteTheHistoryDialog(position:Int){
        val dialogHistory = CommonDialogFragment.newInstance(R.layout.dialog_common_layout, 0.72f, 0f)
        dialogHistory.setOnViewCreateListener {view->

            val tvCancel = view.findViewById<TextView>(R.id.text_view_cancel)
            val tvOkAction = view.findViewById<TextView>(R.id.tv_ok)
            val tvContent = view.findViewById<TextView>(R.id.text_view_content)

            tvCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            tvOkAction.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)


            tvContent.setTextColor(0xFF030303.toInt())
            tvCancel.setTextColor(0xFF2D2D2D.toInt())
            tvOkAction.setTextColor(0xFFFE453A.toInt())
            tvContent.setText(R.string.do_you_want_to_delete_current_history)

            tvOkAction.setOnClickListener {
                    // remove() takes the record out of the adapter's data and notifies that row.
                    // Saving afterwards persists the shortened list.
                    historyAdapter.remove(position)
                    searchResultEntity.saveHistoryToLocal()
                    dialogHistory.dismissDialog()
            }
            dialogHistory.dismissDialog()
            tvCancel.setOnClickListener {
                dialogHistory.dismissDialog()
            }
        }
        dialogHistory.show(parentFragmentManager, "deleteCurrentHistory")

    }

    companion object{
         /**
          * Used by SearchResultHistoryActivity to create the fragment it hosts.
          */
         fun newInstance() = SearchResultHistoryFragment()
        
    
    }

    inner class SearchResultHistoryAdapter: BaseQuickAdapter<LantalixSearchResultItemEntity, BaseViewHolder>(
        R.layout.item_take_photo_history
    ){
        /**
         * Fills one row: Glide loads the thumbnail from the record's stored picture path, and the
         * time label shows timeMills formatted by DateTimeUtils.formatRelativeDay.
         */
        override fun convert(helper: BaseViewHolder, item: LantalixSearchResultItemEntity) {
            helper.apply {
                val historyPath = this
                historyPath.getView<ImageView>(R.id.image_view_picture).apply {
                    Glide.with(this).load(item.askPicturePath).into(this)
                }
                historyPath.setText(R.id.text_view_time,DateTimeUtils.formatRelativeDay(item.timeMills))
            }
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    
}
