/*
 * Fills the parent's eleven view fields from the inflated tree and keeps the FrameLayout root
 * itself. The two-argument constructor has mapBindings collect the views into a twelve-slot array.
 * The three-argument constructor casts slots 1 to 11 into the parent's constructor, keeps slot 0
 * as rootLayout, clears its tag and attaches this binding to the root. The only state is
 * mDirtyFlags, which invalidateAll sets and executeBindings clears, both under this object's lock.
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

public class DialogDynamicCommentBindingImpl extends DialogDynamicCommentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    // Slot numbers must agree with the super call's casts. For example image_view_cancel at slot 2
    // becomes tvCancel, and image_view_comment at slot 4 becomes tvSend. tv_at at slot 8 becomes
    // the TextView ivAtUser.
    sViewsWithIds.put(R.id.list_block, 1);
    sViewsWithIds.put(R.id.image_view_cancel, 2);
    sViewsWithIds.put(R.id.text_view_comment_count, 3);
    sViewsWithIds.put(R.id.image_view_comment, 4);
    sViewsWithIds.put(R.id.view_top_line, 5);
    sViewsWithIds.put(R.id.edit_text_comment, 6);
    sViewsWithIds.put(R.id.text_view_text_count, 7);
    sViewsWithIds.put(R.id.tv_at, 8);
    sViewsWithIds.put(R.id.image_view_picture, 9);
    sViewsWithIds.put(R.id.image_view_delete, 10);
    sViewsWithIds.put(R.id.image_view_add_picture, 11);
  }

  /**
   * Taken from slot 0, which no listed id uses, and kept here because the parent has no field of
   * this type.
   */
  @NonNull
  public final FrameLayout rootLayout;

  public DialogDynamicCommentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Twelve slots hold the root plus the eleven listed ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  public DialogDynamicCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.EditText) bindings[6], (android.widget.ImageView) bindings[11], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[10], (android.widget.ImageView) bindings[9], (android.widget.RelativeLayout) bindings[1], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8], (android.view.View) bindings[5]);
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
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, since the local field count passed up is 0, so a field
    // change never triggers a rebind.
    return false;
  }
}
