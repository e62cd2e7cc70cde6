/*
 * Binds each FollowAndFanEntity to a list row: nickname, id text, avatar with an optional frame,
 * an official badge and a follow button whose text and background depend on the follow relation.
 * Avatar and follow-button taps are registered as child clicks, so the screen that owns the
 * adapter handles them.
 */
package com.lantalix.wonderfulprinter.ui.followandfan;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.FollowAndFanEntity;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.widget.CircleBorderImageView;

public class FollowAndFanAdapter extends BaseQuickAdapter<FollowAndFanEntity, BaseViewHolder> {

    public FollowAndFanAdapter() {
        super(R.layout.adapter_follow_and_fans);
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void convert(@NonNull BaseViewHolder holder, FollowAndFanEntity item) {
        // A row whose entity has no user is not bound at all; none of its views are set.
        if (item.getUser() == null) return;
        // An empty nickname falls back to the numeric Lantalix id.
        holder.setText(R.id.tv_nickname, TextUtils.isEmpty(item.getUser().getNickname())
                ?String.valueOf(item.getUser().getLantalix_id()):item.getUser().getNickname())
                .setText(R.id.tv_id, mContext.getString(R.string.user_id,
                        item.getUser().getLantalix_id()))
                .addOnClickListener(R.id.iv_avatar)
                .addOnClickListener(R.id.tv_follow);

        CircleBorderImageView avatar = holder.getView(R.id.iv_avatar);
        // A null avatar frame is passed as null, otherwise as its toString() value.
        avatar.loadImage(item.getUser().getPreview_avatar(),
                item.getUser().getAvatar_frame()==null?null:item.getUser().getAvatar_frame().toString());
        // The preview avatar URL is stored as the view tag alongside the loaded image.
        avatar.setTag(item.getUser().getPreview_avatar());

        TextView followTxt = holder.getView(R.id.tv_follow);
        // Type 1 marks an official account, which shows the official logo.
        holder.setVisible(R.id.iv_official_logo, item.getUser().getType() == 1);

        String followTxtContent;
        int tag;
        // Three outcomes. Official account, or both followed and follow_id set: mutual label with
        // the dark border. follow_id set alone: already-followed label with the grey border.
        // Neither: follow label with the dark border. Example: followed null and follow_id 5 gives
        // the already-followed label.
        if (item.getUser().getType() == 1 || (item.getFollowed()!=null&&item.getUser().getFollow_id()!=null)) {// 官方号不能关注，自动显示标签
            followTxt.setVisibility(View.VISIBLE);
            followTxtContent = this.mContext.getString(R.string.focus_on_each_other);
            tag = R.drawable.bg_ffffff_radius_14_border_2d2d2d;
        } else {
            if (item.getUser().getFollow_id()!=null) {
                followTxtContent = this.mContext.getString(R.string.already_follwo);
                tag = R.drawable.bg_ffffff_border_c7c7c7_4dp;
                followTxt.setVisibility(View.INVISIBLE);
            } else {
                followTxtContent = this.mContext.getString(R.string.follwo_other);
                tag = R.drawable.bg_ffffff_radius_14_border_2d2d2d;
                followTxt.setVisibility(View.VISIBLE);
            }
        }
        // 如果是自己
        followTxt.setVisibility(PrinterDatabase.peekInstance().getUserId()==item.getUser().getId()
                ? View.GONE : View.VISIBLE);
        // By this point the button's visibility depends only on whether the row is the logged-in
        // user's own: GONE for it, VISIBLE for every other row, whatever the branches above set.
        followTxt.setBackgroundResource(tag);
        followTxt.setText(followTxtContent);
    }
}
