/*
 * Binds a layout with no expressions: mapBindings collects the root and two id-marked views into a
 * three-slot array, and the constructor casts them into fields, tags the root and marks the
 * binding dirty. A rebind writes nothing to any view. It only clears the dirty flag, so
 * hasPendingBindings is false once the first pass has run.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

public class ViewSearchNewBindingImpl extends ViewSearchNewBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers must match the indices cast in the array constructor. Slot 0 is the root, so
    // the ids start at 1.
    sViewsWithIds.put(R.id.et_search, 1);
    sViewsWithIds.put(R.id.tv_cancel, 2);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The constructor's invalidateAll replaces this -1 with 0x1 before any rebind runs.
   */
  public long mDirtyFlags = -1L;

  public ViewSearchNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 3 sizes the array: the root plus the two mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ViewSearchNewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (EditText) bindings[1]
        , (TextView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag the mapping step used to find the root. setRootTag then attaches this binding
    // to the root view so it can be looked up from that view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable fields exist here, so every id is reported as set and the value is dropped.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With nothing to compute, clearing the flag is the whole rebind.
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
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
