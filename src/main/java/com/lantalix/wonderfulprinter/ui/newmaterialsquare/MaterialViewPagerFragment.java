/*
 * Shows one tab's materials in a pager page and loads them lazily, the first time the page has
 * been set up and is also visible. onInit wires the refresh layout, a two-column staggered adapter
 * and observers on the view model's LiveData; pull, scroll and double-click triggers send refresh
 * or load-more requests to the view model, and each posted result is added to whichever adapter is
 * current. A sticky bus event swaps between the staggered and the linear adapter, carrying the
 * loaded items across and scrolling back to the cached first visible position. Scroll callbacks
 * track the visible range, so stopping near the end starts the next load.
 */
package com.lantalix.wonderfulprinter.ui.newmaterialsquare;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.FragmentMaterialViewPagerLayoutBinding;
import com.lantalix.wonderfulprinter.entity.MaterialSquareListEntity;
import com.lantalix.wonderfulprinter.entity.MaterialSquareTabEntity;
import com.lantalix.wonderfulprinter.entity.NetworkOperationEvent;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.ui.newmaterialsquare.adapter.MaterialListAdapter;
import com.lantalix.wonderfulprinter.ui.newmaterialsquare.adapter.MaterialStaggerListAdapter;
import com.lantalix.wonderfulprinter.widget.CatchRecyclerBugLinerLayoutManager;

