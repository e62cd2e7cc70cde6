/*
 * A ViewPager adapter over two parallel lists in which the title at an index labels the fragment
 * at the same index. The constructor replaces the default empty lists with the caller's own list
 * objects.
 */
package com.lantalix.wonderfulprinter.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> articleFragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    public MyFragmentPagerAdapter(@NonNull FragmentManager fm, List<String> data, List<Fragment> fragments) {
        // With this behavior only the current fragment is resumed; the others go no further than
        // STARTED.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = data;
        this.articleFragments = fragments;
    }

    @Override
    public int getCount() {
        // The page count comes from titles, so fragments needs at least as many entries.
        return titles.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return articleFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
