/*
 * Binds each material entity to a row in a filter list: the name is shown, or an empty string when
 * it is null, and the selection mark is visible only while the entity reports itself selected.
 */
package com.lantalix.wonderfulprinter.ui.editpaper;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.MaterialEntity;

public class FilterMaterialAdapter extends BaseQuickAdapter<MaterialEntity, BaseViewHolder> {

    public FilterMaterialAdapter() {
        super(R.layout.adapter_filter_wrong_book);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MaterialEntity item) {

        helper.<TextView>getView(R.id.tv_name).setText(item.getName() == null ? "" : item.getName());
        helper.getView(R.id.iv_selected).setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
    }
}
