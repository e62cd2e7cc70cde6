/*
 * Binds a layout whose title text forwards clicks to one listener variable. The constructor maps
 * the tree into five slots, passes four of them up to the base class, tags the root and calls
 * invalidateAll. setViewModel stores the listener and sets dirty bit 0x1. executeBindings then
 * wraps it in a reused ClickBinder and installs it, or null, as the title text's click listener.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;

public class ActivityLearnChineseStrokesWebBindingImpl extends ActivityLearnChineseStrokesWebBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // toolbar, common_web_view and line take slots 2 to 4; slot 1 is left for the title text,
        // found by its binding tag, and slot 0 for the root.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.common_web_view, 3);
        sViewsWithIds.put(R.id.line, 4);
    }
    // listeners
    public ClickBinder mViewModelClickInteractionAndroidViewViewOnClickListener;
    // dirty flags
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityLearnChineseStrokesWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityLearnChineseStrokesWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor: slot 3 becomes webView, slot 1 titleText,
        // slot 4 line and slot 2 toolbar.
        super(bindingComponent, root, 0
            , (com.lantalix.wonderfulprinter.widget.CommonWebView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            , (com.lantalix.wonderfulprinter.widget.CommonTitleBar) bindings[2]
            );
        // The title text was located by its binding tag, so the tag is cleared once mapping is
        // done.
        this.titleText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a listener set during this pass marks the
        // binding dirty again rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DebouncedClickListener viewModel = mViewModel;
        ClickBinder viewModelClickInteractionAndroidViewViewOnClickListener = null;

        // Either bit triggers this: 0x2 right after construction, 0x1 after setViewModel. A null
        // listener leaves the local null, which removes the title text's click listener.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onClick(view)
                    viewModelClickInteractionAndroidViewViewOnClickListener = (((mViewModelClickInteractionAndroidViewViewOnClickListener == null) ? (mViewModelClickInteractionAndroidViewViewOnClickListener = new ClickBinder()) : mViewModelClickInteractionAndroidViewViewOnClickListener).bindListener(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleText.setOnClickListener(viewModelClickInteractionAndroidViewViewOnClickListener);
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
            // Full invalidation uses bit 0x2, distinct from setViewModel's 0x1; the 0x3 mask in
            // executeBindings tests both.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setViewModel((DebouncedClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DebouncedClickListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Written under the lock executeBindings uses for its read-and-clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * One instance is created lazily on the first pass with a listener and reused afterwards;
     * bindListener swaps its target in place.
     */
    public static class ClickBinder implements android.view.View.OnClickListener{
        public DebouncedClickListener value;

        public ClickBinder bindListener(DebouncedClickListener value) {

            this.value = value;
            // A null listener gives back null, so a view would get no click listener rather than
            // one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {this.value.onClick(arg0); }
    }
}
