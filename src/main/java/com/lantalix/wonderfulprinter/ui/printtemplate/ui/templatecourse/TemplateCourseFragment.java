/*
 * Shows curriculum-table templates in a two-column staggered grid and opens the curriculum-table
 * editor for the one tapped. onInit wires up the refresh layout, the grid and the adapter, then
 * asks TemplateCourseViewModel to load. The observer registered in observe turns each emitted list
 * of entities into ItemTemplateList rows and replaces what the adapter holds. The view model is
 * the only source of data, so the grid stays empty until its LiveData emits.
 */
package com.lantalix.wonderfulprinter.ui.printtemplate.ui.templatecourse;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.TemplateListFragmentBinding;
import com.lantalix.wonderfulprinter.entity.CurricumTableTemplateEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.MyDefaultItemAnimator;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.ui.curriculumtable.CurriculumTableEditActivity;
import com.lantalix.wonderfulprinter.ui.printtemplate.adapter.ItemTemplateList;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class TemplateCourseFragment extends BaseFragment<TemplateCourseViewModel, TemplateListFragmentBinding>
        implements OnRefreshListener {

    /**
     * Created once with the fragment and reused: each emission clears and refills this adapter
     * instead of swapping in a new one.
     */
    private FastItemAdapter<ItemTemplateList> templateAdapter = new FastItemAdapter<>();

    @Override
    public void observe() {
        super.observe();
        // The observer is bound to the view lifecycle, so it stops delivering when the view is
        // destroyed. Each emission is a complete list, rebuilt in order, so three entities give
        // three rows.
        viewModel.getCourseTemplate().observe(getViewLifecycleOwner(), templates -> {
            List<ItemTemplateList> templateLists = new ArrayList<>();
            for (CurricumTableTemplateEntity template: templates) {
                templateLists.add(new ItemTemplateList().withData(template));
            }
            // Clearing before adding keeps only the latest list in the grid. Without it, a second
            // refresh would append duplicate rows.
            templateAdapter.clear();
            templateAdapter.add(templateLists);
            templateAdapter.notifyAdapterDataSetChanged();
            // Ends any running header or footer animation once the new rows are in place.
            dataBinding.refreshLayout.closeHeaderOrFooter();
        });
    }

    @Override
    public void onInit() {

        // The listener is set here, but the next two lines switch off refresh and load-more. While
        // they stay off, the user cannot pull to trigger onRefresh.
        dataBinding.refreshLayout.setOnRefreshListener(this);
        dataBinding.refreshLayout.setEnableLoadMore(false);
        dataBinding.refreshLayout.setEnableRefresh(false);

        //瀑布流布局，设置列表每条数据展示为2列
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        dataBinding.recyclerView.setItemAnimator(new MyDefaultItemAnimator());
        dataBinding.recyclerView.setLayoutManager(layoutManager);
        dataBinding.recyclerView.setAdapter(templateAdapter);
        // Passes the tapped item's course data to the editor, then records an analytics event.
        // Returning false leaves the click unconsumed for FastAdapter.
        templateAdapter.withOnClickListener((v, adapter, item, position) -> {
                    //跳转到课程表编辑页面，并把模板数据传过去
                    CurriculumTableEditActivity.start(getContext(), item.getCourseData());
                    LantalixUtilKt.trackEventBasic(requireContext(), "T_便利贴_课程表条目");
                    return false;
                }
        );

        // Starts the first load. The result reaches the grid only through the getCourseTemplate
        // observer.
        viewModel.refreshTemplateData();
    }


    @Override
    public int layoutResourseId() {
        return R.layout.template_list_fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads through the same path as the first load in onInit.
        viewModel.refreshTemplateData();

    }

    @Override
    public Class<TemplateCourseViewModel> viewModelClass() {
        return TemplateCourseViewModel.class;
    }
}
