/*
 * Shows a comment thread as a list with two row layouts: a comment whose parent_id is 0 uses the
 * parent layout, and any other comment uses the child layout. convert binds the user, time, avatar
 * and like fields shared by both, then splits by view type. bindCommentImage and bindContent fill
 * in the picture and the text, and applyClickSpan builds the link back to the post. The
 * constructor's publisherId marks the publisher's own comments. type, specialChildComment and
 * fromMessage decide which header titles and links appear.
 */
package com.lantalix.wonderfulprinter.ui.community.commentdetail

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.CommunityCommentEntity
import com.lantalix.wonderfulprinter.foundation.utils.DateTimeUtils
import com.lantalix.wonderfulprinter.foundation.utils.highlightMentions
import com.lantalix.wonderfulprinter.foundation.utils.setLevelImage
import com.lantalix.wonderfulprinter.foundation.utils.setNonClickableText
import com.lantalix.wonderfulprinter.foundation.utils.loadRoundedImage
import com.lantalix.wonderfulprinter.kotlin.extent.loadImage
import com.lantalix.wonderfulprinter.ui.community.DynamicDetailActivity
import com.lantalix.wonderfulprinter.widget.CircleBorderImageView

private const val PARENT = 1

private const val CHILD = 2

class CommentDetailAdapter(private val publisherId: Int, private val type: Int, private val specialChildComment: CommunityCommentEntity?, private val fromMessage: Boolean) : BaseQuickAdapter<CommunityCommentEntity, BaseViewHolder>(R.layout.item_child_comment) {

    init {
        // The view type depends only on parent_id, so this one rule picks the layout and also
        // drives the PARENT branches in convert and bindContent.
        multiTypeDelegate = object : MultiTypeDelegate<CommunityCommentEntity>() {
            override fun getItemType(entity: CommunityCommentEntity): Int {
                return if (entity.parent_id == 0) PARENT else CHILD
            }

        }
        multiTypeDelegate
                .registerItemType(PARENT, R.layout.item_parent_comment)
                .registerItemType(CHILD, R.layout.item_child_comment)
    }

