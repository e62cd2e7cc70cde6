/*
 * Binds the picture print preview layout, which has no binding expressions or variables: it only
 * resolves views by id into a 5-slot array and keeps the minimum dirty-flag bookkeeping. A binding
 * pass clears the single flag and touches no views.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.CustomViewPager;
import com.lantalix.wonderfulprinter.widget.printsetting.PrintSettingView;

public class FragmentPrintPicturePreviewBindingImpl extends FragmentPrintPicturePreviewBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts, so no nested bindings need to be executed or invalidated.
    sIncludes = null;
    // Slot 0 is the root ConstraintLayout; the four id-mapped views fill slots 1 to 4, which the
    // constructor passes on in the parent's argument order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.vp, 2);
    sViewsWithIds.put(R.id.view_mask_view, 3);
    sViewsWithIds.put(R.id.print_setting_view, 4);
  }
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public FragmentPrintPicturePreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public FragmentPrintPicturePreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields, so onFieldChange never receives a registered change.
    super(bindingComponent, root, 0
      , (PrintSettingView) bindings[4]
      , (CommonTitleBar) bindings[1]
      , (View) bindings[3]
      , (CustomViewPager) bindings[2]
      );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 just marks that one pass is still owed.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  // non-zero while bindings are waiting to be executed
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
