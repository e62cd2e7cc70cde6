/*
 * Lets the user pick a place. A location client reports the device position. Each fix, and each
 * edit of the search box, starts a thread that runs a nearby POI search around the last saved
 * coordinates. The search callback turns the results into LocationItem rows, and a Handler pushes
 * them into the list. Tapping a row, the no-address row or the current-city row posts an
 * Event.LocationDetails on EventBus and goes back. A sticky Event.LocationFirstClick shows the
 * place chosen earlier. poiInfos and locationItems are filled together in the same order, and list
 * clicks look up poiInfos by row position.
 */
package com.lantalix.wonderfulprinter.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.blankj.utilcode.util.SpanUtils;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.adapter.LocationItem;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.lantalix.wonderfulprinter.foundation.utils.ToastHelper;

public class LocationFragment extends BaseFragment implements View.OnClickListener {

    public ImageView noPickLocationIcon;
    public RelativeLayout showMyLocationLayout;
    public RelativeLayout noPickAddressLayout;
    public RelativeLayout nowAddressLayout;
    public TextView noShowLocationView;
    public TextView showNowCityView;
    public EditText searchEditText;
    public RecyclerView recyclerView = null;
    public TextView myPikeLocationView;
    public TextView myPikeLocationDetailsView;
    public TextView backView;

    /**
     * Raw search results, kept index for index with locationItems so that a clicked row position
     * finds its name and address here.
     */
    public List<PoiInfo> poiInfos = new ArrayList<>();
    public boolean locationPicked = false;

    /**
     * Empty until the first fix that reports a city. It is the fallback search keyword and the
     * name posted for the current-city row.
     */
    public String currentCity = "";
    public String district;
    public String noShowAddressText = "";
    public String searchKeyword = "";

    /**
     * Both stay 0.0 until the first fix arrives, so a search started earlier is centred on those
     * coordinates.
     */
    public double latitude;
    public double longitude;

    public LocationClient locationClient = null;
    public FastItemAdapter adapter = new FastItemAdapter();
    public List<LocationItem> locationItems = new ArrayList<>();
    /**
     * One option object is reused by every search. This is why searchNearby is synchronized.
     */
    public PoiNearbySearchOption searchOption = new PoiNearbySearchOption();

    /**
     * True until a fix that carries a city has set currentCity.
     */
    public boolean firstLocation = true;

