/*
 * Builds the print-history screen: a row of type tabs above a pager whose pages each show history
 * for one type id, plus a title bar whose right button toggles edit mode. onInit reads the draft
 * flag, registers back handling and requests the print types through a callback that holds this
 * fragment. initView takes a list of types and builds the tabs and pages. Edit mode lives in
 * isEdit and in the tab row's visibility; changeUI flips both and broadcasts the new state on two
 * event buses.
 */
package com.lantalix.wonderfulprinter.ui.printhistory;

import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.adapter.MyFragmentPagerAdapter;
import com.lantalix.wonderfulprinter.databinding.FragmentPrintHistoryBinding;
import com.lantalix.wonderfulprinter.entity.PrintTypeBean;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import org.greenrobot.eventbus.EventBus;
import repository.PrintHistoryRepository;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/*
打印历史页面
 **/
public class PrintHistoryFragment extends BaseFragment<BaseViewModel, FragmentPrintHistoryBinding> {
    /**
     * Set from the FROM_DRAFT argument in onInit; when true, the title bar is hidden.
     */
    private boolean isFromDraftHistory;
    private boolean isEdit;
    private OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // In edit mode, back only leaves edit mode. Otherwise the callback disables itself
            // first, so the re-dispatched back press skips it and goes to the next handler or the
            // activity default instead of returning here.
            if (isEdit)
                changeUI();
            else {
                setEnabled(false);
                requireActivity().onBackPressed();
            }
        }
    };
    private PrintHistoryRepository repository;

    /**
     * The flag is stored in the arguments bundle, so it is still there when the system recreates
     * the fragment.
     */
    public static PrintHistoryFragment newInstance(boolean isFromDraftHistory) {
        Bundle args = new Bundle();

        args.putBoolean("FROM_DRAFT", isFromDraftHistory);
        PrintHistoryFragment fragment = new PrintHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }


    void initView(List<PrintTypeBean> tabList) {
        List<PrintTypeBean> tabs = new ArrayList<>();
        List<String> tabLsit = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // With the first-launch flag set, only the listed type ids are kept, in input order;
        // otherwise every type is used.
        if (PrinterDatabase.firstLaunch) {
            for (PrintTypeBean bean : tabList) {
                if (bean.getId() == 1 || bean.getId() == 2 || bean.getId() == 3
                        || bean.getId() == 4 || bean.getId() == 6
                        || bean.getId() == 7 || bean.getId() == 8
                        || bean.getId() == 9 || bean.getId() == 17
                        || bean.getId() == 13 || bean.getId() == 18
                )
                    tabs.add(bean);
            }
        } else {
            tabs = tabList;
        }
        // The "all" tab with id 0 always goes first. When the whole list was taken above, tabs is
        // the caller's own list, so this inserts into it.
        tabs.add(0, new PrintTypeBean(0, getString(R.string.all)));
        for (int i = 0; i < tabs.size(); i++) {
            // Tab 0 shows its own name; the other tabs take the title mapped from their type id,
            // the same mapping the list cells use.
            if (i == 0)
                tabLsit.add(tabs.get(i).getName());
            else
                tabLsit.add(PrintUtils.getPreviewTitle(tabs.get(i).getId() + ""));
            // Titles and pages are added in the same pass, so index i in both lists refers to the
            // same tab.
            fragments.add(PrintHistoryFragment2.newInstance(tabs.get(i).getId()));
        }
        MyFragmentPagerAdapter mFAdapter =
                new MyFragmentPagerAdapter(getChildFragmentManager(),
                        tabLsit, fragments);

        dataBinding.viewPager.setAdapter(mFAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(requireContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {


            @Override
            public int getCount() {
                return tabLsit == null ? 0 : tabLsit.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.common_text_view_indicator);
                final TextView titleTv = commonPagerTitleView.findViewById(R.id.tv_title);
                TextPaint tp = titleTv.getPaint();
                tp.setFakeBoldText(true);
                titleTv.setText(tabLsit.get(index));

                // A selected title grows to 16sp in the main color, and a deselected one returns
                // to 14sp grey; the swipe-progress callbacks do nothing.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleTv.setTextSize(16);
                        titleTv.setTextColor(ColorUtils.getColor(R.color.main_color));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleTv.setTextSize(14);
                        titleTv.setTextColor(ColorUtils.getColor(R.color.text_color_2d2d2d));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                // Tapping a title moves the pager to that page, and the binding below moves the
                // indicator with it.
                commonPagerTitleView.setOnClickListener(view -> dataBinding.viewPager.setCurrentItem(index));

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setColors(ColorUtils.getColor(R.color.main_color));
                indicator.setLineHeight(SizeUtils.dp2px(4));
                indicator.setRoundRadius(SizeUtils.dp2px(2));
                indicator.setLineWidth(SizeUtils.dp2px(15));
                return indicator;
            }
        });
        dataBinding.magicIndicator.setNavigator(commonNavigator);
        // Links the indicator and the pager, so scrolls and page changes in one are shown in the
        // other.
        ViewPagerHelper.bind(dataBinding.magicIndicator, dataBinding.viewPager);
    }


    /**
     * Edit mode is read from the tab row's visibility, not from isEdit. Entering edit mode hides
     * the tabs, stops swiping so the current page stays put, and labels the right button
     * "complete"; leaving it reverses each step. The new state is posted to EventBus as a boolean
     * and to the on_draft_back channel as the button label, and that label is also returned.
     */
    public String changeUI() {
        if (dataBinding.magicIndicator.getVisibility() == View.VISIBLE) {
            dataBinding.magicIndicator.setVisibility(View.GONE);
            dataBinding.viewPager.setScroll(false);
            dataBinding.titleBar.setRightTxtBtn(getString(R.string.complete));
            isEdit = true;
        } else {
            dataBinding.magicIndicator.setVisibility(View.VISIBLE);
            dataBinding.viewPager.setScroll(true);
            dataBinding.titleBar.setRightTxtBtn(getString(R.string.edit));
            isEdit = false;
        }
        EventBus.getDefault().post(new Event.PrintHistoryEditSatusEvent(isEdit));
        // The label is read after being set above, so it reflects the new mode.
        String editStatus = dataBinding.titleBar.getRightBtn().getText().toString();
        LiveEventBus.get("on_draft_back").post(editStatus);
        return editStatus;
    }

    @Override
    public void onInit() {


        // getArguments must be non-null here; newInstance always sets it.
        isFromDraftHistory = getArguments().getBoolean("FROM_DRAFT", false);

        // Passing this fragment as the owner removes the callback when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

        repository = new PrintHistoryRepository();
        initData();

        dataBinding.viewPager.setScroll(true);
        // The left button goes through the activity's back press, so it meets the same callback as
        // the back key.
        dataBinding.titleBar.setLeftBtnOnclickListener(view -> requireActivity().onBackPressed());
        dataBinding.titleBar.setRightBtnOnclickListener(view -> changeUI());
        if (isFromDraftHistory)
            dataBinding.titleBar.setVisibility(View.GONE);

    }

    private void initData() {
        // The type list is requested through the base class request helper.
        performRequest(repository.getPrintTypes(), new PrintHistoryFragmentCallback(this));
    }

    @Override
    public Class<BaseViewModel> viewModelClass() {
        return BaseViewModel.class;
    }

    public OnBackPressedCallback getBackPressedCallback() {
        return backPressedCallback;
    }

    @Override
    public int layoutResourseId() {
        return R.layout.fragment_print_history;
    }

    public void setEditViewEnabled(boolean enabled) {
        // Targets the title bar's right-area view by id rather than the right button itself.
        dataBinding.titleBar.findTitleView(R.id.title_right_area).setEnabled(enabled);
    }


}
