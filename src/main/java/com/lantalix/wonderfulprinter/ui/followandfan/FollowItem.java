/*
 * List row for one follow or fan entry: it is built with withData and optionally withGroupName,
 * then bound by FastAdapter to the adapter_follow_and_fans layout through data binding. The
 * previous row's group name, stored by withGroupName, is compared with this row's group to decide
 * whether the row starts a new group. bindView fills the nickname, user id and avatar, plus a
 * follow button whose text, background and visibility depend on the follow state.
 */
package com.lantalix.wonderfulprinter.ui.followandfan;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.AdapterFollowAndFansBinding;
import com.lantalix.wonderfulprinter.entity.FollowAndFanEntity;

import java.util.List;

import com.mikepenz.fastadapter.items.AbstractItem;

public class FollowItem extends AbstractItem<FollowItem, FollowItem.ViewHolder> {

    private FollowAndFanEntity data;

    public FollowAndFanEntity getData() {
        return data;
    }

    public FollowItem withData(FollowAndFanEntity data) {
        this.data = data;
        return this;
    }



    /**
     * Group name of the preceding row as given by the caller; only isHeaderItem reads it.
     */
    private String prevGroupName;

    public FollowItem withGroupName(String prevName) {
        this.prevGroupName = prevName;
        return this;
    }

    public String getGroupName() {
        return data.getGroupName();
    }

    /**
     * A row is a header when no previous name was given or the names differ. For example, previous
     * "A" with own "B" gives true, and "A" with "A" gives false. A non-empty previous name makes
     * this read data, so withData must come first.
     */
    public boolean isHeaderItem() {
        if (TextUtils.isEmpty(prevGroupName)) {
            return true;
        } else {
            return !prevGroupName.equals(data.getGroupName());
        }
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.adapter_follow_and_fans;
    }

    @Override
    public void bindView(@NonNull FollowItem.ViewHolder holder, @NonNull List<Object> payloads) {
        super.bindView(holder, payloads);
        // With no user, only the base binding runs and the row's views keep what they held.
        if (data.getUser() == null) {
            return;
        }
        // An empty nickname falls back to the lantalix id, the same value the id line formats
        // through user_id.
        holder.databinding.nicknameView.setText(TextUtils.isEmpty(data.getUser().getNickname()) ? String.valueOf(data.getUser().getLantalix_id()) : data.getUser().getNickname());
        holder.databinding.idView.setText(StringUtils.getString(R.string.user_id, data.getUser().getLantalix_id()));
        // A null avatar frame is passed as an empty string, otherwise as its string form.
        holder.databinding.avatarView.loadImage(data.getUser().getAvatar(), data.getUser().getAvatar_frame() == null ? "" : String.valueOf(data.getUser().getAvatar_frame()));
        String text = "";
        int res = R.drawable.bg_main_color_4dp;
        // Type 1, or followed plus a follow id, shows mutual-follow text on the main colour. A
        // follow id alone shows already-followed text on grey and makes the button INVISIBLE,
        // which keeps its space. Anything else shows the follow text.
        if (data.getUser().getType() == 1 || (data.getFollowed() != null && data.getUser().getFollow_id() != null)) {
            text = StringUtils.getString(R.string.focus_on_each_other);
            holder.databinding.followView.setVisibility(View.VISIBLE);
        } else if (data.getUser().getFollow_id() != null) {
            text = StringUtils.getString(R.string.already_follwo);
            res = R.drawable.bg_c7c7c7_4dp;
            holder.databinding.followView.setVisibility(View.INVISIBLE);
        } else {
            text = StringUtils.getString(R.string.follwo_other);
            holder.databinding.followView.setVisibility(View.VISIBLE);
        }
        holder.databinding.followView.setBackgroundResource(res);
        holder.databinding.followView.setText(text);
    }

    @Override
    public FollowItem.ViewHolder getViewHolder(View v) {
        return new FollowItem.ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public AdapterFollowAndFansBinding databinding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The binding is made once per holder, so each bindView only sets values.
            databinding = DataBindingUtil.bind(itemView);
        }
    }
}