    //周边搜索
    public PoiSearch poiSearch = null;
    public LocationReceiver locationReceiver = new LocationReceiver();
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The client is built on the application context and must exist before onStart calls
        // start. Its options are applied last, after the listener and the POI search are wired.
        locationClient = new LocationClient(getContext().getApplicationContext());
        locationClient.registerLocationListener(locationReceiver);
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiSearchListener);
        configureLocationClient();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mRootView is cached, so the layout is inflated and initViews runs only once per fragment
        // instance. On later calls the old view is detached from its previous parent so the new
        // container can add it.
        if(mRootView==null){
            mRootView = inflater.inflate(R.layout.fragment_location,container,false);
            initViews(mRootView);
        }else{
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if(parent!=null){
                parent.removeView(mRootView);
            }
        }

        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the single register call in initViews.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        locationClient.start();
        // onStop removes the listener and stops the client, so fixes are delivered only between
        // onStart and onStop.
        locationClient.registerLocationListener(locationReceiver);
    }

    @Override
    public void onStop() {
        super.onStop();
        locationClient.unRegisterLocationListener(locationReceiver);
        locationClient.stop();
    }


    public final void configureLocationClient(){
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setIsNeedLocationPoiList(true);
        option.setOpenGps(true);
        // Fixes are requested as bd09ll. The receiver copies their latitude and longitude
        // unchanged into the LatLng used by searchNearby.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true); //需要地址信息
        option.setIsNeedLocationDescribe(true); //需要位置描述信息
        option.setNeedDeviceDirect(false); //不需要设备方向结果
        option.setLocationNotify(false);  //GPS有效时不按固定频率输出GPS结果
        option.setIgnoreKillProcess(true); //stop的时候不杀死定位服务进程
        option.setIsNeedLocationPoiList(true); //需要POI结果，可以在BDLocation
                                                //.getPoiList里得到
        option.SetIgnoreCacheException(false); //收集CRASH信息
        option.setIsNeedAltitude(false); //不需要海拔信息
        locationClient.setLocOption(option);
    }

    public final void initViews(View view) {
        // The no-address label is read from resources and shown in bold through SpanUtils.
        noShowAddressText = getContext().getString(R.string.no_show_now_address);
        noPickLocationIcon = view.findViewById(R.id.iv_no_pick_location);
        showMyLocationLayout = view.findViewById(R.id.rl_show_my_location);
        noPickAddressLayout = view.findViewById(R.id.rl_no_pick_address);
        nowAddressLayout = view.findViewById(R.id.rl_now_address);
        noPickLocationIcon.setVisibility(locationPicked?View.GONE:View.VISIBLE);
        noShowLocationView = view.findViewById(R.id.tv_no_show_location);
        noShowLocationView.setText(new SpanUtils().append(noShowAddressText).setBold().create());
        showNowCityView = view.findViewById(R.id.tv_show_now_city);
        searchEditText = view.findViewById(R.id.edit_insert_search);
        recyclerView = view.findViewById(R.id.rv_location);
        backView = view.findViewById(R.id.tv_back);
        myPikeLocationView = view.findViewById(R.id.tv_show_my_pike_location);
        myPikeLocationDetailsView = view.findViewById(R.id.tv_show_my_pike_location_details);
        nowAddressLayout.setOnClickListener(this);
        backView.setOnClickListener(this);
        showMyLocationLayout.setOnClickListener(this);
        noPickAddressLayout.setOnClickListener(this);

        // Registration comes after every view is found. A sticky LocationFirstClick is delivered
        // as soon as the fragment registers, and getLocation writes to these views.
        EventBus.getDefault().register(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        searchEditText.addTextChangedListener(new SearchTextWatcher());

        // The position indexes poiInfos, which lines up with the adapter only because
        // onGetPoiResult fills both lists in one loop. For example, tapping row 2 posts the name
        // and address of poiInfos[2]. Returning true marks the click as handled.
        adapter.withOnClickListener(new com.mikepenz.fastadapter.listeners.OnClickListener() {
            @Override
            public boolean onClick(View view, com.mikepenz.fastadapter.IAdapter adapter, com.mikepenz.fastadapter.IItem item, int position) {
                EventBus.getDefault().post(new Event.LocationDetails(poiInfos.get(position).name,poiInfos.get(position).address));
                requireActivity().onBackPressed();
                return true;
            }
        });

    }

    /**
     * The Handler is tied to the looper of the thread that constructs the fragment. The adapter
     * update runs there, whichever thread sent the message.
     */
    public Handler resultHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what==0){
                if (poiInfos.size()>0){

                }
                // Replaces the adapter contents with the rows built in onGetPoiResult.
                adapter.set(locationItems);
            }
        }
    };
    /**
     * Synchronized because every KeywordSearchThread changes the same searchOption. Without the
     * lock, two threads could mix one keyword with another's call. The search covers a radius of
     * 3000 around the last fix, sorts results nearest first and asks for up to 100 results per
     * page.
     */
    public final synchronized void searchNearby(String keyword){
        searchOption.keyword(keyword);
        searchOption.sortType(PoiSortType.distance_from_near_to_far);
        searchOption.location(new LatLng(latitude,longitude));
        searchOption.radius(3000);
        searchOption.pageCapacity(100);
        poiSearch.searchNearby(searchOption);
    }

    public OnGetPoiSearchResultListener poiSearchListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // All three lists are cleared first, so a null or empty result leaves the list empty
            // and sends no message.
            locationItems.clear();
            poiInfos.clear();
            adapter.clear();
            if (poiResult != null && poiResult.getAllPoi() != null && poiResult.getAllPoi().size() > 0) {
                poiInfos.addAll(poiResult.getAllPoi());
                if (poiInfos != null && poiInfos.size() > 0) {
                    // Builds one row per result in the same order. For 5 results, rows 0 to 4
                    // match poiInfos[0] to poiInfos[4].
                    for (int i = 0;i<poiInfos.size();i++){
                        locationItems.add(new LocationItem().withLocation(poiInfos.get(i).getName()
                                ,poiInfos.get(i).address));
                    }
                    // Handing the update to resultHandler moves adapter.set onto the Handler's
                    // thread.
                    Message message = new Message();
                    message.what = 0;
                    resultHandler.sendMessage(message);
                }
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void getLocation(Event.LocationFirstClick event){
        // An empty event.getName() hides the whole saved-place row. An empty event.getAddress() hides only the
        // details line.
        if (!event.getName().isEmpty()){
            noPickLocationIcon.setVisibility(View.GONE);
            showMyLocationLayout.setVisibility(View.VISIBLE);
            myPikeLocationView.setText(new SpanUtils().append(event.getName()).setBold().create());
            if (!event.getAddress().isEmpty()){
                myPikeLocationDetailsView.setVisibility(View.VISIBLE);
                myPikeLocationDetailsView.setText(new SpanUtils().append(event.getAddress()).setBold().create());
            }else {
                myPikeLocationDetailsView.setVisibility(View.GONE);
            }
        }else {
            showMyLocationLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_back:
                requireActivity().onBackPressed();
                break;
            case R.id.rl_no_pick_address:
                // Posts an empty name and address, which stands for choosing no place.
                EventBus.getDefault().post(new Event.LocationDetails("",""));
                requireActivity().onBackPressed();
                break;
            case R.id.rl_now_address:
                // Posts the city from the first fix, with an empty address.
                EventBus.getDefault().post(new Event.LocationDetails(currentCity,""));
                requireActivity().onBackPressed();
                break;
            case R.id.rl_show_my_location:
                // Goes back without posting, so the place chosen earlier stays in effect.
                requireActivity().onBackPressed();
                break;
        }
    }

    public class SearchTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Every edit, including each keystroke, starts a new search thread. Each result replaces
         * the list, so the last callback to arrive decides what is shown.
         */
        @Override
        public void afterTextChanged(Editable s) {
           searchKeyword = s.toString();
            new KeywordSearchThread().start();
        }
    }
    public class KeywordSearchThread extends Thread{
        @Override
        public void run() {
            super.run();
            // An empty box searches by currentCity instead. Before a city is known, that keyword
            // is also empty.
            if (!searchKeyword.isEmpty()){
                searchNearby(searchKeyword);
            }else {
                searchNearby(currentCity);
            }
        }
    }

    public class LocationReceiver extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {//定位回调方法
            // A null fix only shows a toast and returns, leaving the city, the coordinates and the
            // list unchanged.
            if (bdLocation == null){
                ToastHelper.showToast("请重新定位");
                return;
            }else{
                // The city is taken from the first fix that carries one. Later fixes update district and
                // coordinates but not currentCity, which the empty-keyword search and the
                // now-address row use.
                if (firstLocation && bdLocation.getCity() != null){
                    firstLocation = false;
                    currentCity = bdLocation.getCity();
                }
                // The city label is written only once a non-empty city is known, so until then it
                // keeps its layout text.
                if(currentCity != null && !currentCity.isEmpty())
                    showNowCityView.setText(new SpanUtils().append(currentCity).setBold().create());
                district = bdLocation.getDistrict();
                latitude = bdLocation.getLatitude();
                longitude = bdLocation.getLongitude();
                // Each fix starts a new search with the current keyword, so the list refreshes
                // whenever the client reports a position.
                new KeywordSearchThread().start();
            }

        }
    }
}
