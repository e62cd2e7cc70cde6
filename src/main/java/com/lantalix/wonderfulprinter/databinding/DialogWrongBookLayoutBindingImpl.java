/*
 * Builds the view references for the layout above from an inflated root and supplies the
 * base-class bookkeeping for a layout with no variables or expressions. The one-argument
 * constructor asks mapBindings to fill a 13-slot array, using sViewsWithIds to put each view that
 * has an id at a fixed index. The second constructor casts those slots into the fields. Because
 * nothing is bound, the dirty flags only record whether a rebind was requested, and
 * executeBindings just clears them.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.widget.CustomIndicator;
import com.lantalix.wonderfulprinter.widget.LantalixWarpContentViewPager;

public class DialogWrongBookLayoutBindingImpl extends DialogWrongBookLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id gets a slot from 1 to 12 in objects, and slot 0 is left for the root layout,
        // which is why mapBindings is asked for 13 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.text_view_title, 2);
        sViewsWithIds.put(R.id.input_block, 3);
        sViewsWithIds.put(R.id.edit_text_name, 4);
        sViewsWithIds.put(R.id.text_view_remaining, 5);
        sViewsWithIds.put(R.id.text_view_tips, 6);
        sViewsWithIds.put(R.id.text_view_select_icon, 7);
        sViewsWithIds.put(R.id.view_pager_content, 8);
        sViewsWithIds.put(R.id.custom_indicator, 9);
        sViewsWithIds.put(R.id.bottom_container, 10);
        sViewsWithIds.put(R.id.text_view_cancel, 11);
        sViewsWithIds.put(R.id.text_view_create, 12);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows it to the single 0x1 flag.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final RelativeLayout rootLayout;

    public DialogWrongBookLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The index mapping must mirror sViewsWithIds; for example, objects[10] is bottom_container
     * and objects[12] is text_view_create.
     */
    public DialogWrongBookLayoutBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, (LinearLayout) objects[10],
                (RelativeLayout) objects[1], (CustomIndicator) objects[9], (EditText) objects[4],
                (LinearLayout) objects[3], (TextView) objects[11], (TextView) objects[12],
                (TextView) objects[5], (TextView) objects[7], (TextView) objects[6],
                (TextView) objects[2], (LantalixWarpContentViewPager) objects[8]);
        // The root is kept only in this class and is not part of the abstract base; its tag is
        // cleared before setRootTag records this binding on the root view.
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        // Schedules one pass so that hasPendingBindings turns false once executeBindings has run,
        // even though the pass has nothing to apply.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        // This layout has no variable, so the value is ignored and true is returned for any id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (the local field count is 0), so there is never a change
        // to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass; with nothing bound, this is what makes
            // hasPendingBindings return false afterwards.
            this.mDirtyFlags = 0L;
        }
    }
}
