/*
 * Describes one selectable icon cell for a FastAdapter list. The item holds its data bean and a
 * selection flag. Binding loads the bean's image URL with Glide and swaps the container background
 * between the normal and selected drawables. The inner ViewHolder looks up the container and image
 * views once per inflated row.
 */
package com.lantalix.wonderfulprinter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.WrongBookIcon;

import java.util.List;

import com.mikepenz.fastadapter.items.AbstractItem;

public class BookIconItem extends AbstractItem<BookIconItem, BookIconItem.ViewHolder> {
    public WrongBookIcon.DataBean dataBean;
    public boolean selected = false;

    @Override
    public int getType() {
        // Every BookIconItem reports the same view type, so all of them share one pool of view
        // holders.
        return 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_book_icon;
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // dataBean must be set through setDataBean before the item is bound, since it is read here
        // without a null check.
        Glide.with(holder.icon.getContext()).load(dataBean.getImage_url()).into(holder.icon);
        if(!selected){
            holder.container.setBackgroundResource(R.drawable.add_wrong_book_icon_normal);
        }else{
            holder.container.setBackgroundResource(R.drawable.add_wrong_book_icon_select);
        }
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public BookIconItem setDataBean(WrongBookIcon.DataBean dataBean) {
        this.dataBean = dataBean;
        return this;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView icon;

        public ViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.linear_layout_container);
            icon = view.findViewById(R.id.image_view_icon);
        }
    }
}
