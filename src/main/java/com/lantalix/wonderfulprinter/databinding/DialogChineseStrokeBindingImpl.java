/*
 * Wires the stroke dialog's six views into the base fields. Slot 0 is the root, passed to the base
 * as rootLayout, and slots 1 to 5 come from the id table below. There are no variables, so binding
 * only clears the pending flag set by invalidateAll.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

public class DialogChineseStrokeBindingImpl extends DialogChineseStrokeBinding  {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ll_stroke, 1);
    sViewsWithIds.put(R.id.iv_stroke, 2);
    sViewsWithIds.put(R.id.tv_name, 3);
    sViewsWithIds.put(R.id.btn_download, 4);
    sViewsWithIds.put(R.id.btn_print, 5);
  }

  public long dirtyFlags = -1L;

  public DialogChineseStrokeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public DialogChineseStrokeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[1]
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[3]
        );
    // rootLayout was already assigned by the base constructor, so its tag can be reset here.
    // setRootTag then links this binding to the inflated root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and stores nothing, since no variable is declared.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flag is the whole bind step. After it, hasPendingBindings returns false until
    // the next invalidateAll.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
