/*
 * Binds each province's name into the shared adapter_location row; it keeps no selection, because
 * a tap goes straight on to the city list.
 */
package com.lantalix.wonderfulprinter.ui.usercenter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.utils.model.ProvinceModel;

public class LocationProvinceAdapter extends BaseQuickAdapter<ProvinceModel, BaseViewHolder> {
    public LocationProvinceAdapter(){
        super(R.layout.adapter_location);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ProvinceModel item) {
        helper.setText(R.id.tv_location,item.getName());
    }
}
