/*
 * Binds comments on a post's detail screen. Each row shows the author with avatar frame, level and
 * badge, a publisher marker, the comment text or a deleted placeholder, like state, an optional
 * picture, and a preview of up to two replies. convert fills the author part, then bindComment
 * sets the text and like controls, then bindChildComment fills the reply preview. The publisher id
 * is shared by all rows and is set once through changePublisherId. Taps on the avatar, name, like,
 * picture, reply block and more button are registered as child clicks for the host screen.
 */
package com.lantalix.wonderfulprinter.ui.community.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.CommunityCommentEntity;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.DateTimeUtils;
import com.lantalix.wonderfulprinter.widget.CircleBorderImageView;

import java.util.List;

public class DynamicDetailCommentListAdapter extends BaseQuickAdapter<CommunityCommentEntity, BaseViewHolder> {
    /**
     * -1 means not yet known. changePublisherId replaces it once with a positive id and never
     * changes it afterwards.
     */
    private int publisherId = -1;

    public DynamicDetailCommentListAdapter(int layoutResId, @Nullable List<CommunityCommentEntity> data) {
        super( layoutResId, data );
    }

    /**
     * Shows a preview of a comment's replies: the first reply always, the second only when the
     * list holds exactly two, and a total-count line when more than two replies exist.
     */
    private void bindChildComment(BaseViewHolder helper, CommunityCommentEntity item) {

        List<CommunityCommentEntity> childComments = item.getChild_comment();
        // Hides the whole reply block when the count is zero or no reply entities came with the
        // comment, even if the count is positive.
        if (item.getChild_count() == 0 || childComments == null || childComments.isEmpty()) {
            helper.setGone( R.id.ll_child_comment, false );
            return;
        }

        helper.setGone( R.id.ll_child_comment, true );
        TextView childCommentOne = helper.getView( R.id.tv_child_comment_one );
        LantalixUtilKt.setNonClickableText( childCommentOne );
        TextView childCommentTwo = helper.getView( R.id.tv_child_comment_two );
        LantalixUtilKt.setNonClickableText( childCommentTwo );
        // Builds, for example, "< 共5条回复 >" for five replies. It is shown only above two, since up
        // to two replies are already listed.
        helper.setText( R.id.tv_total_reply_count, "< 共" + item.getChild_count() + "条回复 >" );
        helper.setGone( R.id.tv_total_reply_count, item.getChild_count() > 2 );

        // A single reply hides the second row and its picture.
        if (childComments.size() == 1) {
            helper.setGone( R.id.tv_child_comment_two, false );
            helper.setGone( R.id.img_child_comment_two, false );
        } else if (childComments.size() == 2) {
            CommunityCommentEntity childCommentEntity = childComments.get( 1 );
            helper.setGone( R.id.tv_child_comment_two, true );
            SpanUtils span = new SpanUtils();
            // The ternary covers only the nickname, so a missing user shows the bare text null
            // without a colon. Otherwise the nickname and ": " are drawn dark grey before the
            // mention-highlighted content.
            span.append( childCommentEntity.getUser() == null ? "null" : childCommentEntity.getUser().getNickname() + ": " ).setForegroundColor( Color.parseColor( "#2D2D2D" ) )
                    .append( LantalixUtilKt.highlightMentions( mContext, childCommentEntity.getAt_list(), childCommentEntity.getContent() ) );
            helper.setText( R.id.tv_child_comment_two, span.create() );
            // Only the reply's first picture is previewed, with rounded corners.
            if (childCommentEntity.getImages() != null && !childCommentEntity.getImages().isEmpty()) {
                helper.setGone( R.id.img_child_comment_two, true );
                LantalixUtilKt.loadRoundedImage(
                        childCommentEntity.getImages().get( 0 ).getPreview_url(),
                        helper.getView( R.id.img_child_comment_two )
                );
            } else {
                helper.setGone( R.id.img_child_comment_two, false );
            }
        }
        // The first reply is bound for every non-empty list, after the branch above, using the
        // same nickname and picture rules.
        CommunityCommentEntity childCommentEntity = childComments.get( 0 );
        helper.setText( R.id.tv_child_comment_one, new SpanUtils()
                .append( childCommentEntity.getUser() == null ? "null" : childCommentEntity.getUser().getNickname() + ": " )
                .setForegroundColor( Color.parseColor( "#2D2D2D" ) )
                .append( LantalixUtilKt.highlightMentions( mContext, childCommentEntity.getAt_list(), childCommentEntity.getContent() ) )
                .create() );
        if (childCommentEntity.getImages() != null && !childCommentEntity.getImages().isEmpty()) {
            helper.setGone( R.id.img_child_comment_one, true );
            LantalixUtilKt.loadRoundedImage(
                    childCommentEntity.getImages().get( 0 ).getPreview_url(),
                    helper.getView( R.id.img_child_comment_one )
            );
        } else {
            helper.setGone( R.id.img_child_comment_one, false );
        }
    }

