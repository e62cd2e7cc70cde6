/*
 * Second step of the location picker. It shows the city list passed in by LocationProvinceActivity
 * and lets the user mark one row. On save it returns that city's name as the city extra with
 * RESULT_OK. Tapping a row stores the item and moves the adapter's highlight.
 */
package com.lantalix.wonderfulprinter.ui.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.ActivityProvinceLocationBinding;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.model.CityModel;

import java.io.Serializable;
import java.util.List;

public class LocationCityActivity extends BaseActivity {
    private ActivityProvinceLocationBinding dataBinding;
    private LocationCityAdapter adapter;

    private CityModel item;

    /**
     * The list is cast to Serializable for the extra, so the caller's List must be a serializable
     * implementation such as ArrayList.
     */
    public static void start(Activity activity, List<CityModel> list,int requestCode){
        Intent intent = new Intent(activity,LocationCityActivity.class);
        intent.putExtra("cityModelList",(Serializable)list);
        activity.startActivityForResult(intent, requestCode);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_province_location);
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_province_location);
        dataBinding.topBar.setRightTxtBtn(getString(R.string.save));
        adapter = new LocationCityAdapter();
        dataBinding.recyclerView.setAdapter(adapter);
        // The lambda's adapter parameter hides the field, so this.adapter is used to reach the
        // typed adapter.
        adapter.setOnItemClickListener((adapter, view, position)->{
            item = this.adapter.getItem(position);
            this.adapter.setSelectedPosition(position);
        });
        List<CityModel> list = (List<CityModel>) getIntent().getSerializableExtra("cityModelList");
        adapter.setNewData(list);
        dataBinding.topBar.setLeftBtnOnclickListener(v -> this.finish());
        dataBinding.topBar.setRightBtnOnclickListener(view -> {
            // Saving does nothing until a row has been tapped, so the result never carries a
            // missing city.
            if (item == null){
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("city",item.getName());
            setResult(Activity.RESULT_OK,intent);
            LocationCityActivity.this.finish();
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        LantalixUtilKt.trackPageEnd(this, this.getClass().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        LantalixUtilKt.trackPageStart(this, this.getClass().getName());
    }
}
