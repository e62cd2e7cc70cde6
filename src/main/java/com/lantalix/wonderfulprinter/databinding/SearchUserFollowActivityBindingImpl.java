/*
 * Concrete binding for a layout with no variables and no observed values. Its only view is the
 * root container in slot 0, so a binding pass has nothing to compute and just clears the dirty
 * flags.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class SearchUserFollowActivityBindingImpl extends SearchUserFollowActivityBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  public long mDirtyFlags = -1;

  public SearchUserFollowActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One view slot, index 0, which the constructor casts to the container.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public SearchUserFollowActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[0]
    );
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Stores nothing and returns true for any id.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 1 is the only flag; setting it schedules a pass and makes hasPendingBindings true.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int fieldId, Object object, int fieldIndex) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flags is all a pass does, so hasPendingBindings turns false after the first
    // pass.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
