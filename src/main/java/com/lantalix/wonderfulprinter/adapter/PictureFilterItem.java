/*
 * Describes one tile of a filter strip for FastAdapter, holding a title string resource, a
 * background drawable resource and a selection flag. The adapter inflates item_picture_filter from
 * getLayoutRes, wraps it with getViewHolder, then calls bindView, which sizes the tile from the
 * screen width and copies the three fields into the views. setSelectStatus changes only the field,
 * so the tile shows the new state at its next bind.
 */
package com.lantalix.wonderfulprinter.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.lantalix.beautifulprinter.R;

import java.util.List;

import com.mikepenz.fastadapter.items.AbstractItem;

public class PictureFilterItem extends AbstractItem<PictureFilterItem, PictureFilterItem.ViewHolder> {
    public int titleRes;
    public int backgroundRes;
    public boolean selected;

    /**
     * Both resource ids stay 0 here, so they must be assigned before bindView uses them.
     */
    public PictureFilterItem() {
    }

    public PictureFilterItem(int titleRes, int backgroundRes) {
        this.backgroundRes = backgroundRes;
        this.titleRes = titleRes;
    }

    @Override
    public void bindView(@NonNull ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);

        // Width is 17% of ScreenUtils.getScreenWidth(), truncated: 1080 gives 183.
        ViewHolder.getContainer(holder).getLayoutParams().width = (int) (ScreenUtils.getScreenWidth() * 0.17f);
        // Writing the width into the params object alone does not relayout the view; passing the
        // params back through setLayoutParams makes the new width apply.
        ViewHolder.getContainer(holder).setLayoutParams(ViewHolder.getContainer(holder).getLayoutParams());

        ViewHolder.getContainer(holder).setBackgroundResource(backgroundRes);
        ViewHolder.getNameView(holder).setText(titleRes);
        // Marks the frame selected so any selected-state drawable on it can show the choice.
        ViewHolder.getSelectorView(holder).setSelected(selected);
    }


    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_picture_filter;
    }

    @Override
    public int getType() {
        return 0;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public void setSelectStatus(boolean selected) {
        this.selected = selected;
    }

    /**
     * 内部
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView nameView;
        public FrameLayout selectorView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each cast assumes the layout's view types; a mismatch fails with ClassCastException
            // when the holder is created.
            container = (LinearLayout) itemView.findViewById(R.id.linear_layout_filter);
            nameView = (TextView) itemView.findViewById(R.id.filter_name);
            selectorView = (FrameLayout) itemView.findViewById(com.google.android.material.R.id.container);
        }

        public static LinearLayout getContainer(ViewHolder holder) {
            return holder.container;
        }

        public static TextView getNameView(ViewHolder holder) {
            return holder.nameView;
        }

        public static FrameLayout getSelectorView(ViewHolder vh) {
            return vh.selectorView;
        }
    }
}
