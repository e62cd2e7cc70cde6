/*
 * Binds each daily smile entry to a list row: the nickname, the post text with highlighted
 * mentions and links, and a three-column picture grid shown in a nested RecyclerView. Tapping a
 * row opens the post detail by postId. Tapping a picture opens the preview at that position. The
 * nested adapter is created on the first bind of a row view and then reused when that view is
 * recycled, with only its data and click listener replaced.
 */
package com.lantalix.wonderfulprinter.repository.dailysmile

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.CommunityDynamicEntity
import com.lantalix.wonderfulprinter.entity.CommunityImagesBean
import com.lantalix.wonderfulprinter.entity.DailySmileEntity
import com.lantalix.wonderfulprinter.foundation.utils.highlightMentions
import com.lantalix.wonderfulprinter.foundation.utils.setLinkifiedText
import com.lantalix.wonderfulprinter.ui.community.CommunityPicturePreviewActivity
import com.lantalix.wonderfulprinter.ui.community.DynamicDetailActivity

class DailySmileAdapter : BaseQuickAdapter<DailySmileEntity, BaseViewHolder>(R.layout.item_daily_smile) {

    /**
     * 4dp in pixels, used as the corner radius on the outer corners of the picture grid.
     */
    val spacingPx = SizeUtils.dp2px(4f).toFloat()

    init {
        setOnItemClickListener { adapter, view, position ->
            DynamicDetailActivity.start(mContext,getItem(position)!!.postId)
        }
    }

    fun bindContent(helper: BaseViewHolder, dyna: CommunityDynamicEntity) {
        val tvContent: TextView = helper.getView<TextView>(R.id.tv_content)
        // Without LinkMovementMethod, the clickable spans set below would not react to taps.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        val highlightMentions =   highlightMentions(mContext, dyna.atList, dyna.content)
        setLinkifiedText(tvContent, highlightMentions, dyna.user.type == 1)
    }

    fun bindPictures(helper: BaseViewHolder, dyna: CommunityDynamicEntity) {
        val rclvPic = helper.getView<RecyclerView>(R.id.rclv_pic)
        // Hides the grid for posts with null or empty images, so a recycled row does not keep
        // showing the previous post's pictures.
        if (dyna.images.isNullOrEmpty()) {
            rclvPic.visibility = View.GONE
            return
        }
        rclvPic.visibility = View.VISIBLE

        val imgCount = dyna.images.size
        // This is ceil(imgCount / 3). For example, 7 images give 2 + 1 = 3 rows.
        val rowCount: Int = imgCount / 3 + if (imgCount % 3 > 0) 1 else 0
        val params = rclvPic.layoutParams as ViewGroup.MarginLayoutParams
        // Example: on a 1080px screen at density 3, 40dp is 120px, so each cell is (1080 - 120) /
        // 3 = 320px. Three rows then need 3 * (320 + 12) = 996px of height.
        val imgWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40f)) / 3
        params.height = rowCount * (imgWidth + SizeUtils.dp2px(4f))
        rclvPic.layoutParams = params
        // A recycled row view already holds an adapter, which is kept. Only a new row view gets a
        // new adapter.
        if (rclvPic.adapter == null) {
            val adapter: BaseQuickAdapter<CommunityImagesBean, BaseViewHolder> = object : BaseQuickAdapter<CommunityImagesBean, BaseViewHolder>(R.layout.item_daily_smile_pic) {
                    override fun convert(helper: BaseViewHolder, item: CommunityImagesBean) {
                        val imgCount = data.size
                        // Recomputed from this adapter's own data, because the same adapter is
                        // reused for posts with different image counts.
                        val rowCount: Int = imgCount / 3 + if (imgCount % 3 > 0) 1 else 0
                        val imageView = helper.getView<RoundedImageView>(R.id.round_img)
                        val params = imageView.layoutParams!!
                        params.width = imgWidth
                        params.height = imgWidth
                        imageView.layoutParams = params
                        Glide.with(mContext).load(item.preview_url).placeholder(R.drawable.shape_radius_4_e4).into(imageView)
                        // Only rounds the outer corners of the grid. The radii are given as
                        // top-left, top-right, bottom-left, bottom-right. With more than nine
                        // images no branch matches, and the radii are left unchanged.
                        when (rowCount) {
                            1 -> {
                                val position = helper.adapterPosition
                                when (position) {
                                    0 -> imageView.setCornerRadius(spacingPx, 0f, spacingPx, 0f)
                                    // when takes the first match, so with a single image position
                                    // 0 wins and only its left corners are rounded.
                                    imgCount - 1 -> imageView.setCornerRadius(0f, spacingPx, 0f, spacingPx)
                                    else -> imageView.setCornerRadius(0f, 0f, 0f, 0f)
                                }
                            }
                            2 -> {
                                val position = helper.adapterPosition
                                when (position) {
                                    0 -> imageView.setCornerRadius(spacingPx, 0f, 0f, 0f)
                                    // Index 2 ends the first row, and index 3 starts the second.
                                    2 -> imageView.setCornerRadius(0f, spacingPx, 0f, 0f)
                                    3 -> imageView.setCornerRadius(0f, 0f, spacingPx, 0f)
                                    imgCount - 1 -> imageView.setCornerRadius(0f, 0f, 0f, spacingPx)
                                    else -> imageView.setCornerRadius(0f, 0f, 0f, 0f)
                                }
                            }
                            3 -> {
                                val position = helper.adapterPosition
                                when (position) {
                                    0 -> imageView.setCornerRadius(spacingPx, 0f, 0f, 0f)
                                    2 -> imageView.setCornerRadius(0f, spacingPx, 0f, 0f)
                                    // Index 6 starts the third row.
                                    6 -> imageView.setCornerRadius(0f, 0f, spacingPx, 0f)
                                    imgCount - 1 -> imageView.setCornerRadius(0f, 0f, 0f, spacingPx)
                                    else -> imageView.setCornerRadius(0f, 0f, 0f, 0f)
                                }
                            }
                        }
                    }
                }
            adapter.setNewData(dyna.images)
            adapter.bindToRecyclerView(rclvPic)
            adapter.openLoadAnimation()
            adapter.setOnItemClickListener { _, _, position -> CommunityPicturePreviewActivity.start(mContext, dyna.id, position, dyna.images) }
        }else {
            // The click listener is reset on reuse so that taps open the current post's images,
            // not those of the post first bound to this view.
            val adapter = (rclvPic.adapter)!! as BaseQuickAdapter<CommunityImagesBean, *>
            adapter.setNewData(dyna.images)
            adapter.setOnItemClickListener { _, _, position -> CommunityPicturePreviewActivity.start(mContext, dyna.id, position, dyna.images) }
        }
    }


    /**
     * Fills the row from post_info: first the nickname, then the text, then the picture grid.
     */
    override fun convert(helper: BaseViewHolder, item: DailySmileEntity) {
        helper.setText(R.id.tv_nickname, item.post_info.user.nickname)
        bindContent(helper, item.post_info)
        bindPictures(helper, item.post_info)
    }
}
