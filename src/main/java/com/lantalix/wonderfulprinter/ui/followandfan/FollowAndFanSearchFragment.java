/*
 * Drives a user list in two modes. Search mode first loads recommended users, then searches by
 * keyword once typing pauses; list mode pages through the followers or follows endpoint for a uid.
 * The view model's data list feeds the adapter, and page decides whether results replace or extend
 * the list; a negative page drops them. Tapping an avatar opens the profile. Tapping the follow
 * button opens messaging, or follows, or unfollows after a confirmation, and the row is updated
 * locally right after the request is sent.
 */
package com.lantalix.wonderfulprinter.ui.followandfan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.activity.LoginActivity;
import com.lantalix.wonderfulprinter.databinding.FollowAndFanSearchFragmentBinding;
import com.lantalix.wonderfulprinter.entity.FollowAndFanEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.MyDefaultItemAnimator;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.ToastHelper;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.ui.conveypaper.FriendMessageActvity;
import com.lantalix.wonderfulprinter.ui.userpage.PersonalHomeActivity;
import com.lantalix.wonderfulprinter.widget.ConfirmDialog2;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.functions.Consumer;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class FollowAndFanSearchFragment extends BaseFragment<FollowAndFanSearchViewModel, FollowAndFanSearchFragmentBinding>
        implements OnRefreshLoadMoreListener {
    public FollowAndFanAdapter adapters = new FollowAndFanAdapter();
    private String url;
    /**
     * One map is reused for every follow request and cleared before it is filled again.
     */
    public HashMap<String, Object> map = new HashMap<>();
    /**
     * Stays at -1 until a refresh or a fired search sets it to 1; while it is negative,
     * non-recommendation results are ignored.
     */
    private int page = -1;

    private int uid;
    private boolean isFans;
    private boolean isSearch;
    private String searchKey;
    /**
     * Holds the delayed search from the latest edit, so the next edit can cancel it.
     */
    private Disposable pendingSearch;

    public static FollowAndFanSearchFragment newInstance(int uid, boolean isFans, boolean isSearch){
        FollowAndFanSearchFragment fragment = new FollowAndFanSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);
        bundle.putBoolean("isFans", isFans);
        bundle.putBoolean("isSearch", isSearch);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onInit() {
        Bundle bundle = getArguments();
        uid = bundle.getInt("uid");
        isFans = bundle.getBoolean("isFans");
        isSearch = bundle.getBoolean("isSearch");
        // isFans selects the followers endpoint; otherwise the follows endpoint is used.
        url = isFans ? "/api/v2_0/userIn/userFollowers"
                : "/api/v2_0/userIn/userFollows";
        // In list mode the first load starts through autoRefresh; in search mode nothing loads
        // here. Both pull gestures are switched off just after.
        if (!isSearch) dataBinding.refreshLayout.autoRefresh();
        dataBinding.refreshLayout.setEnableRefresh(false);
        dataBinding.refreshLayout.setEnableLoadMore(false);
        dataBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        dataBinding.recyclerView
                .setLayoutManager(new LinearLayoutManager(getContext()));
        dataBinding.recyclerView
                .setItemAnimator(new MyDefaultItemAnimator());
        dataBinding.recyclerView.setAdapter(adapters);
        initView();
        initClickEvent();
        // The text view shows only while recommended users are displayed.
        viewModel.getShowingRecommendUsers().observe(this, it -> {
            dataBinding.textView.setVisibility(it?View.VISIBLE:View.GONE);
        });
        viewModel.getDataList().observe(this, dataList -> {
            // While recommendations are shown, the list is replaced wholesale, and neither page
            // nor the refresh layout is touched.
            if(viewModel.getShowingRecommendUsers().getValue()){
                adapters.setNewData(dataList);
            }else{
                if (page<0)
                    return;
                // Page 1 replaces the list; an empty first page clears it and shows the no-user
                // empty view. Later pages append. Example: page 2 with 10 items adds them below
                // the first page.
                if (page == 1) {
                    if (dataList.size() > 0) {
                        adapters.setNewData(dataList);
                    }else {
                        adapters.setNewData(new ArrayList<>());
                        adapters.setEmptyView(R.layout.view_no_search_user,
                                dataBinding.recyclerView);
                    }
                }
                else {
                    adapters.addData(dataList);
                }
                // The batch size decides whether more loads stay possible.
                finishSmartRefreshLayout(dataList.size());
            }
        });
        if(isSearch){
            // Search mode opens with recommendations until a keyword search fires.
            viewModel.loadRecommentUsers();
        }
    }

    private void initView(){
        // Shows the keyboard 300 ms after init, on the main thread, with the subscription handed
        // to autoDispose.
        autoDispose(io.reactivex.Observable.just(true)
                        .delay(300, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        KeyboardUtils.showSoftInput(getActivity());
                    }
                }));
        dataBinding.searchBinding.tvCancel.setOnClickListener(v->{
            // Cancel finishes the activity and then hides the keyboard.
            getActivity().finish();
            KeyboardUtils.hideSoftInput(getActivity());
        });
        dataBinding.searchBinding.etSearch.setHint(getString(R.string.search_user_hint));
        dataBinding.searchBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit cancels the pending search. Empty text starts nothing; a non-empty
                // edit searches 2 s later, released through autoDispose.
                if (pendingSearch != null) {
                    pendingSearch.dispose();
                }
                if(!TextUtils.isEmpty(editable.toString())){
                    Disposable tmp =
                            io.reactivex.Observable.just(editable.toString())
                            .delay(2000, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(text -> {
                                // searchKey and page are set before the search, so the observer
                                // treats its results as a fresh first page. Example: typing "ab"
                                // and then "abc" within 2 s searches only "abc".
                                searchKey = text;
                                page = 1;
                                viewModel.search(searchKey);
                            })
                        ;
                    // Kept so the next edit can dispose it; autoDispose also receives it.
                    pendingSearch = tmp;
                    autoDispose(tmp);
                }
            }
        });
    }

    @Override
    public int layoutResourseId() {
        return R.layout.follow_and_fan_search_fragment;
    }

    @Override
    public Class<FollowAndFanSearchViewModel> viewModelClass() {
        return FollowAndFanSearchViewModel.class;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Each load-more raises page. Search mode passes only the key, not the page, but a page
        // above 1 still makes the observer append the results.
        page++;
        if(isSearch){
            viewModel.search(searchKey);
        }else{
            viewModel.getData(url, uid, page);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh resets to page 1 and clears the no-more-data state. In search mode with no key
        // yet, it only ends the refresh animation.
        page = 1;
        refreshLayout.resetNoMoreData();
        if(isSearch){
            if (!TextUtils.isEmpty(searchKey)){
                viewModel.search(searchKey);
            }else{
                dataBinding.refreshLayout.finishRefresh();
            }
        }else{
            viewModel.getData(url, uid, page);
        }
    }

    private void finishSmartRefreshLayout(int size) {
        // Acts only while the layout is refreshing or loading. An empty batch marks no more data;
        // any batch also ends the refresh. Example: size 0 calls finishLoadMoreWithNoMoreData.
        if (dataBinding.refreshLayout.getState().isOpening) {
            if (size > 0) {
                dataBinding.refreshLayout.finishLoadMore();
            } else {
                dataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
            dataBinding.refreshLayout.finishRefresh();
        }
    }

    /**
     * 初始化点击事件
     */
    private void initClickEvent() {
        // Routes child clicks by view id: the avatar opens the profile and the follow button goes
        // through the checks below.
        adapters.setOnItemChildClickListener((adapter, view, position) -> {
            FollowAndFanEntity entity = (FollowAndFanEntity) adapter.getItem(position);
            int id = view.getId();
            if (id == R.id.iv_avatar) {
                PersonalHomeActivity.start(getActivity(), entity.getUser().getId());
            } else if (id == R.id.tv_follow) {
                // A tap on the user's own row shows a toast and does nothing else.
                if (entity.getUser().getId() == PrinterDatabase.getInstance(null).getUserId()) {
                    ToastHelper.showToastRes(R.string.can_not_sned_to_yourself);
                    return;
                }
                // Logged-out users are sent to the login screen before any follow action.
                if (!PrinterDatabase.peekInstance().isLoggedIn()) {
                    getActivity().startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                // Same condition the adapter uses for the mutual label, so those rows open a
                // private-message screen instead; a null avatar frame is passed as an empty
                // string.
                if (entity.getUser().getType() == 1 || (entity.getFollowed()!=null&&entity.getUser().getFollow_id()!=null)) {// 官方号不能关注，自动显示标签
                    FriendMessageActvity.start(getContext(),
                            entity.getUser().getId(), entity.getUser().getAvatar(),
                            entity.getUser().getAvatar_frame()==null?"":entity.getUser().getAvatar_frame().toString(),
                            entity.getUser().getNickname());
                    LantalixUtilKt.trackEvent(getActivity(), "Me_个人中心_私信TA", 0.0, null);
                } else{
                    follow(entity, position);
                }
            }
        });
    }

    public void follow(FollowAndFanEntity entity, int position){
        // A non-null follow_id means the user is already followed: unfollowing waits for
        // confirmation in the dialog, while following proceeds at once.
        if (entity.getUser().getFollow_id() != null) {            //已关注则取消关注
            LantalixUtilKt.trackEvent(getActivity(), "Me_个人中心_取消关注", 0.0, null);
            ConfirmDialog2 confirmDialog = new ConfirmDialog2(getActivity(),
                    getString(R.string.cancel_follow),
                    getString(R.string.think_again),
                    getString(R.string.cruel_to_cancel));
            confirmDialog.show();
            confirmDialog.setOnClickListener(()->{
                changeStatus(entity, position);
            });
        } else{
            LantalixUtilKt.trackEvent(getActivity(), "Me_个人中心_关注TA", 0.0, null);
            changeStatus(entity, position);
        }
    }

    /**
     *
     * @param entity  关注的用户
     */
    private void changeStatus(FollowAndFanEntity entity, int position){
        // Fills the shared map with followId and follow, where "0" unfollows and "1" follows,
        // based on the current follow_id.
        if (map.size() > 0) {
            map.clear();
        }
        map.put("followId", String.valueOf(entity.getUser().getId()));
        if (entity.getUser().getFollow_id() != null) {
            map.put("follow", "0");
        } else {
            map.put("follow", "1");
        }
        viewModel.follow(map);
        // The row is changed right after the request is handed to the view model, without waiting
        // for its result.
        changgUI(entity, position);
    }

    /**
     * 修改UI
     * @param entity 上一步点击的item
     */
    private void changgUI(FollowAndFanEntity entity, int position){
        // Toggles follow_id between null and 1, and the adapter redraws the row from that value.
        // Example: follow_id null sends follow "1", then becomes 1, so the row shows the
        // already-followed text.
        if (entity.getUser().getFollow_id() != null){
            entity.getUser().setFollow_id(null);       //当前已关注
        } else{
            entity.getUser().setFollow_id(1);     //当前未关注
        }
        adapters.notifyItemChanged(position);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