    /**
     * Sets the main text. Deleted comments get a grey placeholder and lose their like controls.
     * Others get mention-highlighted content, prefixed with a bold reply label and nickname when
     * the comment answers another user.
     */
    private void bindComment(BaseViewHolder helper, CommunityCommentEntity item) {
        TextView tvContent = helper.getView( R.id.text_view_content );
        LantalixUtilKt.setNonClickableText( tvContent );
        if (item.isDeleted()) {
            helper.setText( R.id.text_view_content, "该评论已被删除" );
            helper.setTextColor( R.id.text_view_content, Color.parseColor( "#B3B3B3" ) );
            helper.setGone( R.id.tv_comment_like_count, false );
            helper.setGone( R.id.img_comment_like, false );
        } else {
            // Like controls are shown again here because a recycled row may have hidden them for a
            // deleted comment.
            helper.setGone( R.id.tv_comment_like_count, true );
            helper.setGone( R.id.img_comment_like, true );
            helper.setTextColor( R.id.text_view_content, Color.parseColor( "#2d2d2d" ) );
            CharSequence stringSpannable = LantalixUtilKt.highlightMentions( mContext, item.getAt_list(), item.getContent() );

            if (item.getReplay_user() != null) {
                SpanUtils span = new SpanUtils();
                span.append( StringUtils.getString( R.string.reply ) + item.getReplay_user().getNickname() + ": " ).setBold().setForegroundColor( Color.BLACK )
                        .append( stringSpannable );
                helper.setText( R.id.text_view_content, span.create() );
            } else {
                helper.setText( R.id.text_view_content, stringSpannable );
            }
        }
    }

    /**
     * Stores the post author id once and returns true only on that first store when rows are
     * already loaded, telling the caller to redraw them. A first call with 42 and three rows
     * returns true; a later call with 7 returns false and keeps 42. A first call with an empty
     * list stores the id but returns false.
     */
    public boolean changePublisherId(int publisherId) {
        if (this.publisherId == -1 && publisherId > 0 && getData().size() > 0) {
            this.publisherId = publisherId;
            return true;
        } else if (this.publisherId == -1 && publisherId > 0) {
            this.publisherId = publisherId;
        }

        return false;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CommunityCommentEntity item) {
        // Rows whose author is missing get no binding and no click registrations.
        if (item.getUser() == null) {
            return;
        }
        helper.addOnClickListener( R.id.image_view_more,
                R.id.ll_child_comment,
                R.id.img_comment_like,
                R.id.tv_comment_like_count,
                R.id.image_view_comment_picture,
                R.id.image_view_user_avatar,
                R.id.text_view_user_name )
                .setText( R.id.text_view_user_name, item.getUser().getNickname() )
                .setText( R.id.text_view_time, DateTimeUtils.formatChatTime( item.getCreated_at() ) );
        // The publisher marker appears when the commenter's id equals the stored publisher id.
        helper.setGone( R.id.image_view_publisher, item.getUser().getId() == publisherId );

        CircleBorderImageView circleImageView = helper.getView( R.id.image_view_user_avatar );
        circleImageView.setTag( item.getUser().getPreview_avatar() );
        circleImageView.loadImage(
                item.getUser().getPreview_avatar(),
                item.getUser().getAvatar_frame()
        );

        ImageView image_view_comment_picture = helper.getView( R.id.image_view_comment_picture );
        // Only the first attached image is shown, as a rounded preview; without images the picture
        // view is removed from the layout.
        if (item.getImages() != null && item.getImages().size() > 0) {
            image_view_comment_picture.setVisibility( View.VISIBLE );
            LantalixUtilKt.loadRoundedImage(
                    item.getImages().get( 0 ).getPreview_url(),
                    image_view_comment_picture
            );
        } else {
            image_view_comment_picture.setVisibility( View.GONE );
        }
        helper.setText( R.id.tv_comment_like_count, Integer.toString( item.getLike_count() ) );
        // A positive like id marks the icon selected; zero or below clears it, which resets
        // recycled rows.
        helper.getView( R.id.img_comment_like ).setSelected( item.getLike_id() > 0 );
        final ImageView ivVipLevel = helper.getView( R.id.img_level );
        LantalixUtilKt.setLevelImage( ivVipLevel, item.getUser().getLevel(), false );

        ImageView ivBadgeLevel = helper.getView( R.id.img_badge );
        // The badge is shown only for a positive badge id and hidden otherwise, so a recycled row
        // does not keep another user's badge.
        if (item.getUser().getBadge_id() > 0) {
            ivBadgeLevel.setVisibility( View.VISIBLE );
            Glide.with( ivBadgeLevel ).load( item.getUser().getBadgePreviewUrl() ).into( ivBadgeLevel );
        } else {
            ivBadgeLevel.setVisibility( View.GONE );
        }

        bindComment( helper, item );
        bindChildComment( helper, item );
    }

    public int getPublisherId() {
        return publisherId;
    }

}
