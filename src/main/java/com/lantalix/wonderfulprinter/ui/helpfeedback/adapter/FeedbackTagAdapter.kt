/*
 * Binds FeedbackTagEntity rows to item_feedback_tag by writing each entity's theme into
 * tv_type_name; a null entity or null theme gives null text.
 */
package com.lantalix.wonderfulprinter.ui.helpfeedback.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.FeedbackTagEntity

class FeedbackTagAdapter :
    BaseQuickAdapter<FeedbackTagEntity, BaseViewHolder>(R.layout.item_feedback_tag) {

    override fun convert(helper: BaseViewHolder, entity: FeedbackTagEntity?) {
        helper.setText(
            R.id.tv_type_name,
            entity?.theme
        )
    }
}
