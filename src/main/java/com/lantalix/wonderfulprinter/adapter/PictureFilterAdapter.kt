/*
 * Shows the picture filters as tiles of equal width. A tile is marked selected when its
 * `filterNameRes` matches the one in `selectedFilter`, and the selection starts at the
 * `filter_origin` entry.
 */
package com.lantalix.wonderfulprinter.adapter

import android.widget.FrameLayout
import android.widget.LinearLayout
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.PictureFilterEntity

class PictureFilterAdapter : BaseQuickAdapter<PictureFilterEntity, BaseViewHolder>(R.layout.item_picture_filter) {

    /**
     * Selection is compared by name resource only; replacing this value does not redraw tiles
     * until they are bound again.
     */
    var selectedFilter = PictureFilterEntity(R.string.filter_origin, 0)

    override fun convert(holder: BaseViewHolder, item: PictureFilterEntity) {
        val frame = holder.getView<LinearLayout>(R.id.linear_layout_filter)
        val params = frame.layoutParams
        // Each item is 17% of ScreenUtils.getScreenWidth(), truncated. For example, 1080 gives 183.
        params.width = (ScreenUtils.getScreenWidth() * 0.17f).toInt()
        frame.layoutParams = params

        // Each tile's background comes from its own `filterBackgroundRes`.
        frame.setBackgroundResource(item.filterBackgroundRes)
        holder.setText(R.id.filter_name, item.filterNameRes)

        // Two entries that share the same name resource would both show as selected.
        holder.getView<FrameLayout>(com.google.android.material.R.id.container).isSelected = selectedFilter.filterNameRes == item.filterNameRes
    }
}
