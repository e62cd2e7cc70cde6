/*
 * Binds each print tag template to a list row, setting the row's name text and loading the
 * template's preview image URL into its preview image view.
 */
package com.lantalix.wonderfulprinter.ui.printtag.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.PrintTagTemplateEntity
import com.lantalix.wonderfulprinter.kotlin.extent.loadImage

class PrintTagTemplateListAdapter(

) : BaseQuickAdapter<PrintTagTemplateEntity, BaseViewHolder>(R.layout.item_print_tag_template) {
    override fun convert(helper: BaseViewHolder, item: PrintTagTemplateEntity) {
        // setText returns the holder, so the preview ImageView is fetched from the same row in one
        // chain.
        val imageView = helper.setText(R.id.text_view_template_name, item.name)
            .getView<ImageView>(R.id.image_view_template_preview)
        imageView.loadImage(item.preview_image_url)
    }

}
