/*
 * Binds an expression-free layout. mapBindings finds its root and four id-marked views in a
 * five-slot array, and each is cast to its widget type and passed to the parent constructor. The
 * dirty flag only tracks whether a rebind is pending: invalidateAll sets it, executeBindings
 * clears it, and no view is written.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

public class WelcomeActivityBindingImpl extends WelcomeActivityBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 4 are fixed here and read back by index in the array constructor, so both places
    // must change together. Slot 0 is the root.
    sViewsWithIds.put(R.id.iv_adv, 1);
    sViewsWithIds.put(R.id.bottom_container, 2);
    sViewsWithIds.put(R.id.btn_skip, 3);
    sViewsWithIds.put(R.id.fl_ads, 4);
  }

  public long mDirtyFlags = -1L;

  public WelcomeActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 5 covers the root plus the four mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public WelcomeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows the parent's parameters, not the slot order, so each cast must
    // keep the slot that matches its id.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[2]
        , (TextView) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (FrameLayout) bindings[4]
        , (ImageView) bindings[1]
        );
    // rootLayout comes from slot 0, the root itself. Its mapping tag is cleared before setRootTag
    // links this binding to the root view.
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
    boolean variableSet = true;
    return variableSet;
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
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
