/*
 * Binds one mutual-follow friend into a list row through data binding and tells whether the row
 * starts a new group. The caller supplies the entity with withData and the previous row's group
 * name with withGroupName. isHeaderItem compares the two names, and the getters read the entity's
 * user for other code.
 */
package com.lantalix.wonderfulprinter.ui.conveypaper.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.ItmeMutualFollowBinding;
import com.lantalix.wonderfulprinter.entity.FriendEntity;

import java.util.List;

import com.mikepenz.fastadapter.items.AbstractItem;

public class MutualFollowItem extends AbstractItem<MutualFollowItem, MutualFollowItem.ViewHolder> {
    /**
     * 好友关注对象
     */
    private FriendEntity data;
    /**
     * 上个item中用户所属的分组
     */
    private String prevGroupName;



    /**
     * 是否是HeaderItem，即是否分组中的第一个元素。
     * 没有上个元素的组名，或上个元素的组名与当前组名不同时，即为分组中的第一个元素。
     */
    public boolean isHeaderItem() {
        // A missing previous name, as on the first row, makes this row a header. Otherwise it is a
        // header only when the group changes: previous A and current B give true, A and A give
        // false. When a previous name is set, data must be set too.
        if(TextUtils.isEmpty(prevGroupName)){
        return true;}
        return !prevGroupName.equals(data.getGroupName());
    }

    @Override
    public void bindView(@NonNull ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // The ID view is hidden first so that a recycled row without a user does not keep the last
        // friend's ID.
        holder.databinding.textViewLantalixId.setVisibility(View.GONE);
        if(data != null && data.getUser() != null){
            holder.databinding.setLantalixId(data.getUser().getNickname());
            holder.databinding.textViewLantalixId.setText(new SpanUtils().append("ID:").append(String.valueOf(data.getUser().getId())).create());
            holder.databinding.textViewLantalixId.setVisibility(View.VISIBLE);
            // A missing avatar frame is passed as an empty string; a present one is converted with
            // toString.
            holder.databinding.avatarView.loadImage(data.getUser().getAvatar(),data.getUser().getAvatar_frame() == null?"":data.getUser().getAvatar_frame().toString());
            // The official logo shows only for user type 1.
            holder.databinding.officialLogoView.setVisibility(data.getUser().getType() == 1 ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    public int getLayoutRes() {
        return R.layout.itme_mutual_follow;
    }

    @Override
    public int getType() {
        // Every row of this item shares the single view type 0.
        return 0;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    /**
     * 设置数据
     */
    public MutualFollowItem withData(FriendEntity data) {
        this.data = data;
        return this;
    }


    /**
     * 设置上个元素的分组名称
     */
    public MutualFollowItem withGroupName(String prevGroupName) {
        // Stores the group name of the row before this one, not this row's own group.
        this.prevGroupName = prevGroupName;
        return this;
    }

    /**
     * ****************************************************************************************************************************
     * **********************************************************getter**************************************************
     * ****************************************************************************************************************************
     **/

    public String getGroupName() {
        // The getters dereference data and its user without checks, so they expect withData to
        // have been called with an entity that has a user.
        return data.getGroupName();
    }

    public String getUserName() {
        return  data.getUser().getNickname();
    }

    public String getUserAvater() {
        return  data.getUser().getAvatar();
    }
    public String getUserFrameAvater() {
        // Reads the user's preview_avatar field.
        return  data.getUser().getPreview_avatar();
    }
    public int getUserId() {
        return  data.getUser().getId();
    }

    /**
     * ****************************************************************************************************************************
     * **********************************************************ViewHolder**************************************************
     * ****************************************************************************************************************************
     **/
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItmeMutualFollowBinding databinding;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds the inflated layout to its generated binding class once per holder.
            databinding = (ItmeMutualFollowBinding) DataBindingUtil.bind(itemView);
        }
    }
}
