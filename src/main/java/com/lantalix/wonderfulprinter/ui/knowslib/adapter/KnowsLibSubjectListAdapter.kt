/*
 * Binds each subject entity to a grid card: it sets the card width so two cards fit across the
 * screen, then fills in the subject name and the paper count label, and loads the subject icon
 * into the image view.
 */
package com.lantalix.wonderfulprinter.ui.knowslib.adapter

import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.KnowsLibSubjectEntity
import com.lantalix.wonderfulprinter.kotlin.extent.loadImage

/**
 * Lays subjects out two per row: each card gets half of what remains after subtracting SizeUtils.dp2px(28f)
 * from ScreenUtils.getScreenWidth().
 */
class KnowsLibSubjectListAdapter : BaseQuickAdapter<KnowsLibSubjectEntity, BaseViewHolder>(R.layout.item_knowslib_subject) {

    override fun convert(helper: BaseViewHolder, entity: KnowsLibSubjectEntity?) {
        // A null entity skips all binding, so a recycled card keeps whatever it showed before.
        if (entity != null) {
            val cardView = helper.getView<FrameLayout>(R.id.root_view)
            val layoutParams = cardView.layoutParams
            // shr 1 halves as an integer and drops an odd pixel; e.g. a 1080 px screen at density
            // 3 gives (1080 - 84) shr 1 = 498 px per card.
            layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(14f * 2.0f )) shr 1
            cardView.layoutParams = layoutParams

            helper.setText(R.id.text_view_subject_name, entity.subject_name)
                .setText(R.id.text_view_subject_count, "${entity.paper_num}套试卷")
                .getView<ImageView>(R.id.image_view_subject_icon)
                .loadImage(entity.icon)
        }
    }
}
