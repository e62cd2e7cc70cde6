/*
 * Shows answer images as tiles, each either the camera "add" tile or a picked picture, chosen by
 * the entry's isAdd flag. The delegate turns that flag into view type 0 or 1, each type inflates
 * its own registered layout, and convert binds only picture tiles.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.addquestion

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.AddWrongBookImageEntity
import com.chad.library.adapter.base.util.MultiTypeDelegate

class AddAnswerAdapter : BaseQuickAdapter<AddWrongBookImageEntity, BaseViewHolder>(R.layout.adapter_add_wrong_book_answer_camera) {

    init {
        // 0: the "add" camera item, 1: a picked picture
        multiTypeDelegate = object : MultiTypeDelegate<AddWrongBookImageEntity>() {
            override fun getItemType(t: AddWrongBookImageEntity?): Int = if (t?.isAdd!!) 0 else 1
        }
        multiTypeDelegate.registerItemType(0, R.layout.adapter_add_wrong_book_answer_camera)
                .registerItemType(1, R.layout.adapter_add_wrong_book_answer_picture)
    }

    override fun convert(helper: BaseViewHolder, item: AddWrongBookImageEntity?) {
        // Type 0 tiles are left as inflated; only type 1 tiles get a picture and click targets.
        when (helper.itemViewType) {
            1 -> if (item != null) {
                // Delete and edit taps reach the adapter's child click listener, which tells them
                // apart by view id.
                helper.addOnClickListener(R.id.iv_delete)
                        .addOnClickListener(R.id.iv_edit)
                        .getView<ImageView>(R.id.iv_content).apply {
                            Glide.with(this)
                                    .load(item.localPath)
                                    .placeholder(R.drawable.bg_f8f8f8_6dp)
                                    .error(R.drawable.bg_f8f8f8_6dp)
                                    .into(this)
                        }
            }
        }
    }
}
