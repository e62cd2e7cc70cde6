/*
 * Serves a fixed list of RecyclerView pages to a ViewPager, adding a page to the container when it
 * is shown and removing it when it is dropped, with the view itself as the page key.
 */
package com.lantalix.wonderfulprinter.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerRlvAdapter extends PagerAdapter {
    public List<RecyclerView> pages = new ArrayList<>();

    public ViewPagerRlvAdapter(List<RecyclerView> pages) {
        this.pages = pages;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A view can have only one parent, so the page must not be attached elsewhere when the
        // pager adds it.
        View v = pages.get(position);
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pages.get(position));
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
