package com.lantalix.wonderfulprinter.ui.knowslib.paperlib

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lantalix.beautifulprinter.R

/**
 * Year list of the paper library drop-down. The leading -1 is the "all" entry, which drops the
 * year filter; any other pick filters the papers by that year and reloads them from the first
 * page.
 */
class YearAdapter(val fragment: PaperLibHomeFragment) :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_paper_lib_filter) {

    init {
        setOnItemClickListener { _, _, position ->
            fragment.mYearSelectedPosition = position
            val year = this.data[position]
            if (year == -1) {
                fragment.viewModel.paramMap.remove("year")
            } else {
                fragment.viewModel.paramMap["year"] = year.toString()
            }
            fragment.dataBinding.dropDownMenu.setTabText(yearText(year))
            fragment.dataBinding.dropDownMenu.closeMenu()
            notifyDataSetChanged()
            fragment.viewModel.invalidateDataSource()
        }
    }

    private fun yearText(year: Int): String = if (year == -1) "全部" else year.toString()

    override fun convert(helper: BaseViewHolder, item: Int) {
        helper.setText(R.id.text_view_title, yearText(item))
        helper.getView<TextView>(R.id.text_view_title).isSelected =
            helper.adapterPosition == fragment.mYearSelectedPosition
    }
}
