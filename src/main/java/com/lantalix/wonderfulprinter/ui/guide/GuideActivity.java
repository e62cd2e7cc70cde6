/*
 * Shows a four-page onboarding pager in which each page is a GuideFragment told its index through
 * a "position" argument, with a circle indicator tracking the current page. onCreate must inflate
 * the binding, then build the pages, then the indicator, because the indicator takes its circle
 * count from fragmentList. Pages call back into nextPager to move forward.
 */
package com.lantalix.wonderfulprinter.ui.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ColorUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.adapter.MyFragmentPagerAdapter;
import com.lantalix.wonderfulprinter.databinding.ActivityGuideBinding;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.widget.ScaleCircleNavigator;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    private ActivityGuideBinding dataBinding;
    private List<Fragment> fragmentList;    //存储用户界面的所用Fragment引导页
    private List<String> tabList;           //存储Fragment类型用户界面的标签

    /**
     * Requires fragmentList to be filled already, since the circle count equals its size (four
     * here). ViewPagerHelper keeps the highlighted circle in step with page swipes.
     */
    private void initMagicIndicator() {
        ScaleCircleNavigator scaleCircleNavigator = new ScaleCircleNavigator(this);
        scaleCircleNavigator.setCircleCount(fragmentList.size());
        scaleCircleNavigator.setNormalCircleColor(ColorUtils.getColor(R.color.text_color_ebebeb));
        scaleCircleNavigator.setSelectedCircleColor(ColorUtils.getColor(R.color.main_color));
        dataBinding.magicIndicator.setNavigator(scaleCircleNavigator);
        ViewPagerHelper.bind(dataBinding.magicIndicator, dataBinding.viewPager);
    }

    /**
     * 初始化ViewPaper
     */
    private void initViewPager() {
        fragmentList = new ArrayList<Fragment>();
        tabList = new ArrayList<String>();
        // Builds four pages, and their tab labels are just the indices "0" to "3".
        for (int itemPosition = 0; itemPosition < 4; itemPosition++) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", itemPosition);
            GuideFragment guideFragment = new GuideFragment();
            guideFragment.setArguments(bundle);
            fragmentList.add(guideFragment);
            tabList.add("" + itemPosition);
        }
        MyFragmentPagerAdapter distributionAdapter = new MyFragmentPagerAdapter(
                getSupportFragmentManager(), tabList, fragmentList);
        dataBinding.viewPager.setAdapter(distributionAdapter);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, GuideActivity.class);
        context.startActivity(starter);
    }

    /**
     * 从一个Fragment引导页跳转到下一个Fragment引导页
     *
     * @param position - Fragment 的position
     */
    public void nextPager(int position) {
        // Advances only when a later page exists: with four pages, positions 0, 1 and 2 move to 1,
        // 2 and 3, while 3 or any out-of-range value is ignored.
        if (position >= 0 && position < fragmentList.size() - 1) {
            dataBinding.viewPager.setCurrentItem(position + 1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_guide);
        // Must run before initMagicIndicator, which reads fragmentList.
        initViewPager();
        initMagicIndicator();
    }
}
