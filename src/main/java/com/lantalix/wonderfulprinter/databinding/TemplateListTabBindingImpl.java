/*
 * Concrete binding for the tab layout. The public constructor maps the view tree into a one-slot
 * array, and the second constructor takes the root TextView from slot 0. The layout binds no
 * variables, so mDirtyFlags only records whether a rebind requested by invalidateAll is still
 * pending.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TemplateListTabBindingImpl extends TemplateListTabBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  public long mDirtyFlags = -1;
  public TemplateListTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot count 1 matches the single bindings[0] that the next constructor reads.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public TemplateListTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[0]
        );
    // Clears the tag that marked the view for mapping, then setRootTag ties root to this binding.
    this.tabText.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // There are no expressions to apply, so a pass only clears the pending flag, and
        // hasPendingBindings then returns false.
        mDirtyFlags = 0L;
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
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports every variable id as set, though nothing is stored or applied.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
