/*
 * Fills the parent's eight view fields from the inflated tree and tracks whether a rebind is
 * pending. The two-argument constructor has mapBindings place the root at slot 0 and each listed
 * id at slots 1 to 7. The three-argument constructor casts the slots in parameter order, clears
 * the tag on the root, which is the parent's rootLayout field, and links this binding to the root.
 * mDirtyFlags is set by invalidateAll and cleared by executeBindings, always under this object's
 * lock.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

public class DialogCustomTagHeightBindingImpl extends DialogCustomTagHeightBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    // Slot numbers must match the super call's casts: et_content at slot 3 becomes contentEdit,
    // and text_view_cancel at slot 5 becomes cancelText.
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tv_desc, 2);
    sViewsWithIds.put(R.id.et_content, 3);
    sViewsWithIds.put(R.id.line_1, 4);
    sViewsWithIds.put(R.id.text_view_cancel, 5);
    sViewsWithIds.put(R.id.line_2, 6);
    sViewsWithIds.put(R.id.tv_ok, 7);
  }

  public DialogCustomTagHeightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots hold the root at 0 and the seven listed ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public DialogCustomTagHeightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.EditText) bindings[3], (android.view.View) bindings[4], (android.view.View) bindings[6], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[1]);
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
    // No variables are declared, so the id and value are never read, and true is returned for any
    // input.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
