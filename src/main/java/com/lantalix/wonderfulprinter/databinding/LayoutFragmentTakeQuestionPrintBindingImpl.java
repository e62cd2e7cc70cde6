/*
 * Fills the question-print screen's seven view fields from an 8-slot array and keeps the root
 * RelativeLayout in its own field. Slots 1 to 7 are found by id and slot 0 by tag. The binding has
 * no variables, so its dirty bit only records that a pass is pending, and executeBindings clears
 * it.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

public class LayoutFragmentTakeQuestionPrintBindingImpl extends LayoutFragmentTakeQuestionPrintBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 7 are looked up by id; slot 0 is found by its tag.
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.top_sawtooth_view, 2);
    sViewsWithIds.put(R.id.ll_container, 3);
    sViewsWithIds.put(R.id.img_preview, 4);
    sViewsWithIds.put(R.id.view_mask_view, 5);
    sViewsWithIds.put(R.id.bottom_sawtooth_view, 6);
    sViewsWithIds.put(R.id.print_setting_view, 7);
  }
  // views
  @NonNull
  public final android.widget.RelativeLayout mboundView0;

  public LayoutFragmentTakeQuestionPrintBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 slots: the root plus the seven ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public LayoutFragmentTakeQuestionPrintBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.lantalix.wonderfulprinter.widget.HSawtoothView) bindings[6]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.LinearLayout) bindings[3]
      , (com.lantalix.wonderfulprinter.widget.printsetting.PrintSettingView) bindings[7]
      , (com.lantalix.wonderfulprinter.widget.CommonTitleBar) bindings[1]
      , (com.lantalix.wonderfulprinter.widget.HSawtoothView) bindings[2]
      , (android.view.View) bindings[5]
      );
    // The root is kept here because the base class has no field for it; its tag is cleared after
    // lookup.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag used.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Reports true for any variableId without storing anything.
      return variableSet;
  }

  @Override
  public void executeBindings() {
    // The pass has nothing to bind and just clears the flags.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
