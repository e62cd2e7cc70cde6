/*
 * Binds one row of a comment list: the commenter's nickname, a chat-style time, an avatar with its
 * frame, and the content. A publisher badge appears when the commenter's id matches the id given
 * at construction. Clicks on the more button and the avatar are registered as child clicks, so the
 * host adapter's child-click listener handles them.
 */
package com.lantalix.wonderfulprinter.ui.community.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.CommunityCommentEntity;
import com.lantalix.wonderfulprinter.foundation.utils.DateTimeUtils;
import com.lantalix.wonderfulprinter.widget.CircleBorderImageView;

import java.util.List;

public class QuickCommentListAdapter extends BaseQuickAdapter<CommunityCommentEntity, BaseViewHolder> {

    /**
     * Id of the post's publisher, fixed at construction. It is compared with each comment's user
     * id.
     */
    private int publisherId;

    public QuickCommentListAdapter(int layoutResId, @Nullable List<CommunityCommentEntity> data, int publisherId) {
        super(layoutResId, data);
        this.publisherId = publisherId;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CommunityCommentEntity entity) {
        holder.addOnClickListener(R.id.image_view_more)
                .addOnClickListener(R.id.image_view_user_avatar)
                .setText(R.id.text_view_user_name, entity.getUser().getNickname())
                .setText(R.id.text_view_time, DateTimeUtils.formatChatTime(entity.getCreated_at()))
                .setGone(R.id.image_view_publisher, entity.getUser().getId() == publisherId);
        TextView contentView = holder.getView(R.id.text_view_content);
        CircleBorderImageView imageViewUserAvatar = holder.getView(R.id.image_view_user_avatar);
        imageViewUserAvatar.setTag(entity.getUser().getPreview_avatar());
        imageViewUserAvatar.loadImage(entity.getUser().getPreview_avatar(), entity.getUser().getAvatar_frame());
        // For a reply, the content is the reply string, the replied user's nickname and a
        // full-width colon, followed by the comment text. Bold and black apply only to that
        // prefix, because SpanUtils styles the most recently appended span.
        if (entity.getReplay_user() != null) {
            SpanUtils spanUtils = new SpanUtils();
            CharSequence replayContent = spanUtils.append(StringUtils.getString(R.string.reply) + entity.getReplay_user().getNickname() + "：")
                    .setBold()
                    .setForegroundColor(Color.BLACK)
                    .append(entity.getContent()).create();
            contentView.setText(replayContent);
        } else {
            contentView.setText(entity.getContent());
        }
    }

}
