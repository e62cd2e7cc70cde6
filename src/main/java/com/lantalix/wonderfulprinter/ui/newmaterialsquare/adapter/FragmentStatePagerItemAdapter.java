/*
 * Pager adapter that builds each page fragment from the FragmentPagerItem at its position and
 * records every fragment it instantiates in a position-keyed map of weak references. getPage lets
 * callers reach a live page without holding it strongly. Titles and page widths also come from the
 * pager items, and the page count follows the size of the supplied collection.
 */
package com.lantalix.wonderfulprinter.ui.newmaterialsquare.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

import java.lang.ref.WeakReference;

import androidx.collection.SparseArrayCompat;

public class FragmentStatePagerItemAdapter extends FragmentStatePagerAdapter {
    /**
     * Weak references let fragments be collected once nothing else holds them; an entry is
     * overwritten when its position is instantiated again.
     */
    private final SparseArrayCompat<WeakReference<Fragment>> holder;
    private final FragmentPagerItems pages;

    public FragmentStatePagerItemAdapter(FragmentManager fragmentManager, FragmentPagerItems pagerItems) {
        super(fragmentManager);
        this.pages = pagerItems;
        this.holder = new SparseArrayCompat<>();
    }

    /**
     * Returns null for a position that was never instantiated or whose fragment has been
     * collected.
     */
    public Fragment getPage(int position) {
        WeakReference<Fragment> weakReference = this.holder.get(position);
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The superclass returns the fragment it still has for this position or calls getItem to
        // create a new one; either way, it is recorded here.
        Object object = super.instantiateItem(container, position);
        if (object instanceof Fragment) {
            this.holder.put(position, new WeakReference<>((Fragment) object));
        }
        return object;
    }

    /**
     * Does not call the superclass, so the usual removal of a scrolled-away fragment is skipped
     * and its holder entry stays.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

    @Override
    public int getCount() {
        return this.pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Creates a new fragment from the item's description, passing the item collection's
        // context and the position.
        return getPagerItem(position).instantiate(this.pages.getContext(), position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getPagerItem(position).getTitle();
    }

    @Override
    public float getPageWidth(int position) {
        // ViewPager treats this value as a fraction of its own width, so 1.0 fills the pager.
        return getPagerItem(position).getWidth();
    }

    public FragmentPagerItem getPagerItem(int position) {
        return this.pages.get(position);
    }
}
