/*
 * Shows the topic list for one label in a pull-to-refresh RecyclerView, driven by the view-model's
 * two LiveData streams. Each posted list is appended to the adapter, and each status change starts
 * or stops the refresh and load-more indicators. Pull-to-refresh, the footer's load-more and a
 * preload when scrolling stops near the end all call back into the view-model, which decides
 * whether a request may run. The label must be in the fragment arguments, and tapping a row opens
 * the topic's detail screen.
 */
package com.lantalix.wonderfulprinter.ui.community;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.BoliSecretbookFragmentBinding;
import com.lantalix.wonderfulprinter.entity.BoliSpeciaLabelEntity;
import com.lantalix.wonderfulprinter.entity.LantalixRefreshLayoutStatus;
import com.lantalix.wonderfulprinter.entity.SpecialTopicListBean;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.ui.community.adapter.BoliSpecialListAdapter;
import com.lantalix.wonderfulprinter.widget.CatchRecyclerBugLinerLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class BoliSecretbookFragment extends BaseFragment<BoliSecretbookViewModel, BoliSecretbookFragmentBinding>
        implements OnRefreshLoadMoreListener {
    // Lazy loading: the first request is sent once the view exists and the page is visible
    private boolean isInitView;
    private boolean isVisible;
    /**
     * Set when the first list arrives, not when the request is sent, so loadData may call refresh
     * again before then; the view-model drops that call while its status is REFRESH.
     */
    private boolean isLazyLoaded;
    /**
     * Last visible adapter position. It is updated on every scroll and read when scrolling stops.
     */
    private int lastPosition;

    @Override
    public int layoutResourseId() {
        return R.layout.boli_secretbook_fragment;
    }

    @Override
    public void onInit() {
        final CatchRecyclerBugLinerLayoutManager verLinearLayoutManager
                = new CatchRecyclerBugLinerLayoutManager(requireContext());
        dataBinding.recyclerView.setLayoutManager(verLinearLayoutManager);
        boliSpecialListAdapter = new BoliSpecialListAdapter(R.layout.item_boli_special_type_one, null);
        dataBinding.recyclerView.setAdapter(boliSpecialListAdapter);
        boliSpecialListAdapter.openLoadAnimation();
        boliSpecialListAdapter.setOnItemClickListener((adapter, view, position) -> {
            final SpecialTopicListBean topicListBean = boliSpecialListAdapter.getItem(position);
            if (topicListBean != null)
                BoliSpecialDetailActivity.start(requireContext(), topicListBean.getId() + "", BoliSpecialDetailActivity.FROM_BOLI_SPECIAL);
        });

        dataBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        // Each posted list is appended, never swapped in, so a refresh empties the adapter through
        // the runnable the view-model runs just before it posts page 1.
        viewModel.getmCurrentShowSpecialList().observe(getViewLifecycleOwner(), boliSpecialListBeanList -> {
            if (!isLazyLoaded) isLazyLoaded = true;
            boliSpecialListAdapter.addData(boliSpecialListBeanList);
            PrintUtils.toggleEmptyView(boliSpecialListAdapter, dataBinding.recyclerView,
                    dataBinding.commonDynamic.getRoot());
        });

        viewModel.getRefreshStatusLiveData().observe(getViewLifecycleOwner(), refreshStatus -> {
            // REFRESH only plays the header animation, without firing onRefresh again, and clears
            // any earlier no-more-data footer; NETWORKERROR and NORMAL both just stop the
            // indicators.
            switch (refreshStatus) {
                case REFRESH: {
                    dataBinding.refreshLayout.autoRefreshAnimationOnly();
                    dataBinding.refreshLayout.resetNoMoreData();
                    break;
                }
                case LOADMORE: {
                    break;
                }
                case NOMOREDATA: {
                    dataBinding.refreshLayout.finishRefresh();
                    dataBinding.refreshLayout.finishLoadMore();
                    dataBinding.refreshLayout.setNoMoreData(true);
                    break;
                }
                case NETWORKERROR:
                case NORMAL: {
                    dataBinding.refreshLayout.finishRefresh();
                    dataBinding.refreshLayout.finishLoadMore();
                    break;
                }
            }
        });

        // Any network operation event counts as a failure. Since loadMore and the preload run only
        // from NORMAL, paging stays blocked until the next refresh resets the status.
        viewModel.getNetworkOperationEventMutableLiveData().observe(getViewLifecycleOwner(), networkOperationEvent -> {
            viewModel.setRefreshStatusLiveData(LantalixRefreshLayoutStatus.NETWORKERROR);
        });
        // The arguments must hold the label, because setCurrentLabel reads its id at once and also
        // starts the first refresh.
        viewModel.setCurrentLabel((BoliSpeciaLabelEntity) requireArguments().getParcelable("MATERIAL_RECOMMENT_LABEL"));

        dataBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Preload the next page when the user stops near the end of the list
                    if (lastPosition >= boliSpecialListAdapter.getItemCount() - 20
                            && viewModel.getRefreshStatusLiveData().getValue() == LantalixRefreshLayoutStatus.NORMAL) {
                        // For example, with 60 rows loaded, stopping with position 40 or later
                        // visible requests the next page, because 40 >= 60 - 20.
                        onLoadMore(dataBinding.refreshLayout);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastPosition = verLinearLayoutManager.findLastVisibleItemPosition();
            }
        });

        // Set before loadData so a page already marked visible loads now; otherwise
        // setUserVisibleHint starts the load later.
        isInitView = true;
        loadData();
    }

    private void loadData() {
        if (isInitView && isVisible && !isLazyLoaded)
            viewModel.refresh(null);
    }

    private BoliSpecialListAdapter boliSpecialListAdapter;

    @Override
    public Class<BoliSecretbookViewModel> viewModelClass() {
        return BoliSecretbookViewModel.class;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        viewModel.loadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to NORMAL lets the view-model's guard pass after an error or end of data. The
        // runnable clears the adapter only when the new first page arrives, so the old rows stay
        // visible until then.
        viewModel.setRefreshStatusLiveData(LantalixRefreshLayoutStatus.NORMAL);
        viewModel.refresh(() -> {
            boliSpecialListAdapter.getData().clear();
            boliSpecialListAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Does nothing while a refresh is running, and scrolls to the top first when rows exist.
     */
    public void refresh() {
        if (viewModel.getRefreshStatusLiveData().getValue() == LantalixRefreshLayoutStatus.REFRESH)
            return;
        if (boliSpecialListAdapter != null && boliSpecialListAdapter.getData().size() > 0)
            dataBinding.recyclerView.scrollToPosition(0);
        onRefresh(dataBinding.refreshLayout);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser && isInitView && !isLazyLoaded)
            loadData();
    }
}
