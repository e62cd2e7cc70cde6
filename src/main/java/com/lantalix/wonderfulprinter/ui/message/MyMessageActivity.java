package com.lantalix.wonderfulprinter.ui.message;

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
import com.lantalix.wonderfulprinter.entity.SysInfoIndexBean;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The message screen: a system-message tab and a friend-message tab. Each tab title carries its
 * unread count once one has been reported through showUnreadCount.
 */
public class MyMessageActivity extends AppCompatActivity {

    private ActivityMyMessageBinding dataBinding;
    private final List<String> tabTitles = new ArrayList<>();
    private final int[] unreadCounts = new int[2];
    private CommonNavigator commonNavigator;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyMessageActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_message);
        dataBinding.toolbar.setLeftBtnOnclickListener(v -> finish());
        dataBinding.toolbar.showLeftViews();
        dataBinding.toolbar.setTitleTxt(getString(R.string.my_message_title));
        initView();
    }

    private void initView() {
        tabTitles.add(getString(R.string.message_tab_system));
        tabTitles.add(getString(R.string.message_tab_friend));
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new SystemMessageFragment());
        fragments.add(new FriendMessageFragment());
        dataBinding.viewPager.setScroll(true);
        dataBinding.viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), tabTitles, fragments));
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                titleView.setContentView(R.layout.common_text_view_indicator);
                TextView titleTv = titleView.findViewById(R.id.tv_title);
                titleTv.setText(unreadCounts[index] > 0
                        ? tabTitles.get(index) + "(" + unreadCounts[index] + ")" : tabTitles.get(index));
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int i, int totalCount) {
                        titleTv.setTextColor(ColorUtils.getColor(R.color.main_color));
                    }

                    @Override
                    public void onDeselected(int i, int totalCount) {
                        titleTv.setTextColor(ColorUtils.getColor(R.color.text_color_2d2d2d));
                    }

                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {
                    }

                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {
                    }
                });
                titleView.setOnClickListener(view -> dataBinding.viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ColorUtils.getColor(R.color.main_color));
                indicator.setLineWidth(SizeUtils.dp2px(15));
                indicator.setLineHeight(SizeUtils.dp2px(4));
                indicator.setRoundRadius(SizeUtils.dp2px(2));
                return indicator;
            }
        });
        dataBinding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(dataBinding.magicIndicator, dataBinding.viewPager);
    }

    /**
     * Shows the reported unread counts in the tab titles.
     */
    public static void showUnreadCount(MyMessageActivity activity, SysInfoIndexBean bean) {
        if (bean == null || activity.commonNavigator == null) {
            return;
        }
        activity.unreadCounts[0] = bean.getSys_unread_count();
        activity.unreadCounts[1] = bean.getFriend_unread_count();
        activity.commonNavigator.notifyDataSetChanged();
    }
}
