/*
 * Shows the user's favourites as two swipeable tabs, dynamic and strategy, each a fragment in a
 * ViewPager. onCreate binds the layout, wires the toolbar back button to finish, then calls
 * initView. initView builds the tab titles and fragments in matching order, sets the pager
 * adapter, and drives a MagicIndicator CommonNavigator from the same title list.
 * ViewPagerHelper.bind keeps the indicator in step with swipes, and title taps set the pager's
 * current item.
 */
package com.lantalix.wonderfulprinter.ui.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.adapter.MyFragmentPagerAdapter;
import com.lantalix.wonderfulprinter.databinding.ActivityMyMessageBinding;
import com.lantalix.wonderfulprinter.ui.community.CollectionDynamicFragment;
import com.lantalix.wonderfulprinter.ui.community.CollectionStrategyFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class MyCollectionActivity extends AppCompatActivity {

    private ActivityMyMessageBinding dataBinding;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyCollectionActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this,R.layout.activity_my_message);
        dataBinding.toolbar.setLeftBtnOnclickListener(v -> finish());
        dataBinding.toolbar.showLeftViews();
        dataBinding.toolbar.setTitleTxt(getString(R.string.my_favorite));
        initView();
    }

    private void initView() {
        // Titles and fragments are paired by index, so both lists must keep the same order and
        // length.
        List<String> tabLsit = new ArrayList<>();
        tabLsit.add(getString(R.string.label_dynamic));
        tabLsit.add(getString(R.string.strategy));
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new CollectionDynamicFragment());
        fragmentList.add(new CollectionStrategyFragment());
        dataBinding.viewPager.setScroll(true);
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), tabLsit, fragmentList);
        dataBinding.viewPager.setAdapter(myFragmentPagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles evenly across the indicator's width instead of laying
        // them out in a scrolling row.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabLsit == null ? 0 : tabLsit.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Each call builds a new title view from common_text_view_indicator; its style
                // only changes through the selection listener below.
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.common_text_view_indicator);
                TextView titleTv = commonPagerTitleView.findViewById(R.id.tv_title);
                titleTv.getPaint().setFakeBoldText(true);
                titleTv.setText(tabLsit.get(index));
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index2, int totalCount) {
                        // setTextSize takes sp here, so the selected title is 16 sp in the main
                        // colour and the others fall back to 14 sp grey.
                        titleTv.setTextSize(16);
                        titleTv.setTextColor(ColorUtils.getColor(R.color.main_color));
                    }

                    @Override
                    public void onDeselected(int index2, int totalCount) {
                        titleTv.setTextSize(14);
                        titleTv.setTextColor(ColorUtils.getColor(R.color.text_color_2d2d2d));
                    }

                    // Left empty: titles switch style at once on selection instead of blending
                    // during a swipe.
                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {
                    }

                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {
                    }
                });
                // index is captured per view, so each tap moves the pager to that title's page.
                commonPagerTitleView.setOnClickListener((view) -> {
                    dataBinding.viewPager.setCurrentItem(index);
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 15 dp width set below instead of
                // stretching it to the title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setColors(ColorUtils.getColor(R.color.main_color));
                linePagerIndicator.setLineWidth(SizeUtils.dp2px(15));
                linePagerIndicator.setLineHeight(SizeUtils.dp2px(4));
                linePagerIndicator.setRoundRadius(SizeUtils.dp2px(2));
                return linePagerIndicator;
            }
        });

        dataBinding.magicIndicator.setNavigator(commonNavigator);
        // Binding after setNavigator lets the pager's scroll and selection events move the
        // indicator.
        ViewPagerHelper.bind(dataBinding.magicIndicator, dataBinding.viewPager);
    }
}
