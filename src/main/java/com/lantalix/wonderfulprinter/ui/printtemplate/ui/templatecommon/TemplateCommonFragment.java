/*
 * Shows the common templates of one category in a staggered grid whose column count comes from the
 * fragment arguments, with pull-to-refresh and load-more driven by TemplateCommonViewModel. onInit
 * reads the category id, category name, print type and span count, then restores the recent-use
 * template saved for that category. It then passes the category id to the view model and requests
 * the first page. Each list the view model publishes replaces the adapter's contents. Tapping a
 * template saves it under the per-category key and opens the Flutter common-template screen with
 * the category name and print type.
 */
package com.lantalix.wonderfulprinter.ui.printtemplate.ui.templatecommon;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.TemplateListFragmentBinding;
import com.lantalix.wonderfulprinter.entity.TemplateCommonEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.MyDefaultItemAnimator;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.ui.flutter.LantalixFlutterActivity;
import com.lantalix.wonderfulprinter.ui.printtemplate.adapter.CommonTemplateAdapter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class TemplateCommonFragment extends BaseFragment<TemplateCommonViewModel, TemplateListFragmentBinding> implements OnRefreshLoadMoreListener {

    private final CommonTemplateAdapter templateAdapter = new CommonTemplateAdapter();

    /**
     * These are the argument keys read in onInit; the id and print type default to 0 and the span
     * count defaults to 2 when absent.
     */
    public static final String ARGUMENTS_CATEGORYID_KEY = "categoryId";
    public static final String ARGUMENTS_CATEGORYNAME_KEY = "categoryName";
    public static final String ARGUMENTS_PRINT_TYPE_ID = "printTypeId";
    public static final String ARGUMENTS_SPANCOUNT_KEY = "spanCount";

    @Override
    public int layoutResourseId() {
        return R.layout.template_list_fragment;
    }

    @Override
    public void observe() {
        super.observe();
        // Any network operation event closes the header or footer, so the spinner stops even when
        // no list is published.
        viewModel.getNetworkOperationEventMutableLiveData().observe(getViewLifecycleOwner(), networkOperationEvent -> {
            closeRefreshAndLoadMore();
        });
        viewModel.getCalendarLiveData().observe(getViewLifecycleOwner(), list -> {
            // The published list carries every loaded page, so the adapter is cleared first;
            // appending would show earlier pages twice.
            templateAdapter.getData().clear();
            templateAdapter.addData(list);
            // Once the view model reports a short page, the footer switches to its no-more-data
            // state.
            dataBinding.refreshLayout.setNoMoreData(!viewModel.getCanLoadMoreCalendarTemplate());
            closeRefreshAndLoadMore();
        });
    }

    @Override
    public void onInit() {
        final Integer categoryId = getArguments().getInt(ARGUMENTS_CATEGORYID_KEY, 0);
        final String categoryName = getArguments().getString(ARGUMENTS_CATEGORYNAME_KEY);
        final Integer printTypeId = getArguments().getInt(ARGUMENTS_PRINT_TYPE_ID, 0);
        final int spanCount = getArguments().getInt(ARGUMENTS_SPANCOUNT_KEY, 2);
        templateAdapter.setSpanCount(spanCount);

        dataBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        dataBinding.refreshLayout.setEnableLoadMore(true);
        dataBinding.refreshLayout.setEnableRefresh(true);

        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        dataBinding.recyclerView.setLayoutManager(staggeredGridLayoutManager);

        dataBinding.recyclerView.setItemAnimator(new MyDefaultItemAnimator());
        dataBinding.recyclerView.setAdapter(templateAdapter);
        // The key includes the category id, so each category remembers its own last tapped
        // template; when the argument is missing the id is 0, and all such fragments share one
        // key.
        final String saveKey = "COMMON_TEMPLATE_RECENT_USED_" + categoryId;
        String content = SPUtils.getInstance().getString(saveKey, "");
        // An empty string means nothing was saved for this category, so the list keeps the server
        // order.
        if (!TextUtils.isEmpty(content)) {
            final TemplateCommonEntity templateCommonEntity = GsonUtils.fromJson(content, TemplateCommonEntity.class);
            templateAdapter.setRecantUseTemplate(templateCommonEntity);
            // This must happen before refreshTemplateData, because the view model's result
            // handlers put this template first.
            viewModel.mRecentUseTemplate = (TemplateCommonEntity) templateCommonEntity;
        }
        templateAdapter.setOnItemClickListener((adapter, view, position) -> {
            LantalixUtilKt.trackEventBasic(requireContext(), "T_便利贴_通用模板条目");
            TemplateCommonEntity templateCommonEntity = templateAdapter.getItem(position);
            if (templateCommonEntity != null) {
                // Stored before navigating, so the next onInit for this category restores it.
                SPUtils.getInstance().put(saveKey, GsonUtils.toJson(templateCommonEntity));
                LantalixFlutterActivity.Companion.startCommonTemplate(requireContext(),
                        templateCommonEntity.getId(),
                        categoryName, printTypeId,
                        0, null);
            }
        });

        // The request built by refreshTemplateData uses this id, so the id has to be set first.
        viewModel.setCategoryId(categoryId);
        viewModel.refreshTemplateData();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // 加载第一页时启用加载
        dataBinding.refreshLayout.setNoMoreData(false);

        // Clears the grid at once so old rows do not linger while page 1 loads; the observer
        // refills it.
        templateAdapter.getData().clear();
        templateAdapter.notifyDataSetChanged();
        viewModel.refreshTemplateData();
    }

    private void closeRefreshAndLoadMore() {
        dataBinding.refreshLayout.closeHeaderOrFooter();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The task runs immediately only when the view model has no more pages; otherwise an
        // observer closes the footer when the result or a network event arrives.
        viewModel.loadMoreCalendarTemplate(() -> {
            closeRefreshAndLoadMore();
            // 加载最后一页时禁用加载
            dataBinding.refreshLayout.setNoMoreData(true);
        });
    }

    @Override
    public Class<TemplateCommonViewModel> viewModelClass() {
        return TemplateCommonViewModel.class;
    }
}
