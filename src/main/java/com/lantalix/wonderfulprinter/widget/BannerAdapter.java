/*
 * Feeds a ViewPager a fixed list of views as an endlessly repeating sequence. getCount reports
 * Integer.MAX_VALUE, and each position maps to views.get(position % viewCount). Every view in the
 * list is a single instance that can stand for many positions.
 */
package com.lantalix.wonderfulprinter.widget;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class BannerAdapter extends androidx.viewpager.widget.PagerAdapter {

    //view的数量
    public List<View> views;
    public int viewCount;

    //view的最小数量
    public final int minCount = 3;


    //初始化
    public BannerAdapter(List<View> views) {
        this.views = views;
        viewCount = views.size();
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public void destroyItem(ViewGroup parent, int position, Object object) {
        // Views are detached on destroy only when the list holds more than three. With three or
        // fewer, instantiateItem pulls the same view out of its current parent before adding it
        // again.
        if (views.size() > 3){
            parent.removeView(views.get(position % viewCount));
        }
    }

    //注意到不要将同一个view加入到两个不同的viewgroup中，
    //这里干脆除去原来界面的看法
    @Override
    public Object instantiateItem(ViewGroup parent, int position) {
        ViewGroup old = (ViewGroup) views.get(position % viewCount).getParent();
        if (old != null) {
            old.removeView(views.get(position % viewCount));
        }
        parent.addView(views.get(position % viewCount));
        return views.get(position % viewCount);
    }


}
