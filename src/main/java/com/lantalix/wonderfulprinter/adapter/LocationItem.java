/*
 * Row model for a list of places: each item carries a name and an address, set through
 * withLocation, and shows them in an item_location row. getViewHolder builds a holder that finds
 * the two text views once. bindView then fills them each time the row is shown, with the name in
 * bold through SpanUtils and the address as plain text.
 */
package com.lantalix.wonderfulprinter.adapter;

import com.mikepenz.fastadapter.items.AbstractItem;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.lantalix.beautifulprinter.R;

import java.util.List;

public class LocationItem extends AbstractItem<LocationItem,LocationItem.viewhodle> {

    public String name;
    public String address;

    @Override
    public void bindView(LocationItem.viewhodle holder, List<Object> payload) {
        super.bindView(holder, payload);
        holder.nameView.setText(new SpanUtils().append(name).setBold().create());
        holder.addressView.setText(address);
    }



    /**
     * creates the view holder for the given view
     */
    @Override
    public LocationItem.viewhodle getViewHolder(View view) {
        return new viewhodle(view);
    }

    /**
     * Returns this so that a new item can be built and filled in one expression, as
     * LocationFragment does for each search result.
     */
    public LocationItem  withLocation(String Name, String Address){
        this.name = Name;
        this.address = Address;
        return this;
    }

    /**
     * defines the type of this item
     */
    @Override
    public int getType() {
        return 0;
    }

    /**
     * defines the layout which will be used for this item in the list
     */
    @Override
    public int getLayoutRes() {
        return R.layout.item_location;
    }

    /**
     * A non-static inner class, so each holder created in getViewHolder keeps a reference to the
     * LocationItem that made it.
     */
    public class viewhodle extends RecyclerView.ViewHolder{

        public TextView nameView;
        public TextView addressView;

        public viewhodle(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_location);
            addressView = itemView.findViewById(R.id.tv_address_detailed);
        }
    }
}
