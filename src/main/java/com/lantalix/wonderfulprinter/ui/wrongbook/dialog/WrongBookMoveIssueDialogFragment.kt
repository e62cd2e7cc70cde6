/*
 * Shows a dialog where the user picks a wrong book to move questions into. newInstance stores the
 * source subject id and the question ids as arguments. onInit starts the list load, and observer
 * fills the adapter and preselects the source book. Item clicks move the highlight. The confirm
 * button asks the view model to move the questions, then reports true through moveCallback. A
 * nested dialog can create a book, which is inserted at the top of the list.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.dialog

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.jeremyliao.liveeventbus.LiveEventBus
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.DialogWrongBookGradesBinding
import com.lantalix.wonderfulprinter.entity.CommonCallBack
import com.lantalix.wonderfulprinter.foundation.base.BaseDialogFragment
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.ui.wrongbook.adapter.WrongBookMoveAdapter

class WrongBookMoveIssueDialogFragment : BaseDialogFragment<WrongBookMoveIssueViewModel, DialogWrongBookGradesBinding>(){
    companion object {
        const val OLD_SUBJECT_ID = "OLD_SUBJECT_ID"
        const val QUESTION_IDS = "QUESTION_IDS"
        fun newInstance(oldSubjectId: Int, questionIds: String): WrongBookMoveIssueDialogFragment {
            val fragment = WrongBookMoveIssueDialogFragment()
            val args = Bundle()
            args.putInt(OLD_SUBJECT_ID, oldSubjectId)
            args.putString(QUESTION_IDS, questionIds)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set by the caller; it gets true only after the move request's response handler runs.
     */
    var moveCallback: CommonCallBack<Boolean>? = null

    /**
     * requireArguments throws if there is no arguments bundle, so create this fragment through
     * newInstance. A missing key gives 0 here and an empty string below.
     */
    private val oldSubjectId by lazy { requireArguments().getInt(OLD_SUBJECT_ID, 0) }
    private val questionIds by lazy { requireArguments().getString(QUESTION_IDS, "") }

    private val moveIssueAdapter: WrongBookMoveAdapter by lazy {
        WrongBookMoveAdapter().apply {
            // Tapping the book that is already selected does nothing. Any other tap redraws the
            // old row and the new row, so the highlight moves.
            setOnItemClickListener { _, _, position->
                val userWrongBookEntity =  getItem(position)?:return@setOnItemClickListener
                if (currentSelectWrongBook!=null && userWrongBookEntity.id == currentSelectWrongBook?.id){
                    return@setOnItemClickListener
                }
                currentSelectWrongBook = userWrongBookEntity
                notifyItemChanged(selectIndex)
                selectIndex = position
                notifyItemChanged(selectIndex)
            }
        }
    }

    override fun layoutResourseId(): Int = R.layout.dialog_wrong_book_grades
    override fun viewModelClass(): Class<WrongBookMoveIssueViewModel> = WrongBookMoveIssueViewModel::class.java

    private val moveLayoutManager by lazy {
        LinearLayoutManager(context)
    }

    override fun onInit() {
        viewModel.loadUserWrongBookList()
        dataBinding.subjectRecycler.apply {
            adapter = moveIssueAdapter
            layoutManager = moveLayoutManager
        }

        initViewClick()
    }

    private fun initViewClick(){
        dataBinding.createText.setClickListener {
            // Choosing the source book again closes the dialog without sending a request.
            if (moveIssueAdapter.currentSelectWrongBook?.id == oldSubjectId){
                dismissAllowingStateLoss()
                return@setClickListener
            }
            // Elvis binds tighter than ==, so a null selection counts as id 0, and the button does
            // nothing until a book with a non-zero id is picked.
            if (moveIssueAdapter.currentSelectWrongBook?.id?: 0==0){
                return@setClickListener
            }
            // The check above guarantees a selection here. The callback and the dismiss run only
            // from the view model's response handler.
            viewModel.moveQuestionsToOtherSubject(questionIds,moveIssueAdapter.currentSelectWrongBook!!.id){
                moveCallback?.result(true)
                dismissAllowingStateLoss()
            }
        }

        dataBinding.backImage.setClickListener {
            dismissAllowingStateLoss()
        }

        dataBinding.gradeNameText.setClickListener {
            showCreateWrongBookDialogFragment()
        }
    }

    private fun showCreateWrongBookDialogFragment(){
        val dialogFragment = WrongBookIconListDialogFragment.onInstance()
        // Inserting at index 0 pushes every row down by one. The index is incremented so it keeps
        // pointing at the same book: a selection at 2 becomes 3.
        dialogFragment.successCallback = CommonCallBack { info->
            moveIssueAdapter.addData(0,info)
            moveIssueAdapter.notifyItemChanged(moveIssueAdapter.selectIndex)
            moveIssueAdapter.selectIndex = moveIssueAdapter.selectIndex+1
            moveIssueAdapter.notifyItemChanged(moveIssueAdapter.selectIndex)

            // Tells other observers of this channel to reload their wrong-book lists.
            LiveEventBus.get("notify_refresh_wrong_book_list_data", Int::class.java).post(1)
        }
        dialogFragment.show(childFragmentManager,"WrongBookIconListDialogFragment")
    }

    override fun observer() {
        super.observer()
        viewModel.userWrongBookList.observe(viewLifecycleOwner){
                // Appends to the adapter's existing data rather than replacing it.
                moveIssueAdapter.addData(it)

            // Preselects the row whose id matches the source subject. If no row matches, nothing
            // is selected until the user taps one.
            moveIssueAdapter.data.forEachIndexed { current, item ->
                if (item.id==oldSubjectId){
                    moveIssueAdapter.currentSelectWrongBook = item
                    moveIssueAdapter.selectIndex = current
                    moveIssueAdapter.notifyItemChanged(current)
                }
            }
        }
    }
}
