/*
 * Resolves the views of a layout that has no bound variables into an 11-slot array and passes them
 * to the parent. After that, it only tracks whether a bind is pending. The single flag 0x1 is set
 * by invalidateAll and cleared by executeBindings, which has no views to update. The whole bind
 * cycle therefore reduces to setting and clearing that bit.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

public class FragmentUseTutorialBindingImpl extends FragmentUseTutorialBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 10 are found by id. Slot 0 is the root, which is why 11 slots are passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.coll_tb_container, 2);
        sViewsWithIds.put(R.id.material_banner_view, 3);
        sViewsWithIds.put(R.id.banner_indicator, 4);
        sViewsWithIds.put(R.id.view_search_view, 5);
        sViewsWithIds.put(R.id.toolbar_layout, 6);
        sViewsWithIds.put(R.id.title_bar, 7);
        sViewsWithIds.put(R.id.smart_tab_layout, 8);
        sViewsWithIds.put(R.id.smart_tab_layout_view_line, 9);
        sViewsWithIds.put(R.id.view_pager_secretbook, 10);
    }
    // views
    @NonNull
    public final CoordinatorLayout rootLayout;

    public FragmentUseTutorialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentUseTutorialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to the parent's parameters by type, not in numeric order. For example, slot 4
        // is the indicator and slot 3 is the banner.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.youth.banner.indicator.CircleIndicator) bindings[4]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (com.youth.banner.Banner) bindings[3]
            , (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[8]
            , (android.view.View) bindings[9]
            , (com.lantalix.wonderfulprinter.widget.CommonTitleBar) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            , (android.view.View) bindings[5]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's lookup tag before setRootTag ties the root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the initial all-ones mask with 0x1 and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports every id as set while storing nothing, so the return value cannot reveal an unknown
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the mask, so hasPendingBindings turns false after one pass.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
