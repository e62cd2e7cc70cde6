/*
 * Binds each question type entity into one item_question_type row: ques_type fills the title, and
 * the single isSelect flag drives both the selection image's visibility and the root FrameLayout's
 * selected state, so the two always change together.
 */
package com.lantalix.wonderfulprinter.ui.knowslib.adapter

import android.widget.FrameLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.KnowsLibQuestionTypeEntity

class SubjectFilterQuestionListAdapter :
    BaseQuickAdapter<KnowsLibQuestionTypeEntity, BaseViewHolder>(R.layout.item_question_type) {

    override fun convert(helper: BaseViewHolder, item: KnowsLibQuestionTypeEntity) {
        helper.setText(R.id.text_view_title, item.ques_type)
            .setGone(R.id.image_view_selected, item.isSelect)
            .getView<FrameLayout>(R.id.root_view)
            .isSelected = item.isSelect
    }
}
