package com.lantalix.wonderfulprinter.ui.knowslib.paperlib

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lantalix.beautifulprinter.R

/**
 * Area list of the paper library drop-down. Position 0 is the "all" entry, which drops the area
 * filter; any other pick filters the papers by that area and reloads them from the first page.
 */
class AreaAdapter(val fragment: PaperLibHomeFragment, data: List<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_paper_lib_filter, data) {

    init {
        setOnItemClickListener { _, _, position ->
            fragment.mAreaSelectedPosition = position
            val area = this.data[position]
            if (position == 0) {
                fragment.viewModel.paramMap.remove("area")
            } else {
                fragment.viewModel.paramMap["area"] = area
            }
            fragment.dataBinding.areaText.text = area
            fragment.dataBinding.areaText.isSelected = false
            fragment.dataBinding.dropDownMenu.closeMenu()
            notifyDataSetChanged()
            fragment.viewModel.invalidateDataSource()
        }
    }

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.text_view_title, item)
        helper.getView<TextView>(R.id.text_view_title).isSelected =
            helper.adapterPosition == fragment.mAreaSelectedPosition
    }
}
