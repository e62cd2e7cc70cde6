/*
 * Binds the glossary web layout, showing either the hint text or the hint image and content text,
 * depending on the loading flag. setLoading sets bit 0x1 and invalidateAll sets 0x4.
 * executeBindings reads and clears the flags under the lock and recomputes visibility when either
 * bit is present, while the fragment reference is only stored.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.lantalix.beautifulprinter.R;

public class FragmentGlossaryWebBindingImpl extends FragmentGlossaryWebBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 7 hold views with ids but no bound expression; 0 to 3 are the root and the
        // three views whose tags are cleared, eight slots in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.image_view_back, 5);
        sViewsWithIds.put(R.id.text_view_glossary_name, 6);
        sViewsWithIds.put(R.id.common_web_view, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentGlossaryWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentGlossaryWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lantalix.wonderfulprinter.widget.CommonWebView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            );
        // Clears the tags that mapBindings used to find these views.
        this.hintImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.hintText.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = mLoading;

        // 0x5 covers the loading bit 0x1 and the invalidateAll bit 0x4.
        long dirtyFlagsAndOneNotify = dirtyFlags & 0x5L;

        boolean values_loading = false;

        boolean values_loadingN = false;


        if (dirtyFlagsAndOneNotify != 0) {
            // safeUnbox maps a null flag to false; for loading = true, values_loading is true and
            // values_loadingN false, so only the hint text gets true, while for null or false the
            // hint image and content text get true instead.
            values_loading = ViewDataBinding.safeUnbox(loading);
            values_loadingN = ViewDataBinding.safeUnbox(!values_loading);
        }
        if (dirtyFlagsAndOneNotify != 0) {
            bindingadapter.ViewBindingAdapter.setVisible(this.hintImage, values_loadingN);
            bindingadapter.ViewBindingAdapter.setVisible(this.hintText, values_loading);
            bindingadapter.ViewBindingAdapter.setVisible(this.contentText, values_loadingN);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies inside the 0x5 mask, so the next pass sets visibility even if setLoading
            // was never called.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 60 and 7 select the loading and fragment setters; any other id returns false.
        if (60 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (7 == variableId) {
            setFragment((com.lantalix.wonderfulprinter.ui.learnforeignlanguage.GlossaryWebFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // Bit 0x1 makes the next pass recompute all three visibilities.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public void setFragment(@Nullable com.lantalix.wonderfulprinter.ui.learnforeignlanguage.GlossaryWebFragment Fragment) {
        // Stores the fragment without marking anything dirty, since executeBindings does not read
        // it.
        this.mFragment = Fragment;
    }
}
