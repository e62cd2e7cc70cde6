/*
 * Shows subject icons as equal square tiles with names and highlights the entry whose id matches
 * selectIconEntity. Callers set selectIconEntity and rebind to move the highlight.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.adapter

import android.view.View
import android.widget.ImageView

import androidx.core.view.updateLayoutParams

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.WrongBookSubjectIconEntity
import com.lantalix.wonderfulprinter.kotlin.extent.loadImage

class WrongBookIconListAdapter : BaseQuickAdapter<WrongBookSubjectIconEntity, BaseViewHolder>(
        R.layout.item_wrong_book_icon_new) {

    /**
     * Five tiles across the screen width minus 100dp; for example, a 1080 px screen at density 3
     * gives (1080 - 300) / 5 = 156 px.
     */
    private val iconWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(100F)) / 5

    var selectIndex = 0

    var selectIconEntity: WrongBookSubjectIconEntity? = null

    override fun convert(helper: BaseViewHolder, item: WrongBookSubjectIconEntity) {
        val borderView = helper.getView<View>(R.id.border_view)
        borderView.updateLayoutParams {
            width = iconWidth
            height = iconWidth
        }

        helper.getView<ImageView>(R.id.image_view_icon)
                .loadImage(item.icon ?: "")

        // The elvis operator binds tighter than ==, so with no selection the id is compared with
        // 0, and only an item with id 0 is highlighted.
        borderView.isSelected = item.id == selectIconEntity?.id ?: 0

        helper.setText(R.id.text_view_subject_name, item.name)
    }
}