    /**
     * The span covers the last text.length characters of the builder, so text must be the part
     * appended most recently. Here the builder holds only that text, so the whole string is
     * clickable, and a tap opens the post given by postId.
     */
    private fun applyClickSpan(spannableStringBuilder: SpannableStringBuilder, text: String, postId: Int) {
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                // The link is drawn in the highlight color with no underline, replacing the
                // default link style.
                ds.color = ColorUtils.getColor(R.color.high_light_text_color)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                DynamicDetailActivity.start(mContext, postId)
            }

        }, spannableStringBuilder.length - text.length, spannableStringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun bindCommentImage(holder: BaseViewHolder, item: CommunityCommentEntity) {
        val imageViewCommentPicture = holder.getView<ImageView>(R.id.image_view_comment_picture)
        // Only the first image's preview is shown. A null or empty list hides the view, which also
        // clears a picture left over from a recycled row.
        if (item.images != null && item.images.size > 0) {
            imageViewCommentPicture.visibility = View.VISIBLE
            val url = item.images[0].preview_url
            loadRoundedImage(url, imageViewCommentPicture)
        } else {
            imageViewCommentPicture.visibility = View.GONE
        }

    }

    private fun bindContent(holder: BaseViewHolder, item: CommunityCommentEntity) {
        val textViewContent = holder.getView<TextView>(R.id.text_view_content)
        setNonClickableText(textViewContent)
        val sequence = highlightMentions(mContext, item.at_list, item.content)
        if (holder.itemViewType == PARENT) {
            // Only parent rows opened from a message get the link to the original post. Passing
            // true to setGone makes it visible.
            if (fromMessage) {
                val spannableStringBuilder = SpannableStringBuilder()
                val text = "< 查看原动态 >"
                spannableStringBuilder.append(text)
                applyClickSpan(spannableStringBuilder, text, item.post_id)
                holder.setText(R.id.tv_look_origin_dynamic, spannableStringBuilder)
                holder.setGone(R.id.tv_look_origin_dynamic, true)
                val textView = holder.getView<TextView>(R.id.tv_look_origin_dynamic)
                setNonClickableText(textView)
            }
        }
        // A reply starts with the reply label and the replied-to user's nickname in a fixed dark
        // color, followed by the content with its mentions highlighted.
        if (item.replay_user != null) {
            holder.setText(R.id.text_view_content, SpanUtils()
                    .append(StringUtils.getString(R.string.reply) + item.replay_user.nickname + ": ")
                    .setForegroundColor(Color.parseColor("#2D2D2D"))
                    .append(sequence).create())
        } else {
            holder.setText(R.id.text_view_content, sequence)
        }
    }

    override fun convert(helper: BaseViewHolder, item: CommunityCommentEntity) {
        helper.addOnClickListener(
                R.id.tv_comment_like_count,
                R.id.img_comment_like,
                R.id.ll,
                R.id.image_view_comment_picture,
                R.id.image_view_user_avatar
        )
        helper.addOnLongClickListener(R.id.ll)
        if (item.parent_id == 0) {
            // Parent rows keep the long click on ll but remove ll from the child-click set, so a
            // plain tap there is not reported as a child click.
            helper.childClickViewIds.remove(R.id.ll)
        }
        // If there is no user, the method stops here and none of the row's fields below are bound.
        val user = item.user ?: return
        val imgLevel = helper.getView<ImageView>(R.id.img_level)
        setLevelImage(imgLevel, user.level, false)
        if (user.badge_id > 0) {
            helper.setVisible(R.id.img_badge, true)
            val imgBadge = helper.getView<ImageView>(R.id.img_badge)
            imgBadge.loadImage(user.badgePreviewUrl)
        } else {
            // Passing false to setGone hides the badge, so a badge_id of zero or below takes up no
            // space.
            helper.setGone(R.id.img_badge, false)
        }
        helper.setText(R.id.text_view_user_name, user.nickname)
                .setText(R.id.text_view_time, DateTimeUtils.formatChatTime(item.created_at))
                .setGone(R.id.image_view_publisher, user.id == publisherId)
                .setText(R.id.tv_comment_like_count, item.like_count.toString())
        if (helper.itemViewType == PARENT) {
            // Parent rows hide both the like count and the like icon.
            helper.setGone(R.id.tv_comment_like_count, false)
            helper.setGone(R.id.img_comment_like, false)
        } else {
            // When a type and a special child comment are both given, headers appear at adapter
            // positions 1 and 2. Position 1 gets a title picked by type: 1, 2 and 3 each have
            // their own, and any other value gives an empty title. Position 2 gets the
            // all-comments title. For example, type 2 gives position 1 the second title. In every
            // other case only position 1 shows a header.
            if (type != 0 && specialChildComment != null) {
                helper.setGone(R.id.tv_all_comment, helper.adapterPosition == 1 || helper.adapterPosition == 2)
                if (helper.adapterPosition == 1) {
                    val defaultTitle = when (type) {
                        1 -> "@我的"
                        2 -> "回复我的"
                        3 -> "我的评论"
                        else -> ""
                    }
                    helper.setText(R.id.tv_all_comment, defaultTitle)
                } else {
                    helper.setText(R.id.tv_all_comment, "全部评论")
                }
            } else {
                helper.setGone(R.id.tv_all_comment, helper.adapterPosition == 1)
                helper.setText(R.id.tv_all_comment, "全部评论")
            }
            // The divider is hidden only on the row whose adapter position equals the last data
            // index.
            helper.setVisible(R.id.view_divider, helper.adapterPosition != data.size - 1)
        }

        val imageViewAvatar = helper.getView<CircleBorderImageView>(R.id.image_view_user_avatar)
        imageViewAvatar.tag = user.preview_avatar
        imageViewAvatar.run {
            loadImage(user.preview_avatar, user.avatar_frame)
        }
        bindCommentImage(helper, item)
        bindContent(helper, item)
        // A like_id above zero marks the like icon as selected.
        helper.getView<View>(R.id.img_comment_like).isSelected = item.like_id > 0
        helper.setText(R.id.tv_comment_like_count, item.like_count.toString())
    }
}
