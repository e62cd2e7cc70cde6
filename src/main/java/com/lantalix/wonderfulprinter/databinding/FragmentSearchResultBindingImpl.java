/*
 * Builds the search result binding from a 16-slot array mapped from the inflated tree. It casts
 * each slot into the parent's fields, keeps the RelativeLayout root in rootLayout and wraps the
 * ViewStub in a ViewStubProxy. The proxy is linked back to this binding so that a layout inflated
 * from the stub is bound along with this one. executeBindings clears the dirty flag and then binds
 * the stub's layout only if one has been inflated.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

public class FragmentSearchResultBindingImpl extends FragmentSearchResultBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.img_preview, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.vp_result, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.fl_collection_tips, 8);
        sViewsWithIds.put(R.id.tv_tip_content, 9);
        sViewsWithIds.put(R.id.tv_modify, 10);
        sViewsWithIds.put(R.id.ll, 11);
        sViewsWithIds.put(R.id.tv_add_wrong_book, 12);
        sViewsWithIds.put(R.id.tv_search_again, 13);
        sViewsWithIds.put(R.id.tv_font_size, 14);
        // Slot 15 holds the raw ViewStub, which the constructor wraps in a ViewStubProxy instead
        // of casting it to a view type.
        sViewsWithIds.put(R.id.view_stub_empty, 15);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public FragmentSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root slot plus the 15 ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public FragmentSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (com.lantalix.wonderfulprinter.widget.CommonTitleBar) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[15])
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // The root comes from slot 0 and lives only in this subclass.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Must follow super, because viewStubEmpty is assigned there. It links the proxy to this
        // binding so that a layout inflated from the stub is bound in this binding's context.
        this.viewStubEmpty.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true until the next executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // getBinding is null until the stub has been inflated into a layout with a binding, so
        // before then the nested bind is skipped. After that, each rebind of this layout also runs
        // the stub's binding.
        if (viewStubEmpty.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(viewStubEmpty.getBinding());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks only this binding's own flag, not any binding inflated from the stub.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for every id without storing anything.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
