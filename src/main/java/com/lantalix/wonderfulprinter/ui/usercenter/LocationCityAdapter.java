/*
 * RecyclerView adapter for city rows that marks one selected row with a background colour and a
 * check icon.
 */
package com.lantalix.wonderfulprinter.ui.usercenter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.utils.model.CityModel;

public class LocationCityAdapter extends BaseQuickAdapter<CityModel, BaseViewHolder> {
    /**
     * -1 matches no layout position, so every row starts unselected.
     */
    private int selectedPosition = -1;
    public LocationCityAdapter (){
        super(R.layout.adapter_location);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CityModel item) {
        helper.setText(R.id.tv_location,item.getName());
        // Both branches set the colour and the icon, so a recycled row never keeps the highlight
        // of the row it showed before.
        if (getSelectedPosition() == helper.getLayoutPosition()){
            helper.getView(com.google.android.material.R.id.container).setBackgroundColor(mContext.getResources().getColor(R.color.background_color));
            helper.getView(R.id.iv_selected).setVisibility(View.VISIBLE);
        }else {
            helper.getView(com.google.android.material.R.id.container).setBackgroundColor(mContext.getResources().getColor(com.just.agentweb.R.color.white));
            helper.getView(R.id.iv_selected).setVisibility(View.GONE);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * notifyDataSetChanged rebinds every row, which removes the old highlight and draws the new
     * one in a single pass.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
