/*
 * Shows the collected strategy topics in a list with pull-to-refresh and load-more, using
 * CollectionStrategyViewModel for the data. User gestures call the view model's refresh or
 * loadMore. The view model's LiveData then feeds back into the adapter, the empty view and the
 * refresh layout's no-more-data flag. A scroll listener also starts load-more early, before the
 * list end is reached. Long-press style child clicks open an action sheet that cancels a
 * collection and removes that row.
 */
package com.lantalix.wonderfulprinter.ui.community;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.BoliSecretbookFragmentBinding;
import com.lantalix.wonderfulprinter.entity.BoliSpeciaLabelEntity;
import com.lantalix.wonderfulprinter.entity.SpecialTopicListBean;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.MyDefaultItemAnimator;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.ui.community.adapter.CollectionStrategyListAdapter;
import com.lantalix.wonderfulprinter.widget.ActionSheetDialog;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class CollectionStrategyFragment extends BaseFragment<CollectionStrategyViewModel, BoliSecretbookFragmentBinding> implements OnRefreshLoadMoreListener {
    private CollectionStrategyListAdapter boliSpecialListAdapter;
    private ActionSheetDialog actionSheetOptionDialog;
    private List<String> actionSheetOptionList = new ArrayList();
    /**
     * Last visible adapter position, updated in onScrolled and read when scrolling stops to decide
     * on early load-more.
     */
    private int lastPosition;
    /**
     * Makes sure the first automatic load happens only on the first onResume.
     */
    private boolean hasLoad = false;

    private void finishLoading() {
        // Runs only while the layout is refreshing or loading, and ends both at once. It is called
        // both on a network event and on a list update, so the spinner stops whether the request
        // succeeds or fails.
        if (this.dataBinding.refreshLayout.getState().isOpening) {
            this.dataBinding.refreshLayout.finishLoadMore();
            this.dataBinding.refreshLayout.finishRefresh();
        }
    }

    private void showBottomSettingDialog(int position) {
        SpecialTopicListBean item = this.boliSpecialListAdapter.getItem(position);
       // The dialog and its single option are built once. The null check keeps the option from
       // being added again on later opens.
       if (this.actionSheetOptionDialog == null) {
            this.actionSheetOptionList.add(getString(R.string.cancel_collection));
            this.actionSheetOptionDialog = new ActionSheetDialog(getActivity(), this.actionSheetOptionList);
        }
        // The listener is replaced on each open so it captures this item and position. A
        // successful call with state 0 removes the row at position.
        this.actionSheetOptionDialog.setOnClickListener(i2 -> performRequest(CollectionStrategyFragment.this.viewModel.setCollectionState(0, item.getId()), result -> removeItem(position, result)));
        this.actionSheetOptionDialog.show();
    }

    @Override
    public void onInit() {
        final LinearLayoutManager verLinearLayoutManager = new LinearLayoutManager(requireContext());
        this.dataBinding.recyclerView.setLayoutManager(verLinearLayoutManager);
        this.dataBinding.recyclerView.setItemAnimator(new MyDefaultItemAnimator());
        // The adapter starts with no data; rows arrive through the list observer below.
        this.boliSpecialListAdapter = new CollectionStrategyListAdapter(R.layout.item_boli_special_type_one, null);
        this.dataBinding.recyclerView.setAdapter(this.boliSpecialListAdapter);
        this.boliSpecialListAdapter.openLoadAnimation();
        this.boliSpecialListAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            SpecialTopicListBean item = CollectionStrategyFragment.this.boliSpecialListAdapter.getItem(i);
            if (item != null) {
                BoliSpecialDetailActivity.start(requireContext(), "" + item.getId());
            }
        });
        this.boliSpecialListAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> CollectionStrategyFragment.this.showBottomSettingDialog(i));
        this.dataBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        // The layout's no-more-data flag is the inverse of canLoadMore, so false disables the
        // footer's load-more.
        this.viewModel.getCanLoadMore().observe(getViewLifecycleOwner(), bool -> CollectionStrategyFragment.this.dataBinding.refreshLayout.setNoMoreData(!bool.booleanValue()));
        this.viewModel.getNetworkOperationEventMutableLiveData().observe(getViewLifecycleOwner(), networkOperationEvent -> finishLoading()
        );
        this.viewModel.getmCurrentShowSpecialList().observe(getViewLifecycleOwner(), list -> {
            boliSpecialListAdapter.setNewData(list);
            // Switches between the list and the empty view after every data change, so an empty
            // page shows the placeholder.
            PrintUtils.toggleEmptyView(boliSpecialListAdapter, dataBinding.recyclerView, dataBinding.commonDynamic.getRoot());

            finishLoading();
        });
        this.dataBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Starts load-more when scrolling stops within 10 items of the end and more data
                // is allowed. With 20 items, a last visible position of 10 or more qualifies; the
                // view model's own guards still apply.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && CollectionStrategyFragment.this.lastPosition >= CollectionStrategyFragment.this.boliSpecialListAdapter.getItemCount() - 10 && CollectionStrategyFragment.this.viewModel.getCanLoadMore().getValue()) {
                    CollectionStrategyFragment fragment = CollectionStrategyFragment.this;
                    fragment.onLoadMore(fragment.dataBinding.refreshLayout);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                CollectionStrategyFragment.this.lastPosition = verLinearLayoutManager.findLastVisibleItemPosition();
            }
        });
        // Sets the empty view for the initial, still empty adapter before any data arrives.
        PrintUtils.toggleEmptyView(this.boliSpecialListAdapter, this.dataBinding.recyclerView, this.dataBinding.commonDynamic.getRoot());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!this.hasLoad){
            this.hasLoad = true;
            // autoRefresh makes the layout call onRefresh, which runs the view model's refresh.
            loadData();
        }
    }

    public void refresh() {
        // Ignored while a refresh or load is already running, so there are no stacked requests.
        if (this.dataBinding.refreshLayout.getState().isOpening) {
            return;
        }
        // Scrolls to the top first so the refresh header is visible when autoRefresh starts it.
        this.dataBinding.recyclerView.scrollToPosition(0);
        this.dataBinding.refreshLayout.autoRefresh();
    }

    public void updateSelectTab(BoliSpeciaLabelEntity boliSpeciaLabelEntity) {
        // Does nothing while viewModel is null, so an early tab selection is dropped rather than
        // crashing.
        if (this.viewModel != null) {
            this.viewModel.changeBlockId(boliSpeciaLabelEntity);
        }
    }

    static void onRemoveItemResult(CollectionStrategyFragment fragment, int position, Object result) {
        fragment.removeItem(position, result);
    }

    /**
     * Removes the row at the position captured when the dialog was opened; the result object is
     * not used.
     */
    private void removeItem(int position, Object result) {
        boliSpecialListAdapter.remove(position);
        ToastUtils.showShort(R.string.collection_cancel);
    }

    private void loadData() {
        this.dataBinding.refreshLayout.autoRefresh();
    }

    @Override
    public int layoutResourseId() {
        return R.layout.boli_secretbook_fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        this.viewModel.loadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        this.viewModel.refresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public Class<CollectionStrategyViewModel> viewModelClass() {
        return CollectionStrategyViewModel.class;
    }
}
