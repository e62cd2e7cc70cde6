/*
 * Shows calendar templates in a two-column staggered grid with pull-to-refresh and load-more,
 * driven by TemplateCalendarViewModel. onInit wires the refresh layout and adapter, restores the
 * last tapped template into both the adapter and the view model, then requests the first page.
 * Each list the view model publishes replaces the adapter's contents, so the view model holds the
 * accumulated pages. Tapping an item saves it as JSON under the recent-use key before opening the
 * Flutter calendar screen.
 */
package com.lantalix.wonderfulprinter.ui.printtemplate.ui.templatecalender;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.TemplateListFragmentBinding;
import com.lantalix.wonderfulprinter.entity.TemplateCalendarEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.MyDefaultItemAnimator;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.ui.flutter.LantalixFlutterActivity;
import com.lantalix.wonderfulprinter.ui.printtemplate.adapter.CalendarTemplateAdapter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class TemplateCalendarFragment extends BaseFragment<TemplateCalendarViewModel, TemplateListFragmentBinding> implements OnRefreshLoadMoreListener {

    private CalendarTemplateAdapter calendarTemplateAdapter = new CalendarTemplateAdapter();

    @Override
    public int layoutResourseId() {
        return R.layout.template_list_fragment;
    }

    @Override
    public void observe() {
        super.observe();
        // Any network operation event stops the header or footer animation, so a request that
        // publishes no list still ends the spinner.
        viewModel.getNetworkOperationEventMutableLiveData().observe(getViewLifecycleOwner(), networkOperationEvent -> {
            closeRefreshAndLoadMore();
        });
        viewModel.getCalendarLiveData().observe(getViewLifecycleOwner(), list -> {
            // The published list already holds every loaded page, so the adapter is cleared rather
            // than appended to; appending would show earlier pages twice.
            calendarTemplateAdapter.getData().clear();
            calendarTemplateAdapter.addData(list);
            // Switches the footer to its no-more-data state once the view model reports that the
            // last page has arrived.
            dataBinding.refreshLayout.setNoMoreData(!viewModel.getCanLoadMoreCalendarTemplate());
            closeRefreshAndLoadMore();
        });
    }

    @Override
    public void onInit() {
        dataBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        dataBinding.refreshLayout.setEnableLoadMore(true);
        dataBinding.refreshLayout.setEnableRefresh(true);

        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        dataBinding.recyclerView.setLayoutManager(staggeredGridLayoutManager);

        dataBinding.recyclerView.setItemAnimator(new MyDefaultItemAnimator());
        dataBinding.recyclerView.setAdapter(calendarTemplateAdapter);
        // An empty string means no template has been tapped yet, so nothing is restored and the
        // list keeps the server order.
        String content = SPUtils.getInstance().getString("CALENDAR_TEMPLATE_RECENT_USE", "");
        if (!TextUtils.isEmpty(content)) {
            final TemplateCalendarEntity templateCalendarEntity = GsonUtils.fromJson(content, TemplateCalendarEntity.class);
            calendarTemplateAdapter.setRecantUseTemplate(templateCalendarEntity);
            // This must be set before refreshTemplateData below, because the result handlers move
            // this template to the top of every published list.
            viewModel.mRecentUseTemplate = (TemplateCalendarEntity) templateCalendarEntity;
        }
        calendarTemplateAdapter.setOnItemClickListener((adapter, view, position) -> {
            LantalixUtilKt.trackEventBasic(requireContext(), "T_便利贴_日历条目");
            TemplateCalendarEntity calendarEntity = calendarTemplateAdapter.getItem(position);
            if (calendarEntity != null) {
                // Saved before the screen opens and read back by onInit, so the tapped template
                // leads the list next time.
                SPUtils.getInstance().put("CALENDAR_TEMPLATE_RECENT_USE", GsonUtils.toJson(calendarEntity));
                LantalixFlutterActivity.Companion.startWithCalendar(requireContext(), calendarEntity.getId(), 0, null);
            }
        });
        viewModel.refreshTemplateData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // When the view model already knows there are no more pages, it runs this task at once
        // instead of sending a request; otherwise an observer closes the footer.
        viewModel.loadMoreCalendarTemplate(() -> {
            closeRefreshAndLoadMore();
            // 加载最后一页时禁用加载
            dataBinding.refreshLayout.setNoMoreData(true);
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // 加载第一页时启用加载
        dataBinding.refreshLayout.setNoMoreData(false);

        // Clearing before the request hides stale rows while the first page loads, and the
        // observer fills the adapter again when the page arrives.
        calendarTemplateAdapter.getData().clear();
        calendarTemplateAdapter.notifyDataSetChanged();
        viewModel.refreshTemplateData();
    }

    private void closeRefreshAndLoadMore() {
        dataBinding.refreshLayout.closeHeaderOrFooter();
    }

    @Override
    public Class<TemplateCalendarViewModel> viewModelClass() {
        return TemplateCalendarViewModel.class;
    }
}
