/*
 * Binds the discovery screen. The layout has no includes and no observed fields: six slots are
 * mapped, five go to the base class and the root FrameLayout stays here. Setting the view model
 * only stores it. executeBindings just clears mDirtyFlags, so a binding pass changes no view.
 * invalidateAll in the constructor sets 0x2 and requests a rebind.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.ui.community.FoundViewModel;

public class FoundFragmentBindingImpl extends FoundFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // A null value means this layout includes no other layouts. All five non-root views are
        // found by the ids below.
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.smart_tab_layout, 1);
        viewsWithIds.put(R.id.btn_ranking, 2);
        viewsWithIds.put(R.id.btnSearch, 3);
        viewsWithIds.put(R.id.view_pager_content, 4);
        viewsWithIds.put(R.id.image_view_publish, 5);
    }
    @NonNull
    public final FrameLayout rootFrame;

    public FoundFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root FrameLayout and 1 to 5 are the views listed in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    public FoundFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (SmartTabLayout) bindings[1]
            , (ViewPager) bindings[4]
            );
        // The root frame is kept here because the base class constructor does not take slot 0.
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (116 == variableId) {
            setViewModel((FoundViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FoundViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        // No view reads a variable, so the pass only clears the pending flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 makes hasPendingBindings true until the scheduled executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // 0x2: rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}
