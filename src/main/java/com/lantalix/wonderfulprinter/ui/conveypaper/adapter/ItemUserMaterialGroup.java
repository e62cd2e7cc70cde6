/*
 * A FastAdapter list item that shows one user material group's name. withData stores the group,
 * getViewHolder wraps the inflated item_my_material_group view in a data-binding holder, and
 * bindView writes the group's name into that binding.
 */
package com.lantalix.wonderfulprinter.ui.conveypaper.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.ItemMyMaterialGroupBinding;
import com.lantalix.wonderfulprinter.entity.UserMaterialGroupEntity;

import java.util.List;

public class ItemUserMaterialGroup extends AbstractItem<ItemUserMaterialGroup, ItemUserMaterialGroup.ViewHolder> {

    private UserMaterialGroupEntity data;

    /**
     * Must be called before bindView or getGroupId, both of which read data without a null check.
     */
    public ItemUserMaterialGroup withData(UserMaterialGroupEntity data) {
        this.data = data;
        return this;
    }

    public int getGroupId() {
        return data.getId();
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.databinding.setText(data.getName());
    }

    @Override
    public int getType() {
        // The fixed type 0 is the value this item reports to FastAdapter.
        return 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_my_material_group;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ItemMyMaterialGroupBinding databinding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds to the inflated view, so the layout must be a data-binding layout.
            databinding = DataBindingUtil.bind(itemView);
        }
    }
}
