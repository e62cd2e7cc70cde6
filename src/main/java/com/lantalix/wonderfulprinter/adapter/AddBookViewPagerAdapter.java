/*
 * Feeds a fragment pager from a map of icon lists keyed by page index, creating one
 * BookIconFragment per page on first request and keeping it for later calls.
 */
package com.lantalix.wonderfulprinter.adapter;

import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lantalix.wonderfulprinter.entity.WrongBookIcon;
import com.lantalix.wonderfulprinter.fragment.BookIconFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddBookViewPagerAdapter extends FragmentPagerAdapter {
    public List<WrongBookIcon.DataBean> wrongBookIcons = new ArrayList<>();
    public SparseArray<BookIconFragment> fragments = new SparseArray<>();
    /**
     * Holds a copy of the caller's map entries, while the lists themselves are shared. getItem
     * looks pages up by integer key, so keys are expected to run from 0 to count-1. A missing key
     * gives the fragment a null list.
     */
    public final HashMap< Integer,List<WrongBookIcon.DataBean > > dataMap = new HashMap<>();

    public AddBookViewPagerAdapter(FragmentManager fm, HashMap<Integer, List<WrongBookIcon.DataBean>> dataMap) {
        super(fm);
        if(dataMap != null){
            this.dataMap.putAll(dataMap);
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Cached by position, so repeated calls return the same fragment instead of a new one.
        BookIconFragment fragment = fragments.get(position);
        if(fragment == null){
            fragment = new BookIconFragment();
            fragment.setWrongBookIcons(dataMap.get(position));
            fragments.put(position,fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return dataMap.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return super.getPageTitle(position);
    }

    public SparseArray<BookIconFragment> getFragments() {
        return fragments;
    }
}
