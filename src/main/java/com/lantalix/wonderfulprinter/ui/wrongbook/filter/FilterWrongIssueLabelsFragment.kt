/*
 * Shows the tag labels passed in the fragment arguments as a list and lets the user toggle each
 * one's selection. newInstance packs the labels and an issue type into a Bundle. onInit attaches
 * the adapter, fills it only while it is empty, and counts the selected tags into the adapter's
 * selectCount. Each click flips one tag and moves that count by one. The host reads the tags, with
 * their current flags, through getLabelsAdapterData.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.filter

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.FragmentWrongIssueLabelsBinding
import com.lantalix.wonderfulprinter.entity.TagEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.ui.wrongbook.adapter.WrongIssueLabelDetailAdapter

import java.util.ArrayList

class FilterWrongIssueLabelsFragment : BaseFragment<BaseViewModel,FragmentWrongIssueLabelsBinding>() {

    companion object{
        fun newInstance( labels: ArrayList<TagEntity>, issueType: Int) =
            FilterWrongIssueLabelsFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(ISSUE_LABEL,labels)
                    putInt(ISSUE_TYPE,issueType)
                }
            }
        const val ISSUE_LABEL = "ISSUE_LABEL"
        const val ISSUE_TYPE = "ISSUE_TYPE"


    }

    override fun viewModelClass() = BaseViewModel::class.java
    /**
     * The adapter is created lazily and lives as long as this fragment instance, so its data and
     * selection flags remain when onInit runs again for a new view.
     */
    private val mLabelsAdapter: WrongIssueLabelDetailAdapter by lazy {
        WrongIssueLabelDetailAdapter().apply {
            setOnItemClickListener { _, view, position -> adapterClick(this,position) }
        }
    }

    override fun onInit() {
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        dataBinding.recyclerView.adapter = mLabelsAdapter
        arguments?.let {

            val labels = it.getParcelableArrayList<TagEntity>(ISSUE_LABEL)
            // The empty check stops the argument labels from being added a second time when the
            // view is rebuilt. A missing ISSUE_LABEL argument throws at the !!.
            if (mLabelsAdapter.data.isEmpty()) mLabelsAdapter.addData(labels!!)

            // The count is taken from the adapter's data rather than the arguments, so earlier
            // clicks are kept; for example, three tags with two selected give a selectCount of 2.
            var labelSize = 0
            mLabelsAdapter.data.forEach { tag ->
                if (tag.labelIsSelect)
                    labelSize++
            }
            mLabelsAdapter.selectCount = labelSize


        }
    }

    /**
     * 列表点击事件
     */
    private fun adapterClick(adapter: WrongIssueLabelDetailAdapter, position: Int) {
        val data = adapter.getItem(position)
        data?.let {
            it.labelIsSelect = !it.labelIsSelect
            // Keeps selectCount in step with the flags: selecting a tag when the count is 2 makes
            // it 3, and deselecting it brings it back to 2.
            adapter.selectCount = if (it.labelIsSelect){ adapter.selectCount + 1 }else{ adapter.selectCount - 1 }
            // Only the toggled row is rebound.
            adapter.notifyItemChanged(position)
        }
    }

    override fun layoutResourseId() = R.layout.fragment_wrong_issue_labels

    /**
     * Returns the adapter's own list, so the selection flags reflect every click made so far.
     */
    fun getLabelsAdapterData(): List<TagEntity> = mLabelsAdapter.data

    override fun onDestroyView() {
        super.onDestroyView()

    }


}
