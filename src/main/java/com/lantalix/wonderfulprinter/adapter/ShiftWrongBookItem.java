/*
 * Describes one wrong-book row for FastAdapter: setData attaches a WrongBookBean.DataBean, and
 * bindView puts its name and icon into item_shift_wrong_book and shows a selector icon chosen by
 * the selected flag. setSelector changes only the flag, so the row changes at its next bind.
 */
package com.lantalix.wonderfulprinter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.WrongBookBean;

import java.util.List;

import com.mikepenz.fastadapter.items.AbstractItem;

public class ShiftWrongBookItem extends AbstractItem<ShiftWrongBookItem, ShiftWrongBookItem.ViewHolder> {

    public boolean selected = false;
    public boolean selectable = false;
    public WrongBookBean.DataBean bookData;

    /**
     * Returns this so creating the item and attaching data can be chained; bindView reads bookData
     * without a null check, so this must run before binding.
     */
    public ShiftWrongBookItem setData(WrongBookBean.DataBean bookData) {
        this.bookData = bookData;
        return this;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_shift_wrong_book;
    }

    public void setSelector(boolean selected) {
        this.selected = selected;
    }


    /**
     * 内部
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;
        public ImageView selector;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_view_wrong_book_icon);
            name = itemView.findViewById(R.id.tv_wrong_book_name);
            selector = itemView.findViewById(R.id.iv_selector);
        }
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.name.setText(bookData.getName());
        holder.selector.setVisibility(View.VISIBLE);
        // Glide loads the icon URL, turned into text by String.valueOf, into the image view.
        Glide.with(holder.icon.getContext()).load(String.valueOf(bookData.getIcon_url())).into(holder.icon);
        // Unselected rows show icon_book_pike and selected rows icon_book_selected; both branches
        // set an image, so a recycled holder never keeps the previous row's selector icon.
        if (!selected) {
            holder.selector.setImageResource(R.drawable.icon_book_pike);
        } else {
            holder.selector.setImageResource(R.drawable.icon_book_selected);
        }
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }
}
