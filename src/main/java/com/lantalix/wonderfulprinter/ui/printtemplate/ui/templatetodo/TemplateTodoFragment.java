package com.lantalix.wonderfulprinter.ui.printtemplate.ui.templatetodo;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.TemplateListFragmentBinding;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.MyDefaultItemAnimator;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.repository.legacy.db.Template;
import com.lantalix.wonderfulprinter.ui.printtemplate.PrintTemplateActivity;
import com.lantalix.wonderfulprinter.ui.printtemplate.TemplateType;
import com.lantalix.wonderfulprinter.ui.printtemplate.adapter.ItemTemplateList;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class TemplateTodoFragment extends BaseFragment<TemplateTodoViewModel, TemplateListFragmentBinding> implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {

    /**
     * Final and reused: each emission clears and refills this one adapter.
     */
    private final FastItemAdapter<ItemTemplateList> templateAdapter = new FastItemAdapter<>();

    @Override
    public void observe() {
        super.observe();
        // Rows are rebuilt from the whole emitted list. A refresh can emit twice, first with the
        // three built-ins and then with the fetched templates plus the built-ins.
        viewModel.getTemplateLiveData().observe(getViewLifecycleOwner(), templates -> {
            List<ItemTemplateList> templateLists = new ArrayList<>();
            for (Template template : templates) {
                templateLists.add(new ItemTemplateList().withData(template));
            }
            // Clearing first keeps the second emission of a refresh from stacking on top of the
            // first.
            templateAdapter.clear();
            templateAdapter.add(templateLists);
            templateAdapter.notifyAdapterDataSetChanged();
            closeRefreshAndLoadMore();
        });
        // The event's content is ignored; any event just ends the refresh animation.
        viewModel.getNetworkOperationEventMutableLiveData().observe(getViewLifecycleOwner(), networkOperationEvent -> closeRefreshAndLoadMore());
    }

    @Override
    public void onInit() {
        //处理添加删除item时的动画
        dataBinding.recyclerView.setItemAnimator(new MyDefaultItemAnimator());

        // Refresh and load-more are switched off right after the listener is set, so pull gestures
        // cannot start onRefresh while they stay off.
        dataBinding.refreshLayout.setOnRefreshListener(this);
        dataBinding.refreshLayout.setEnableLoadMore(false);
        dataBinding.refreshLayout.setEnableRefresh(false);

        //瀑布流布局，设置列表每条数据展示为3列
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        dataBinding.recyclerView.setLayoutManager(layoutManager);
        dataBinding.recyclerView.setAdapter(templateAdapter);
        templateAdapter.withOnClickListener((v, adapter, item, position) -> {
            LantalixUtilKt.trackEventBasic(requireContext(), "T_便利贴_清单条目");
            PrintTemplateActivity.start(getContext(), TemplateType.Todo.getCode(), item.getTemplateData());
            return false;
        });
        // Starts the first load. Because the view model starts with an empty list, the observer
        // may first show an empty grid before the built-ins arrive.
        viewModel.refreshTemplateData();
    }

    /**
     * Used by both observers so that data and events close the header the same way.
     */
    private void closeRefreshAndLoadMore() {
        dataBinding.refreshLayout.closeHeaderOrFooter();
    }


    @Override
    public int layoutResourseId() {
        return R.layout.template_list_fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reruns the full load: the built-ins are set again and the network fetch is repeated.
        viewModel.refreshTemplateData();

    }

    @Override
    public Class<TemplateTodoViewModel> viewModelClass() {
        return TemplateTodoViewModel.class;
    }
}
