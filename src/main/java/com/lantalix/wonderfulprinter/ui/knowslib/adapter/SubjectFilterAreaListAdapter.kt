/*
 * Binds each area entity to a filter row: it sets the title, and isSelect drives both the
 * checkmark view's visibility and the selected state of the root view.
 */
package com.lantalix.wonderfulprinter.ui.knowslib.adapter

import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.KnowsLibAreaEntity

class SubjectFilterAreaListAdapter : BaseQuickAdapter<KnowsLibAreaEntity, BaseViewHolder>(R.layout.item_question_type) {

    /**
     * Selection comes only from item.isSelect, so the row changes only when the entity changes and
     * the item is rebound.
     */
    override fun convert(helper: BaseViewHolder, item: KnowsLibAreaEntity) {
        helper.setText(R.id.text_view_title,item.name)
              .setGone(R.id.image_view_selected,item.isSelect)
            .getView<FrameLayout>(R.id.root_view)
        .setSelected(item.isSelect)
    }
}
