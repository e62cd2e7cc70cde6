/*
 * Fills the parent's fifteen view fields from the inflated tree and keeps a single dirty flag for
 * rebinds. The two-argument constructor has mapBindings collect the views into a sixteen-slot
 * array, placing each listed id at its slot. The three-argument constructor casts slots 1 to 15
 * into the parent's constructor, keeps slot 0 as the FrameLayout root, clears the root's tag and
 * links this binding to the root view. invalidateAll sets mDirtyFlags and schedules a rebind, and
 * executeBindings clears it. No views are written and no variables are kept.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

public class DialogCustomDeviceColorBindingImpl extends DialogCustomDeviceColorBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    // Each slot here must agree with the cast at that index in the super call. For example
    // red_seek_bar maps to slot 10, which is cast to CustomSeekBar and passed as redSeekBar.
    // root_view maps to slot 2 and becomes the ConstraintLayout rootView, which is separate from
    // the FrameLayout rootLayout at slot 0.
    sViewsWithIds.put(R.id.cancel_view, 1);
    sViewsWithIds.put(R.id.root_view, 2);
    sViewsWithIds.put(R.id.cancel_tv, 3);
    sViewsWithIds.put(R.id.confirm_tv, 4);
    sViewsWithIds.put(R.id.view_line, 5);
    sViewsWithIds.put(R.id.image_view_boli, 6);
    sViewsWithIds.put(R.id.text_view_red, 7);
    sViewsWithIds.put(R.id.text_view_green, 8);
    sViewsWithIds.put(R.id.text_view_blue, 9);
    sViewsWithIds.put(R.id.red_seek_bar, 10);
    sViewsWithIds.put(R.id.green_seek_bar, 11);
    sViewsWithIds.put(R.id.blue_seek_bar, 12);
    sViewsWithIds.put(R.id.image_view_red, 13);
    sViewsWithIds.put(R.id.image_view_green, 14);
    sViewsWithIds.put(R.id.image_view_blue, 15);
  }

  /**
   * Slot 0 of the mapped array, which no id in sViewsWithIds points to, is the root. It is kept in
   * this class because the parent has no FrameLayout field.
   */
  @NonNull
  public final FrameLayout rootLayout;

  public DialogCustomDeviceColorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Sixteen slots hold the root at 0 and the fifteen listed ids at 1 to 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  public DialogCustomDeviceColorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (com.lantalix.wonderfulprinter.widget.seekbar.CustomSeekBar) bindings[12], (android.view.View) bindings[1], (com.lantalix.wonderfulprinter.widget.seekbar.CustomSeekBar) bindings[11], (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[15], (android.widget.ImageView) bindings[6], (android.widget.TextView) bindings[4], (android.widget.ImageView) bindings[14], (android.widget.ImageView) bindings[13], (com.lantalix.wonderfulprinter.widget.seekbar.CustomSeekBar) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[7], (android.view.View) bindings[5]);
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is set, so the next executeBindings is the one that brings hasPendingBindings
        // back to false.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
