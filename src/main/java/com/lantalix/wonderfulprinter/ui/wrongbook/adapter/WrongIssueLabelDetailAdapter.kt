/*
 * Shows tags as rows in the grade layout with the count hidden. The selector sits 16dp from the
 * right and is visible only for tags whose isLabelIsSelect() is true. Within this class,
 * selectCount only ever goes back to zero.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.adapter

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.ItemWrongBookGradeBinding
import com.lantalix.wonderfulprinter.entity.TagEntity

class WrongIssueLabelDetailAdapter  :
    BaseQuickAdapter<TagEntity, WrongIssueLabelDetailAdapter.WrongIssueLabelDetailViewHolder>(R.layout.item_wrong_book_grade) {
    class WrongIssueLabelDetailViewHolder(view: View) : BaseViewHolder(view) {
        val dataBinding: ItemWrongBookGradeBinding = DataBindingUtil.bind(view)!!

    }

    /**
     * Converted to pixels once when the adapter is built, then reused on every bind.
     */
    private val marginRight = SizeUtils.dp2px(16f);

    var selectCount = 0;

    override fun convert(helper: WrongIssueLabelDetailViewHolder, item: TagEntity) {
        helper.dataBinding.textViewCount.visibility = View.GONE
        val margin = helper.dataBinding.imageViewSelector.layoutParams as ViewGroup.MarginLayoutParams
        margin.rightMargin = marginRight
        helper.dataBinding.imageViewSelector.layoutParams = margin
        helper.dataBinding.setGrade(item.name)
        // Set in both branches, so a recycled row never keeps the previous tag's selector state.
        helper.dataBinding.imageViewSelector.visibility = if (item.isLabelIsSelect()) View.VISIBLE else View.GONE

    }

    /**
     * Both conditions must hold: a tag with id 0 but another name is not the all-label.
     */
    fun isAllLabel(entity: TagEntity, allLabelName: String): Boolean {
        return entity.id == 0 && entity.name == allLabelName
    }

    fun resetSelectCount() {
        selectCount = 0;
    }
}
