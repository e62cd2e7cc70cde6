/*
 * Shows note templates in a three-column staggered grid and opens PrintTemplateActivity with the
 * Note type code for the one tapped. onInit wires up the refresh layout and the adapter, then
 * starts a load. The template observer rebuilds every row on each emission, and this view model
 * can emit twice per refresh: once with the built-ins, then again after a network fetch. A second
 * observer, on the network-operation event, also closes the refresh header, so the header closes
 * on those events as well as when data arrives.
 */
package com.lantalix.wonderfulprinter.ui.printtemplate.ui.templatenote;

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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class TemplateNoteFragment extends BaseFragment<TemplateNoteViewModel, TemplateListFragmentBinding>
        implements OnRefreshListener {

    /**
     * A single adapter for the fragment's life, emptied and refilled on every emission.
     */
    private FastItemAdapter<ItemTemplateList> templateAdapter = new FastItemAdapter<>();

    @Override
    public void observe() {
        super.observe();
        // Each emitted list replaces the whole grid. With two built-ins and three fetched
        // templates, the first emission shows two rows and the second shows five.
        viewModel.getTemplateLiveData().observe(getViewLifecycleOwner(), templates -> {
            List<ItemTemplateList> templateLists = new ArrayList<>();
            for (Template template : templates) {
                templateLists.add(new ItemTemplateList().withData(template));
            }
            // Clearing before adding stops a second emission from appending duplicates of the
            // built-ins.
            templateAdapter.clear();
            templateAdapter.add(templateLists);
            templateAdapter.notifyAdapterDataSetChanged();
            closeRefreshAndLoadMore();
        });

        //错误机制
        viewModel.getNetworkOperationEventMutableLiveData().observe(getViewLifecycleOwner(), networkOperationEvent -> {
            // The event's content is not read: any network-operation event just ends the refresh
            // animation.
            closeRefreshAndLoadMore();
        });
    }

    @Override
    public void onInit() {

        // The listener is registered, but refresh and load-more are switched off just below, so a
        // pull gesture cannot start onRefresh while they stay off.
        dataBinding.refreshLayout.setOnRefreshListener(this);
        dataBinding.refreshLayout.setEnableLoadMore(false);
        dataBinding.refreshLayout.setEnableRefresh(false);

        //瀑布流布局，设置列表每条数据展示为3列
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        dataBinding.recyclerView.setItemAnimator(new MyDefaultItemAnimator());
        dataBinding.recyclerView.setLayoutManager(layoutManager);
        dataBinding.recyclerView.setAdapter(templateAdapter);
        // Logs the analytics event first, then opens the editor with the tapped template's data.
        // Returning false leaves the click unconsumed.
        templateAdapter.withOnClickListener((v, adapter, item, position) -> {
                    //跳转到打印模板编辑页面，并把模板数据传过去
                    LantalixUtilKt.trackEventBasic(requireContext(), "T_便利贴_便利贴条目");
                    PrintTemplateActivity.start(getContext(), TemplateType.Note.getCode(), item.getTemplateData());
                    return false;
                }
        );

        // Starts the first load. The built-ins reach the grid at once through the observer, and
        // fetched templates follow only when a network connection is present.
        viewModel.refreshTemplateData();
    }

    /**
     * Shared by the data observer and the event observer, so both end the refresh the same way.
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
        // Reruns the whole load, built-ins first and then the network fetch.
        viewModel.refreshTemplateData();

    }

    @Override
    public Class<TemplateNoteViewModel> viewModelClass() {
        return TemplateNoteViewModel.class;
    }
}
