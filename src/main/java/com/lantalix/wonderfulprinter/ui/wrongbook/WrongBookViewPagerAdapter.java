/*
 * Pager adapter that gives each page a ShiftBookFragment showing the book list stored under that
 * page's index in a map. Fragments are created on first request and kept in a SparseArray by
 * position, so later requests for the same page return the same instance. The page count is the
 * map's size.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lantalix.wonderfulprinter.entity.WrongBookBean;
import com.lantalix.wonderfulprinter.fragment.ShiftBookFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WrongBookViewPagerAdapter extends FragmentPagerAdapter {

    public HashMap<Integer, List<WrongBookBean.DataBean>> map;
    public List<WrongBookBean.DataBean> _wrongBookList = new ArrayList<>();
    public SparseArray<ShiftBookFragment> fragments = new SparseArray<>();

    public WrongBookViewPagerAdapter(FragmentManager fm, HashMap<Integer, List<WrongBookBean.DataBean>> map) {
        super(fm);
        // The caller's entries are copied into a new map, so later changes to the caller's map do
        // not change the pages. A null map gives zero pages.
        this.map = new HashMap<>();
        if (map != null) {
            this.map.putAll(map);
        }

    }

    @Override
    public Fragment getItem(int position) {
        // Checks the cache first, so each position builds its fragment only once while this cache
        // is in place.
        ShiftBookFragment fragment = fragments.get(position);
        if (null == fragment) {
            fragment = new ShiftBookFragment();
            // Keys are expected to run from 0 to count minus 1. A missing key gives the fragment a
            // null book list.
            fragment.setBooks(map.get(position));
            fragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Counting the map's size assumes the keys have no gaps, matching the positions getItem
        // looks up.
        return map.size();
    }

    public SparseArray<ShiftBookFragment> getFragments() {
        return fragments;
    }

    /**
     * Replaces the whole fragment cache. Positions missing from the new array are rebuilt from the
     * map when next requested.
     */
    public void setFragments(SparseArray<ShiftBookFragment> fragments) {
        this.fragments = fragments;
    }
}
