/*
 * Maps the emoji layout's root, tab layout and pager into a 3-slot array and casts them into the
 * superclass fields. No view is driven by data: executeBindings only clears the flags, and
 * setVariable's one accepted id stores the view model without scheduling a pass.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.ui.editpaper.EmojiViewModel;

public class FragmentEmojiBindingImpl extends FragmentEmojiBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These take slots 1 and 2; slot 0 holds the root, hence the array size of 3 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.vp, 2);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public FragmentEmojiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentEmojiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TabLayout) bindings[1]
            , (ViewPager) bindings[2]
            );
        // The root must be a LinearLayout or the cast throws.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Overwritten with 0x2 by the constructor's invalidateAll, so one pass is pending after
     * construction.
     */
    public long dirtyFlags = -1L;
    @Override
    public void executeBindings() {
        synchronized (this) {
                // Clearing the flags is the whole pass, after which hasPendingBindings returns
                // false.
                dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 116 is the only one handled. Other ids return false, and a value that is not an
        // EmojiViewModel throws in the cast.
        if (116 == variableId) {
            setViewModel((EmojiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable EmojiViewModel ViewModel) {
        // Writes the field declared in the superclass; no flag is set and no rebind is requested.
        this.mEmojiViewModel = ViewModel;
    }
}
