/*
 * A BaseQuickAdapter list of material groups that shows each group's name. The row whose layout
 * position equals selectedPosition gets the highlight background and a visible check icon, and
 * every other row gets a white background with the icon hidden.
 */
package com.lantalix.wonderfulprinter.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.MaterialEntity;

public class MaterialGroupMoveAdapetr extends BaseQuickAdapter<MaterialEntity, BaseViewHolder> {

    /**
     * -1 matches no row because layout positions start at 0. Callers change this field directly
     * and must refresh the rows to redraw them.
     */
    public int selectedPosition = -1;

    public MaterialGroupMoveAdapetr() {
        super(R.layout.adapter_material_group_move);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MaterialEntity item) {
        holder.setText(R.id.tv_location, item.getName());

        // The check compares the holder's current layout position, so a row's highlight follows
        // its position and not a particular entity.
        if (getSelectedPosition() == holder.getLayoutPosition()) {
            holder.getView(com.google.android.material.R.id.container).setBackgroundColor(mContext.getResources().getColor(R.color.background_color));
            holder.getView(R.id.iv_selected).setVisibility(View.VISIBLE);
        }else {
            holder.getView(com.google.android.material.R.id.container).setBackgroundColor(mContext.getResources().getColor(com.just.agentweb.R.color.white));
            holder.getView(R.id.iv_selected).setVisibility(View.GONE);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

}
