/*
 * Maps an include whose root is itself the RecyclerView and which binds no values. The mask has
 * only the full-refresh bit 0x1, and executeBindings simply clears it, so a pass leaves the view
 * unchanged.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class IncludeDynamicListPicturesBindingImpl extends IncludeDynamicListPicturesBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;
  public long mDirtyFlags = -1L;

  public IncludeDynamicListPicturesBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
    // One slot is enough because the root is the only mapped view and sViewsWithIds is null.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 1, sIncludes, sViewsWithIds));
  }
  public IncludeDynamicListPicturesBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    super(_bindingComponent, _root, 0
        , (androidx.recyclerview.widget.RecyclerView) _bindings[0]
        );
    // The RecyclerView is also the root, so this clears the root's tag.
    this.pictureList.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // Stores nothing; every id, known or not, returns true.
      return true;
  }

  @Override
  public void executeBindings() {
    // There is nothing to bind, so the pass only clears pending bits. That makes
    // hasPendingBindings false until the next invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
