/*
 * Binds one search label row: the name is shown with a leading "#", and the count is shown as its
 * number followed by a fixed text suffix.
 */
package com.lantalix.wonderfulprinter.ui.newmaterialsquare.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.SearchMaterialLabel

class SearchLabelResultAdapter :
    BaseQuickAdapter<SearchMaterialLabel, BaseViewHolder>(R.layout.item_material_search_label) {
    public override fun convert(helper: BaseViewHolder, item: SearchMaterialLabel) {
        helper.setText(R.id.tv_label_name, "#" + item.name)
        helper.setText(R.id.tv_label_count, item.count.toString() + "组素材")
    }
}