import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MaterialViewPagerFragment extends BaseFragment<MaterialViewPagerViewModel, FragmentMaterialViewPagerLayoutBinding> implements OnRefreshLoadMoreListener {
    /**
     * Set in onInit and cleared after the first lazy load; loadData needs it together with
     * isVisible and !isLazyLoaded.
     */
    private boolean isInitView;
    private boolean isVisible;
    private BaseQuickAdapter<MaterialSquareListEntity, BaseViewHolder> materialListAdapter;
    private boolean isLazyLoaded;
    /**
     * Last visible adapter position from the latest scroll, compared with the item count when
     * scrolling stops.
     */
    private int lastPosition;
    private RecyclerView.LayoutManager rclvLayoutManager;
    /**
     * First visible position from the latest scroll; changeAdapter scrolls back to it so a style
     * switch keeps the reader's place.
     */
    private int cacheFirstVisiblePosition = 0;

    private void changeAdapter(boolean useStyleTwo) {
        // The old adapter's list is read before the adapter is replaced, so the new adapter shows
        // the same items.
        List<MaterialSquareListEntity> tempAllMaterialSquareListEntities = materialListAdapter.getData();
        //切换至瀑布流模式
        if (useStyleTwo) {
            materialListAdapter = new MaterialStaggerListAdapter();
            rclvLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            dataBinding.recyclerView.setLayoutManager(rclvLayoutManager);
            // The staggered adapter is created empty and gets the items here, while the list
            // adapter receives them through its constructor.
            materialListAdapter.setNewData(tempAllMaterialSquareListEntities);
        } else {
            //切换至列表模式
            materialListAdapter = new MaterialListAdapter(R.layout.item_material_list_picture_one, tempAllMaterialSquareListEntities);
            rclvLayoutManager = new CatchRecyclerBugLinerLayoutManager(requireContext());
            dataBinding.recyclerView.setLayoutManager(rclvLayoutManager);
        }
        //配置
        dataBinding.recyclerView.scrollToPosition(cacheFirstVisiblePosition);
        // Binds the new adapter to the RecyclerView and re-registers the click listener; without
        // this the view keeps showing the old adapter.
        initAdapterCommon();
    }


    /**
     * Stores the tab entity under "MATERIAL_RECOMMENT_LABEL", the key onInit reads back through
     * requireArguments.
     */
    public static MaterialViewPagerFragment create(MaterialSquareTabEntity entity) {
        MaterialViewPagerFragment materialViewPagerFragment = new MaterialViewPagerFragment();
        Bundle args = new Bundle();
        args.putParcelable("MATERIAL_RECOMMENT_LABEL", entity);
        materialViewPagerFragment.setArguments(args);
        return materialViewPagerFragment;
    }

    /**
     * Ends both the refresh and the load-more animation, since the observers calling this do not
     * know which of the two started the request.
     */
    private void finishLoading() {
        dataBinding.refreshLayout.finishRefresh();
        dataBinding.refreshLayout.finishLoadMore();
    }

    private void initAdapterCommon() {
        dataBinding.recyclerView.setAdapter(materialListAdapter);
        materialListAdapter.openLoadAnimation();
        // Logs a tracking event with the tab's label id and name, then hands this fragment's view
        // model to SharedMaterialRepository before opening the detail dialog for the tapped item.
        materialListAdapter.setOnItemClickListener((adapter1, view1, position) -> {
            String flag = "Id = " + viewModel.getEntity().getLabel_id() + " LabelName = " + viewModel.getEntity().getName();
            LantalixUtilKt.trackEventWithLabel(requireContext(), "M_素材广场_条目", flag);
            SharedMaterialRepository.getInstance().setMaterialViewPagerViewModel(viewModel);
            MaterialDetailBottomDialog.newInstance(materialListAdapter.getItem(position), true)
                    .show(getParentFragmentManager(), "SharedMaterialRepository");
        });
    }

    private void loadData() {
        // Loads at most once: the view must be set up, the page visible and nothing loaded yet.
        // The header animation is started and onRefresh is called directly.
        if (isInitView && isVisible && !isLazyLoaded) {
            dataBinding.refreshLayout.autoRefreshAnimationOnly();
            onRefresh(dataBinding.refreshLayout);
            isInitView = false;
            isLazyLoaded = true;
        }
    }

    /**
     * 改变排序 & 重新请求数据
     */
    public void changeOrderBy(int orderBy) {
        // setOrderBy returns false when the order is unchanged, so picking the current order again
        // does nothing.
        if (viewModel.setOrderBy(orderBy)) {
            if (orderBy == 5) {
                // Order 5 refreshes at an offset equal to the cache size, so clearing the cache
                // makes that refresh start from offset 0.
                viewModel.clearCacheMaterials();
            }
            dataBinding.recyclerView.scrollToPosition(0);
            // Posting defers the refresh to a later pass of the message loop, after the scroll to
            // the top has been requested.
            dataBinding.recyclerView.post(() -> onRefresh(dataBinding.refreshLayout));
        }
    }

    /**
     * 双击刷新
     */
    public void doubleClickRefresh() {
        dataBinding.recyclerView.scrollToPosition(0);
        dataBinding.refreshLayout.autoRefresh();
    }


    @Override
    public void onInit() {
        // The entity stored by create; onInit runs setEntity before any request so the label id is
        // known.
        MaterialSquareTabEntity entity = requireArguments().getParcelable("MATERIAL_RECOMMENT_LABEL");
        //标签id为0时,默认排序方式为5
        if (entity.getLabel_id() == 0) {
            viewModel.setOrderBy(5);
        }
        viewModel.setEntity(entity);

        // This fragment receives the layout's pull-to-refresh and load-more callbacks.
        dataBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        materialListAdapter = new MaterialStaggerListAdapter();
        rclvLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        dataBinding.recyclerView.setLayoutManager(rclvLayoutManager);
        initAdapterCommon();

        // The view model posts only the newly fetched slice here, so it is appended rather than
        // replacing the list.
        viewModel.getMaterialLiveData().observe(getViewLifecycleOwner(), (List<MaterialSquareListEntity> allMaterialSquareListEntities) -> {
            finishLoading();
            materialListAdapter.addData(allMaterialSquareListEntities);
            PrintUtils.toggleEmptyView(materialListAdapter, dataBinding.recyclerView, dataBinding.commonDynamic.getRoot());
        });

        // The view model posts its whole cached list here, and it is inserted ahead of the items
        // already shown.
        viewModel.getRecommendMaterialListLiveData().observe(getViewLifecycleOwner(), list -> {
            finishLoading();
            materialListAdapter.addData(0, list);
            PrintUtils.toggleEmptyView(materialListAdapter, dataBinding.recyclerView, dataBinding.commonDynamic.getRoot());
        });

        // Any network event, including a failure, just stops the loading animations.
        viewModel.getNetworkOperationEventMutableLiveData().observe(getViewLifecycleOwner(), (NetworkOperationEvent networkOperationEvent) -> finishLoading());

        // The flag is inverted: no further loading is possible exactly when the view model says it
        // cannot load more.
        viewModel.getCanLoadMoreData().observe(this.getViewLifecycleOwner(), aBoolean -> dataBinding.refreshLayout.setNoMoreData(!aBoolean));
        isInitView = true;
        // If the page is already visible this loads now; if not, setUserVisibleHint calls loadData
        // once the page becomes visible.
        loadData();

        dataBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (rclvLayoutManager instanceof LinearLayoutManager) {
                    lastPosition = ((LinearLayoutManager) rclvLayoutManager).findLastVisibleItemPosition();
                    cacheFirstVisiblePosition = ((LinearLayoutManager) rclvLayoutManager).findFirstVisibleItemPosition();
                } else if (rclvLayoutManager instanceof StaggeredGridLayoutManager) {
                    // With two spans, index 1 is the last visible item of the second column and
                    // index 0 the first visible item of the first column.
                    lastPosition = ((StaggeredGridLayoutManager) rclvLayoutManager).findLastVisibleItemPositions(null)[1];
                    cacheFirstVisiblePosition = ((StaggeredGridLayoutManager) rclvLayoutManager).findFirstVisibleItemPositions(null)[0];
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //判断是否拉到底部,是则加载更多数据
                    if (lastPosition >= materialListAdapter.getItemCount() - 10 && viewModel.getCanLoadMoreData().getValue()) {
                        onLoadMore(dataBinding.refreshLayout);
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Empties the adapter's own list in place before asking for fresh data, so the observer's
        // addData starts from an empty list.
        materialListAdapter.getData().clear();
        materialListAdapter.notifyDataSetChanged();
        viewModel.refresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //viewpage 可见性改变
        isVisible = isVisibleToUser;
        // On becoming visible, a page that was never loaded tries loadData, which still needs the
        // view to be set up; a page already loaded is redrawn and its empty view rechecked.
        if (isVisible && (isInitView || isLazyLoaded)) {
            if (!isLazyLoaded) {
                loadData();
            } else {
                materialListAdapter.notifyDataSetChanged();
                PrintUtils.toggleEmptyView(materialListAdapter, dataBinding.recyclerView, dataBinding.commonDynamic.getRoot());
            }
        }
    }

    @Override
    public int layoutResourseId() {
        return R.layout.fragment_material_view_pager_layout;
    }

    @Override
    public void observe() {
        // A sticky observer also receives the last posted value when it registers; true selects
        // the staggered grid, false the list.
        LiveEventBus.get("switch_show_material_style", Boolean.class).observeSticky(this, (aBoolean -> {
            changeAdapter(aBoolean);
        }));
    }

    @Override
    public Class<MaterialViewPagerViewModel> viewModelClass() {
        return MaterialViewPagerViewModel.class;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The view model ignores this while another request is in flight.
        viewModel.loadMore();
    }

}
