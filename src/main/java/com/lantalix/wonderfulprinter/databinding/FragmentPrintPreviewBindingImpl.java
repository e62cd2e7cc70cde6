/*
 * Binds the print preview layout: it resolves eight view slots, including the included bottom bar
 * as a nested binding, and forwards rebinding, pending checks and the lifecycle owner to that
 * nested binding. The view model can be set but is only stored; a binding pass clears this
 * binding's flags and then executes the bottom bar.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.ui.photographprint.PrintPreviewViewModel;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;

public class FragmentPrintPreviewBindingImpl extends FragmentPrintPreviewBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // The 8-slot array has slot 1 (frameLayout) holding the included bottom layout, whose binding
    // lands in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(1, 
      new String[] {"view_print_preview_bottom"},
      new int[] {2},
      new int[] {com.lantalix.beautifulprinter.R.layout.view_print_preview_bottom});
    sViewsWithIds = new SparseIntArray();
    // Views without binding expressions fill slots 3 to 7; slot 0 is the root RelativeLayout.
    sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.toolbar_top, 3);
    sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.ll_container, 4);
    sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.img_preview, 5);
    sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.view_mask_view, 6);
    sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.view_blank, 7);
  }
  @NonNull
  public final RelativeLayout rootLayout;

  public FragmentPrintPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public FragmentPrintPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field, id 0, which onFieldChange routes to onChangeBottomBinding.
    super(bindingComponent, root, 1
      , (android.widget.FrameLayout) bindings[1]
      , (android.widget.ImageView) bindings[5]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
      , (ViewPrintPreviewBottomBinding) bindings[2]
      , (CommonTitleBar) bindings[3]
      , (android.view.View) bindings[7]
      , (android.view.View) bindings[6]
      );
    // Clears the tag the layout used to mark this view for mapBindings.
    this.frameLayout.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(this.bottomBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(bottomBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
          return true;
        }
    }
    // Also pending when the bottom bar still has work, even if this binding's own flags are clear.
    if (bottomBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 only marks a pass as owed; the bottom bar is invalidated separately just below.
        mDirtyFlags = 0x4L;
    }
    bottomBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    bottomBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBottomBinding((ViewPrintPreviewBottomBinding) variable, fieldId);
    }
    return false;
  }
  public final boolean onChangeBottomBinding(ViewPrintPreviewBottomBinding BottomBinding, int fieldId) {
    // fieldId 0 marks a change to the whole bottom binding; bit 0x1 only makes a pass pending.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any id other than 116 reports false, so the caller knows it is not declared here.
    if (116 == variableId) {
      setViewModel((PrintPreviewViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable PrintPreviewViewModel ViewModel) {
    // Stores the model only; no dirty bit is set and no rebind is requested.
    this.viewModel = ViewModel;
  }
  // one bit per observed field that must be bound again
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
