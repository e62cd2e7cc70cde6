/*
 * Builds the word select-content binding from a ten-slot bindings array. Slot 0 is the root
 * ConstraintLayout, kept here, and slots 1 to 9 come from the id table and are cast into the base
 * fields. The binding has no variables, so a rebind does no view work and only clears the pending
 * flag.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

public class DialogChineseWordSelectContentBindingImpl extends DialogChineseWordSelectContentBinding  {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.view_divide_line, 1);
    sViewsWithIds.put(R.id.img_close, 2);
    sViewsWithIds.put(R.id.img_confirm, 3);
    sViewsWithIds.put(R.id.text_view_chinese_interpretation, 4);
    sViewsWithIds.put(R.id.text_view_chinese_practise, 5);
    sViewsWithIds.put(R.id.text_view_add_text_line, 6);
    sViewsWithIds.put(R.id.text_view_line_count, 7);
    sViewsWithIds.put(R.id.image_view_add, 8);
    sViewsWithIds.put(R.id.image_view_del, 9);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1L;

  public DialogChineseWordSelectContentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 is the slot count: the root plus the nine ids listed above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public DialogChineseWordSelectContentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[8]
        , (ImageView) bindings[9]
        , (AppCompatImageView) bindings[2]
        , (AppCompatImageView) bindings[3]
        , (TextView) bindings[6]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (TextView) bindings[7]
        , (View) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root is the only view held without an id, and its tag is reset once it is held.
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
    // True while the flag is non-zero, which lasts from construction until the first
    // executeBindings.
    synchronized(this) {
      if (dirtyFlags != 0) {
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
