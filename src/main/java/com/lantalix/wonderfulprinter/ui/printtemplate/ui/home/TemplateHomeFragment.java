package com.lantalix.wonderfulprinter.ui.printtemplate.ui.home;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.TemplateHomeFragmentBinding;
import com.lantalix.wonderfulprinter.entity.TemplateCommonCategoryEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.ui.newmaterialsquare.adapter.FragmentStatePagerItemAdapter;
import com.lantalix.wonderfulprinter.ui.printtemplate.TemplateType;
import com.lantalix.wonderfulprinter.ui.printtemplate.adapter.TemplatePagerItem;
import com.lantalix.wonderfulprinter.ui.printtemplate.ui.templatecalender.TemplateCalendarFragment;
import com.lantalix.wonderfulprinter.ui.printtemplate.ui.templatecommon.TemplateCommonFragment;
import com.lantalix.wonderfulprinter.ui.printtemplate.ui.templatecourse.TemplateCourseFragment;
import com.lantalix.wonderfulprinter.ui.printtemplate.ui.templatenote.TemplateNoteFragment;
import com.lantalix.wonderfulprinter.ui.printtemplate.ui.templatetodo.TemplateTodoFragment;

/**
 * 模版首页
 **/
public class TemplateHomeFragment extends BaseFragment<TemplateHomeViewModel, TemplateHomeFragmentBinding> {

    private FragmentPagerItems pages;
    private FragmentStatePagerItemAdapter pagerItemAdapter;

    public static TemplateHomeFragment newInstance() {
        return new TemplateHomeFragment();
    }

    @Override
    public int layoutResourseId() {
        return R.layout.template_home_fragment;
    }

    @Override
    public Class<TemplateHomeViewModel> viewModelClass() {
        return TemplateHomeViewModel.class;
    }

    /**
     * Every tab title is set to fake bold. Only the selected tab gets 16 sp and the rest get 14
     * sp. Each tab view is cast to TextView, so a tab view of another type throws
     * ClassCastException, while a null tab is skipped.
     */
    private void changeTabViewSelectColor(int position) {
        for (int i = 0; i < pagerItemAdapter.getCount(); i++) {
            TextView tabText = (TextView) dataBinding.tabLayout.getTabAt(i);
            if (tabText != null) {
                tabText.setTextSize(i == position ? 16 : 14);
                tabText.getPaint().setFakeBoldText(true);
            }
        }
    }

    public void initTabLayout() {
        // Each call builds a new adapter over the current pages list, replacing any earlier
        // adapter.
        pagerItemAdapter = new FragmentStatePagerItemAdapter(getChildFragmentManager(), pages);
        dataBinding.viewPager.setAdapter(pagerItemAdapter);
        dataBinding.tabLayout.setViewPager(dataBinding.viewPager);
        // SmartTabLayout forwards page changes to this listener. A programmatic rebuild does not
        // select tab 0 through it, which is why the call below restyles tab 0 directly.
        dataBinding.tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                changeTabViewSelectColor(position);
               // Every entry added in this class is a TemplatePagerItem, and this cast relies on
               // that.
               TemplatePagerItem item = (TemplatePagerItem) pages.get(position);
                if (item.getTemplateType() == TemplateType.Common) {
                    //通用模板额外传递分类名称
                    LantalixUtilKt.trackEventWithLabel(requireContext(), item.getEventName(), item.getTitle().toString());
                } else {
                    LantalixUtilKt.trackEventBasic(requireContext(), item.getEventName());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        pagerItemAdapter.notifyDataSetChanged();
        //对应上面的滑动切换，默认选中0，变色第一个tab
        changeTabViewSelectColor(0);
    }

    @Override
    public void observe() {
        super.observe();
        // Any network-operation event also rebuilds the tabs from the current pages. If no
        // category list has arrived yet, only the fixed tabs are shown.
        viewModel.getNetworkOperationEventMutableLiveData().observe(getViewLifecycleOwner(), event -> initTabLayout());
        viewModel.getCategoryLiveData().observe(getViewLifecycleOwner(), commonCategoryEntities -> {
            // Walking backward means removing index i never shifts indices still to be checked.
            // This keeps repeated emissions from stacking duplicate Common tabs.
            for (int i = pages.size() - 1; i >= 0; i--) {
                if (((TemplatePagerItem) pages.get(i)).getTemplateType() == TemplateType.Common) {
                    pages.remove(i);
                }
            }
            for (TemplateCommonCategoryEntity data : commonCategoryEntities) {
                Bundle bundle = new Bundle();
                bundle.putInt("categoryId", data.getId());
                bundle.putInt("categoryId", data.getId());
                bundle.putString("categoryName", data.getName());
                bundle.putInt("printTypeId", data.getPrint_type_id());
                // The category's layout value becomes the fragment's spanCount argument.
                bundle.putInt("spanCount", data.getLayout());
                // All Common tabs share one event name, and the tab title sent as the label tells
                // them apart.
                pages.add(new TemplatePagerItem(data.getName(), TemplateCommonFragment.class, bundle, TemplateType.Common, "T_便利贴_通用模板分类"));
            }
            initTabLayout();
        });
    }

    @Override
    public void onInit() {
        dataBinding.titleBar.setLeftBtnOnclickListener(v -> getActivity().onBackPressed());
        pages = new FragmentPagerItems(requireContext());
        pages.add(new TemplatePagerItem(getString(R.string.note_title), TemplateNoteFragment.class, TemplateType.Note, "T_便利贴_便利贴分类"));
        pages.add(new TemplatePagerItem(getString(R.string.todolist), TemplateTodoFragment.class, TemplateType.Todo, "T_便利贴_清单分类"));
        // The Course tab appears only when PrinterDatabase.firstLaunch is false. Without it,
        // Calendar moves from index 3 to 2.
        if (!PrinterDatabase.firstLaunch) {
            pages.add(new TemplatePagerItem(getString(R.string.curriculum_table), TemplateCourseFragment.class, TemplateType.Course, "T_便利贴_课程表分类"));
        }
        pages.add(new TemplatePagerItem(getString(R.string.calendar), TemplateCalendarFragment.class, TemplateType.Calendar, "T_便利贴_日历分类"));
        // Nothing is attached to the pager here. In this class, tabs are built only when the
        // observers call initTabLayout.
        viewModel.loadData();
    }

}
