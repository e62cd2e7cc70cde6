/*
 * Lists barcode types as tags, showing each entity's name and turning its selected flag into the
 * tag's enabled state.
 */
package com.lantalix.wonderfulprinter.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.BarCodeEntity;

public class BarCodeTypeAdapter extends BaseQuickAdapter<BarCodeEntity,BaseViewHolder> {

    public BarCodeTypeAdapter() {
        super(R.layout.item_bar_code_type);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, BarCodeEntity barCodeEntity) {
        TextView textView = baseViewHolder.getView(R.id.tv_tag);
        textView.setText(barCodeEntity.getName());
        // Selection is expressed through enabled rather than selected, so any state-based styling
        // of this TextView follows the enabled state.
        textView.setEnabled(barCodeEntity.isSelect());
    }
}
