/*
 * Fills one row of the adapter_filter_wrong_book layout per FilterWrongBookEntity. Each row shows
 * the entry's name and shows or hides a check mark from the entity's selected flag.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.FilterWrongBookEntity;

public class FilterWrongBookAdapter extends BaseQuickAdapter<FilterWrongBookEntity, BaseViewHolder> {

    public FilterWrongBookAdapter() {
        super(R.layout.adapter_filter_wrong_book);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, FilterWrongBookEntity filterWrongBookEntity) {
        TextView tvName = baseViewHolder.getView(R.id.tv_name);
        // A null name becomes an empty string.
        tvName.setText(null == filterWrongBookEntity.getName() ? "" : filterWrongBookEntity.getName());
        // Both branches set visibility because row views are reused. Without the GONE branch, an
        // unselected entry could keep the check mark from an earlier bind. GONE also drops the
        // mark's space from the layout.
        if (filterWrongBookEntity.isSelected()) {
            baseViewHolder.getView(R.id.iv_selected).setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.getView(R.id.iv_selected).setVisibility(View.GONE);

        }
    }
}
