package com.lantalix.wonderfulprinter.ui.knowslib.paperlib

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.KnowsLibSubjectEntity

/**
 * Subject list of the paper library drop-down. A pick filters the papers by that subject and
 * reloads them from the first page.
 */
class SubjectAdapter(val fragment: PaperLibHomeFragment, data: List<KnowsLibSubjectEntity>?) :
    BaseQuickAdapter<KnowsLibSubjectEntity, BaseViewHolder>(R.layout.item_paper_lib_filter, data) {

    init {
        setOnItemClickListener { _, _, position ->
            fragment.mSubjectSelectedPosition = position
            fragment.viewModel.paramMap["subjectId"] = this.data[position].subject_id.toString()
            fragment.dataBinding.dropDownMenu.setTabText(this.data[position].subject_name)
            fragment.dataBinding.dropDownMenu.closeMenu()
            notifyDataSetChanged()
            fragment.viewModel.invalidateDataSource()
        }
    }

    override fun convert(helper: BaseViewHolder, item: KnowsLibSubjectEntity) {
        helper.setText(R.id.text_view_title, item.subject_name)
        helper.getView<TextView>(R.id.text_view_title).isSelected =
            helper.adapterPosition == fragment.mSubjectSelectedPosition
    }
}
