/*
 * Binds a layout of seven id-mapped views and one click-listener variable. The constructor maps
 * the tree into eight slots, passes slots 1 to 7 up to the base class, keeps the root
 * RelativeLayout, tags the root and calls invalidateAll. Passes only clear the dirty flag, and
 * setVariable routes id 28 to setViewModel.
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

public class ActivityLearnChinesePrintPriviewWebBindingImpl extends ActivityLearnChinesePrintPriviewWebBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets its own slot from 1 to 7; common_web_view, for example, lands in slot 5 and
        // becomes webView.
        sViewsWithIds.put(R.id.fl_container, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.scroll_view_content, 3);
        sViewsWithIds.put(R.id.content_block, 4);
        sViewsWithIds.put(R.id.common_web_view, 5);
        sViewsWithIds.put(R.id.view_mask_view, 6);
        sViewsWithIds.put(R.id.print_setting_view, 7);
    }
    // dirty flags
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ActivityLearnChinesePrintPriviewWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root in slot 0 and the seven id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityLearnChinesePrintPriviewWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's argument order, not slot order: webView is slot 5,
        // contentBlock slot 4 and flContainer slot 1.
        super(bindingComponent, root, 0
            , (com.lantalix.wonderfulprinter.widget.CommonWebView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (com.lantalix.wonderfulprinter.widget.printsetting.PrintSettingView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.lantalix.wonderfulprinter.widget.CommonTitleBar) bindings[2]
            , (android.view.View) bindings[6]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // A pass updates no views here; it only zeroes the flag, which makes hasPendingBindings
        // return false.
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
            // Bit 0x2 is nonzero, so hasPendingBindings reports true until the next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 28 is the only variable id accepted; other ids return false.
        if (28 == variableId) {
            setViewModel((DebouncedClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DebouncedClickListener ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
