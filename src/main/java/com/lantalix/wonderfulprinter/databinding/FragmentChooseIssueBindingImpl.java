/*
 * Finds the views of its layout through a table that maps view ids to array slots, then hands them
 * to the base class in the order it expects. The public constructor maps the root into a 12-slot
 * array. The array constructor casts each slot, tags the root and marks the binding dirty. The
 * only shared state is the dirty flag word, guarded by the object's lock: invalidateAll sets it
 * and asks for a rebind, executeBindings clears it, and hasPendingBindings reads it. No expression
 * writes to any view, so the view model is kept but never read here.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.CommonWebView;
import com.lantalix.wonderfulprinter.widget.seekbar.CustomSeekBar;

public class FragmentChooseIssueBindingImpl extends FragmentChooseIssueBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 of the bindings array holds the root layout;
        // eleven ids plus the root make the 12 slots requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.common_webview, 2);
        sViewsWithIds.put(R.id.font_size_block, 3);
        sViewsWithIds.put(R.id.reset_block, 4);
        sViewsWithIds.put(R.id.smaller_font, 5);
        sViewsWithIds.put(R.id.seekbar_font_size, 6);
        sViewsWithIds.put(R.id.bigger_font, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.ll_bottom, 9);
        sViewsWithIds.put(R.id.tv_select_all, 10);
        sViewsWithIds.put(R.id.font_size, 11);
    }
    // views

    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentChooseIssueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns an array of 12 entries, indexed
        // by the slot numbers in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FragmentChooseIssueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0, so no observable field is watched, which is why onFieldChange
        // can return false. Each cast reads the slot its id was given in the static table. For
        // example, R.id.bigger_font was put at 7, so biggerFont, the first view argument, is
        // bindings[7]. A wrong index hands over the wrong view or throws ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[7]
                , (CommonWebView) bindings[2]
                , (View) bindings[8]
                , (TextView) bindings[11]
                , (RelativeLayout) bindings[3]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[4]
                , (CustomSeekBar) bindings[6]
                , (ImageView) bindings[5]
                , (CommonTitleBar) bindings[1]
                , (TextView)bindings[10]
        );
        // Slot 0 has no entry in the id table and is cast to ConstraintLayout, so the layout's
        // root must be one or this cast throws.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root layout's tag once the view has been read into the array.
        this.rootLayout.setTag(null);
        // Records this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Comes last so every field is assigned before the binding is marked dirty and a rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There are no binding expressions, so a rebind only resets the flags and writes nothing
        // to the views.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag word starts with all 64 bits set, and the constructor's invalidateAll then
            // lowers it to 0x2. Any set bit counts as pending, so this reports true until
            // executeBindings has run.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A nonzero value keeps hasPendingBindings true until the scheduled executeBindings
            // clears it; requestRebind is called after the lock is released.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 116 is recognised. A value that is not a BaseViewModel throws
        // ClassCastException, while null passes and clears the field. Any other id returns false
        // and stores nothing.
        if (116 == variableId) {
            setViewModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BaseViewModel ViewModel) {
        // Stores the reference only: it sets no dirty bit and requests no rebind, so the views are
        // not refreshed by this call.
        this.viewModel = ViewModel;
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
