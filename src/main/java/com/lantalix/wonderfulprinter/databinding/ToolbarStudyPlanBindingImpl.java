/*
 * Concrete toolbar binding. A static table maps five view ids to array slots, mapBindings fills a
 * six-slot array from the root, and the second constructor casts each slot to its field. No
 * variables are bound, so the dirty flag only tracks whether invalidateAll has asked for a rebind,
 * and executeBindings clears it.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

public class ToolbarStudyPlanBindingImpl extends ToolbarStudyPlanBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(R.id.title_out_frame, 1);
      sViewsWithIds.put(R.id.title_left_btn, 2);
      sViewsWithIds.put(R.id.title_middle, 3);
      sViewsWithIds.put(R.id.title_right, 4);
      sViewsWithIds.put(R.id.toolbar_line, 5);
  }

  public long mDirtyFlags = -1;
  public ToolbarStudyPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 6 covers the highest slot in sViewsWithIds (5) plus the root at slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public ToolbarStudyPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must match the table above. For example, title_left_btn is slot 2 and goes to the
    // titleLeftBtn parameter even though it comes first in the list.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (RelativeLayout) bindings[1]
        , (TextView) bindings[4]
        , (Toolbar) bindings[0]
        , (View) bindings[5]
        );
    // Only the root toolbar has its tag cleared; the other five views are located through the id
    // table.
    this.toolbar.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // There is nothing to apply, so this only resets the flag that invalidateAll set.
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
