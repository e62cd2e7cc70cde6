/*
 * First step of the location picker. A SAX ProvinceHandler parses the bundled province_data.xml on
 * an IO thread, and the provinces are shown in a list. Tapping a province opens
 * LocationCityActivity with that province's cities under request code 100. When the city screen
 * returns RESULT_OK, its result intent gets the stored province name added and is passed back to
 * this activity's caller, so the caller receives both the province and city extras. A progress
 * dialog covers the parse and is dismissed on success or on error.
 */
package com.lantalix.wonderfulprinter.ui.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.LogUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.ActivityProvinceLocationBinding;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.model.ProvinceModel;

import io.reactivex.disposables.Disposable;

import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import app.rxandroid.MainThreadSchedulers;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import parsing.ProvinceHandler;

import io.reactivex.schedulers.Schedulers;

public class LocationProvinceActivity extends BaseActivity {
    private ActivityProvinceLocationBinding dataBinding;
    private LocationProvinceAdapter adapter;
    /**
     * The province tapped last; onActivityResult reads its name when the city screen comes back.
     */
    private ProvinceModel item;



    /**
     * Started for a result from a fragment, so the province and city extras reach that fragment's
     * onActivityResult.
     */
    public static void start(Fragment fragment, int requestCode){
        Intent intent = new Intent(fragment.getActivity(),LocationProvinceActivity.class);
        fragment.startActivityForResult(intent,requestCode);
    }

    public void initProvinceDatas() {
        showCustomProgressDialog(R.string.loading);
        // 在后台线程解析省市数据，主线程刷新列表
        Single.just(true)
            .map(integer -> {
                // The IO and SAX exceptions thrown here are turned by map into onError, which logs
                // them and closes the dialog.
                InputStream is = getAssets().open("province_data.xml");
                SAXParserFactory spf = SAXParserFactory.newInstance();
                SAXParser saxParser = spf.newSAXParser();
                ProvinceHandler h = new ProvinceHandler();
                saxParser.parse(is, h);
                is.close();
                return h.getProvinces();
            })
            .subscribeOn(Schedulers.io())
            .observeOn(MainThreadSchedulers.getMainScheduler())
            .subscribe(new SingleObserver<List<ProvinceModel>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // The parse subscription goes to the base class's autoDispose instead of being
                    // kept here.
                    autoDispose(d);
                }

                @Override
                public void onSuccess(List<ProvinceModel> provinceBeans) {
                    // observeOn has moved delivery to the main scheduler, so the adapter can be
                    // filled directly.
                    adapter.setNewData(provinceBeans);
                    dismissCustomProgressDialog();
                }

                @Override
                public void onError(Throwable e) {
                    LogUtils.e(e.getMessage());
                    dismissCustomProgressDialog();
                }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 100, the one used to open LocationCityActivity, is handled; a cancelled city
        // screen leaves this list open.
        if (resultCode == Activity.RESULT_OK && requestCode == 100){
            // Reuses the city screen's result intent, so it now carries both city and province.
            data.putExtra("province",item.getName());
            //将选择好的信息携带着返回
            setResult(Activity.RESULT_OK,data);
            LocationProvinceActivity.this.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_province_location);
        adapter = new LocationProvinceAdapter();
        dataBinding.recyclerView.setAdapter(adapter);
        // This adapter is the lambda parameter typed as the base adapter, so the item needs a
        // cast.
        adapter.setOnItemClickListener((adapter,view,position)->{
            item = (ProvinceModel) adapter.getItem(position);
            LocationCityActivity.start(LocationProvinceActivity.this, item.getCityList(),100);
        });
        // Loading starts after the adapter is attached, so onSuccess has a list to fill.
        initProvinceDatas();
        dataBinding.topBar.setLeftBtnOnclickListener(v -> this.finish());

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
