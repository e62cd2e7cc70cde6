/*
 * Maps an include whose only tracked view is its root FrameLayout and which has no bound values.
 * invalidateAll sets the single bit 0x1 and executeBindings only clears it, so a pass changes no
 * view.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class IncludeL3PrintWidthTipsBindingImpl extends IncludeL3PrintWidthTipsBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final FrameLayout rootLayout;

  public IncludeL3PrintWidthTipsBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
    // One slot holds the root; sViewsWithIds is null because no child view is looked up by id.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 1, sIncludes, sViewsWithIds));
  }
  public IncludeL3PrintWidthTipsBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // The base takes no views, so the root is cast from slot 0 below and stored here.
    super(_bindingComponent, _root, 0
        );
    this.rootLayout = (android.widget.FrameLayout) _bindings[0];
    this.rootLayout.setTag(null);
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
      // Accepts any id, stores nothing and returns true.
      return true;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the bit is the whole pass, which turns hasPendingBindings false.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
