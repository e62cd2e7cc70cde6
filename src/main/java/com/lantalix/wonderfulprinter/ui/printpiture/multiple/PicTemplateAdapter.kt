/*
 * Binds template entries for selection in a list, using one layout for the default template and
 * another for picture templates. The view type is chosen from each entry's preview path. convert
 * then marks the row at curSelectPosition as selected with a green tint and clears selection and
 * tint on all other rows. Because convert reads curSelectPosition on each bind, a change to it
 * only shows on rows that rebind.
 */
package com.lantalix.wonderfulprinter.ui.printpiture.multiple

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.TemplateEntity
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition

class PicTemplateAdapter : BaseQuickAdapter<TemplateEntity, BaseViewHolder>(R.layout.item_pic_template) {

    private val tintColor = Color.parseColor("#2BB719")

    var curSelectPosition = 0

    init {
        multiTypeDelegate = object : MultiTypeDelegate<TemplateEntity>() {
            override fun getItemType(t: TemplateEntity): Int {
                // Type 0 needs an exact match with the bundled default preview path; any other
                // path, including another asset, is type 1.
                return if ("file:///android_asset/template/default.png" == t.previewPath) 0 else 1
            }
        }
        multiTypeDelegate.registerItemType(0, R.layout.item_default_template).registerItemType(
            1,
            R.layout.item_pic_template
        )
    }


    override fun convert(helper: BaseViewHolder, item: TemplateEntity) {
        when (helper.itemViewType) {
            1 -> {
                val imgPreView = helper.getView<ImageView>(R.id.img_preview)
                imgPreView.isSelected = helper.adapterPosition == curSelectPosition
                imgPreView.imageTintList = if (imgPreView.isSelected)
                    ColorStateList.valueOf(tintColor)
                else
                    null
                Glide.with(imgPreView).asBitmap().load(item.previewPath).into(object : BitmapImageViewTarget(imgPreView) {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // Each loaded preview is marked as 480 dpi before display, so its drawn
                        // size follows that density instead of the decoder's default.
                        resource.density = 480
                        super.onResourceReady(resource, transition)
                    }
                })
            }
            0 -> {
                val imgDef = helper.getView<ImageView>(R.id.img_default)
                imgDef.isSelected = helper.adapterPosition == curSelectPosition
                imgDef.imageTintList = if (imgDef.isSelected)
                    ColorStateList.valueOf(tintColor)
                else
                    null
                val tv = helper.getView<TextView>(R.id.tv_default)
                // The label follows the selection, using the same green as tintColor when selected
                // and gray otherwise.
                tv.setTextColor(Color.parseColor(if (imgDef.isSelected) "#2BB719" else "#CCCCCC"))
            }
        }

    }

}
