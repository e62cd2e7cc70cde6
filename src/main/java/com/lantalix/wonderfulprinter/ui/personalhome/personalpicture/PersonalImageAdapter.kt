/*
 * Renders the personal image list built by the view model. Each group is either a year header row
 * or an image row with an optional month label and up to three thumbnails loaded through Glide.
 * The view type is chosen from the group itself. Image rows reset their unused slots because row
 * views are recycled between groups.
 */
package com.lantalix.wonderfulprinter.ui.personalhome.personalpicture

import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.PersonalImageGroup
import com.chad.library.adapter.base.util.MultiTypeDelegate

private const val YEAR = 1
private const val IMAGE = 2

/**
 * The default layout is the image row; the delegate below picks the layout per item.
 */
class PersonalImageAdapter : BaseQuickAdapter<PersonalImageGroup, BaseViewHolder>(R.layout.item_personal_images) {

    init {
        multiTypeDelegate = object : MultiTypeDelegate<PersonalImageGroup>() {
            override fun getItemType(data: PersonalImageGroup): Int {
                // A group with a year is always a header. Every other group uses the image layout,
                // including continuation rows that carry neither year nor month.
                return if (data.year != null) YEAR else IMAGE
            }
        }
        multiTypeDelegate.registerItemType(YEAR, R.layout.item_personal_images_year)
            .registerItemType(IMAGE, R.layout.item_personal_images)
    }

    override fun convert(helper: BaseViewHolder, item: PersonalImageGroup) {
        // Registers the three image slots for BaseQuickAdapter's child-click callback, so a tap
        // reports which slot of which row was hit.
        helper.addOnClickListener(R.id.img_one, R.id.img_two, R.id.img_three)
        if (helper.itemViewType == YEAR) {
            helper.setText(R.id.tv_year, item.year)
        } else {
            // Only the first row of a month has a month value. Continuation rows pass null, so a
            // recycled view does not keep a stale label.
            if (!TextUtils.isEmpty(item.month)) {
                helper.setText(R.id.tv_month, "${item.month}月")
            } else {
                helper.setText(R.id.tv_month, null)
            }
            // Rows hold one to three images; each branch loads the filled slots and blanks the
            // rest.
            when (item.list?.size) {
                1 -> {
                    Glide.with(mContext).load(item.list!![0].preview_image_url).placeholder(R.drawable.shape_glide_placeholder).into(
                        helper.getView<ImageView>(R.id.img_one))
                    // Clearing cancels any Glide request still bound to a recycled slot, so it
                    // cannot finish into this row. The null bitmap then removes an image the slot
                    // already shows.
                    Glide.with(mContext).clear(helper.getView<ImageView>(R.id.img_two))
                    Glide.with(mContext).clear(helper.getView<ImageView>(R.id.img_three))
                    helper.setImageBitmap(R.id.img_two, null)
                    helper.setImageBitmap(R.id.img_three, null)
                }
                2 -> {
                    Glide.with(mContext).load(item.list!![0].preview_image_url).placeholder(R.drawable.shape_glide_placeholder).into(
                        helper.getView<ImageView>(R.id.img_one))
                    Glide.with(mContext).load(item.list!![1].preview_image_url).placeholder(R.drawable.shape_glide_placeholder).into(
                        helper.getView<ImageView>(R.id.img_two))
                    Glide.with(mContext).clear(helper.getView<ImageView>(R.id.img_three))
                    helper.setImageBitmap(R.id.img_three, null)
                }
                // With all three slots loaded, nothing needs clearing.
                3 -> {
                    Glide.with(mContext).load(item.list!![0].preview_image_url).placeholder(R.drawable.shape_glide_placeholder).into(
                        helper.getView<ImageView>(R.id.img_one))
                    Glide.with(mContext).load(item.list!![1].preview_image_url).placeholder(R.drawable.shape_glide_placeholder).into(
                        helper.getView<ImageView>(R.id.img_two))
                    Glide.with(mContext).load(item.list!![2].preview_image_url).placeholder(R.drawable.shape_glide_placeholder).into(
                        helper.getView<ImageView>(R.id.img_three))
                }
            }
        }
    }
}
