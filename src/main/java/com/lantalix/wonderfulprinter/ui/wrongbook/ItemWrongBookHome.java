/*
 * A FastAdapter list item that shows one user wrong book. bindView writes the book's name, its
 * total count and its icon into a data-bound layout, then sets the edit and selection flags the
 * layout reads. withData must be called before the item is bound or any getter is used, because
 * every read goes through the data field. updateItemInfo changes that same entity in place, so the
 * new values show up the next time the item is bound.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.ItemWrongBookHomeLayoutBinding;
import com.lantalix.wonderfulprinter.entity.UserWrongBookEntity;

import java.util.List;

import com.mikepenz.fastadapter.items.AbstractItem;

public class ItemWrongBookHome extends AbstractItem<ItemWrongBookHome, ItemWrongBookHome.ViewHolder> {

    /**
     * Entity behind this item, set by withData and changed in place by updateItemInfo.
     */
    private UserWrongBookEntity data;
    /**
     * True while the list is in long-press edit mode. The caller sets it; bindView passes it to
     * the layout's showEdit variable.
     */
    private boolean isLongClickStatus;

    @Override
    public int getType() {
        // Every instance returns the same type 0, so all these items count as one view type.
        return 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_wrong_book_home_layout;
    }

    @Override
    public void bindView(ViewHolder viewHolder, List<Object> payloads) {
        super.bindView(viewHolder, payloads);
        viewHolder.databinding.textViewDate.setText(data.getName());
        // The count is put into the total_count format string as text.
        viewHolder.databinding.textViewCount.setText(StringUtils.getString(R.string.total_count, String.valueOf(data.getNumber())));
        Glide.with(viewHolder.databinding.imageViewIcon.getContext()).load(data.getIcon_url()).into(viewHolder.databinding.imageViewIcon);
        viewHolder.databinding.setShowEdit(isLongClickStatus);//是否长按编辑状态
        // The selection icon follows FastAdapter's own selected state, not a field of this class.
        viewHolder.databinding.setShowIcon(isSelected());
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ItemWrongBookHomeLayoutBinding databinding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // DataBindingUtil.bind attaches the generated binding to the view that already exists,
            // so bindView can reach its child views through databinding.
            databinding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Returns this so it can be chained right after construction.
     */
    public ItemWrongBookHome withData(UserWrongBookEntity data) {
        this.data = data;
        return this;
    }

    /**
     * An empty or null url keeps the current icon URL. The icon id is only written when it
     * differs. The name is always overwritten, even with null.
     */
    public void updateItemInfo(int iconId, String name, String url) {
        if (!TextUtils.isEmpty(url)) {
            data.setIcon_url(url);
        }
        if (iconId != data.getIcon_id()) {
            data.setIcon_id(iconId);
        }
        data.setName(name);
    }

    public boolean isLongClickStatus() {
        return isLongClickStatus;
    }

    public void setLongClickStatus(boolean longClickStatus) {
        isLongClickStatus = longClickStatus;
    }

    public int getBookIconId() {
        return data.getIcon_id();
    }

    public int getBookId() {
        return data.getId();
    }

    public String getBookName() {
        return data.getName();
    }

}
