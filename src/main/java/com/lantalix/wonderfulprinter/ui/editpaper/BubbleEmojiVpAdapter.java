/*
 * Serves a fixed list of ready-made RecyclerViews as ViewPager pages. A page is shown by adding
 * its RecyclerView to the container and hidden by removing it, while the list keeps every view for
 * reuse.
 */
package com.lantalix.wonderfulprinter.ui.editpaper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BubbleEmojiVpAdapter extends PagerAdapter {

    private List<RecyclerView> mRecyclerViews;

    public BubbleEmojiVpAdapter(List<RecyclerView> recyclerViews) {
        // A null list becomes an empty one, so getCount returns zero instead of throwing.
        this.mRecyclerViews = recyclerViews == null ? new ArrayList<>() : recyclerViews;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        RecyclerView view = mRecyclerViews.get(position);
        container.addView(view);
        // The view itself serves as the page key, which is why isViewFromObject compares by
        // identity.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mRecyclerViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public List<RecyclerView> getRecyclerViews() {
        return mRecyclerViews;
    }

    public void release() {
        // Clears the same list object that was passed to the constructor, so the caller's list is
        // emptied too.
        mRecyclerViews.clear();
    }
}
