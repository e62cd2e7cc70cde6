package com.lantalix.wonderfulprinter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.lantalix.beautifulprinter.R;

import java.util.List;

/**
 * Row of the language list: the language's own name, and a tick when it is the selected one.
 * subtitle is the language code and code the country code handed to LanguageUtils.setAppLanguage.
 */
public class LaunguageItem extends AbstractItem<LaunguageItem, LaunguageItem.ViewHolder> {

    public String title;
    public String subtitle;
    public String code;
    public boolean selector;

    public LaunguageItem setInfo(String title, String subtitle, String code) {
        this.title = title;
        this.subtitle = subtitle;
        this.code = code;
        return this;
    }

    public void setSelector(boolean selector) {
        this.selector = selector;
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payload) {
        super.bindView(holder, payload);
        holder.titleView.setText(title);
        holder.selectedView.setVisibility(selector ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getType() {
        return R.id.tv_language;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_language;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ImageView selectedView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_language);
            selectedView = itemView.findViewById(R.id.iv_language_selected);
        }
    }
}
