/*
 * Wires a layout that has ids but no binding expressions. The constructor maps five views into
 * slots, hands four of them to the base class and keeps the root itself. Dirty tracking still
 * runs, but executeBindings only clears the flags, so a rebind changes nothing on screen.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.ViewPagerSlide;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentPrintHistoryBindingImpl extends FragmentPrintHistoryBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root layout; slots 1 to 4 are found through these ids.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.magic_indicator, 2);
    sViewsWithIds.put(R.id.line, 3);
    sViewsWithIds.put(R.id.view_pager, 4);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  public FragmentPrintHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public FragmentPrintHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are no local fields, so nothing is observed and onFieldChange has nothing to handle.
    super(bindingComponent, root, 0
        , (View) bindings[3]
        , (MagicIndicator) bindings[2]
        , (CommonTitleBar) bindings[1]
        , (ViewPagerSlide) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules one empty bind that brings the flags back to zero.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the initial all-ones flags with 0x1, so hasPendingBindings reports true until
      // executeBindings clears it.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // nothing is bound in this layout; only the pending state is cleared
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flags: 0x1 full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
