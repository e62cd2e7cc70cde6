/*
 * Pushes five bindable inputs onto the bottom action bar. Each setter stores its value, ORs its
 * bit into mDirtyFlags under the lock, notifies observers by id and requests a rebind.
 * executeBindings then takes and clears the flags, reads each field once, and updates only the
 * views whose bits, or the full-rebind bit 0x20, are set. All six text views share one click
 * adapter that forwards to the caller's DebouncedClickListener, and setVariable reaches the same
 * setters by numeric id.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewAllMoveDeleteBindingImpl extends ViewAllMoveDeleteBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  // variables
  public ViewAllMoveDeleteClickListener mClickHandlerListener;

  // dirty bits: 0x1 clickListener, 0x2 busy, 0x4 selected, 0x8 allChecked, 0x10 actionsEnabled, 0x20 full rebind
  public long mDirtyFlags = -1;
  public ViewAllMoveDeleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root container at 0 and the six text views at 1 to 6, which the constructor
    // below reads back.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public ViewAllMoveDeleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        );
    this.bottomMenuContainer.setTag(null);
    this.tvMove.setTag(null);
    this.tvAllSelected.setTag(null);
    this.tvDelete.setTag(null);
    this.tvAddTag.setTag(null);
    this.tvBatchExport.setTag(null);
    this.tvPrintNow.setTag(null);
    setRootTag(root);

    // Sets the full-rebind bit, so the first executeBindings writes every view even before any
    // setter runs.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Each id matches the one the setter passes to notifyPropertyChanged. An unknown id returns
    // false so the caller can tell nothing was set, and a value of the wrong type fails the cast
    // with ClassCastException.
    if (28 == variableId) {
      setClickListener((DebouncedClickListener) variable);
    }
    else if (79 == variableId) {
      setBusy((Boolean) variable);
    }
    else if (19 == variableId) {
      setSelected((Boolean) variable);
    }
    else if (10 == variableId) {
      setAllChecked((Boolean) variable);
    }
    else if (47 == variableId) {
      setActionsEnabled((Boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setAllChecked(@Nullable Boolean AllChecked) {
    this.mAllChecked = AllChecked;
    // The bit is ORed under the same lock that executeBindings uses to read and reset the flags,
    // so a change made during a pass is kept for the next one instead of being lost.
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  @Override
  public void setSelected(@Nullable Boolean Selected) {
    this.mSelected = Selected;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }
  @Override
  public void setClickListener(@Nullable DebouncedClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }
  @Override
  public void setActionsEnabled(@Nullable Boolean ActionsEnabled) {
    this.mActionsEnabled = ActionsEnabled;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }
  @Override
  public void setBusy(@Nullable Boolean Busy) {
    this.mBusy = Busy;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(79);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset happen in one locked step, so each pass works from a fixed set of bits.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DebouncedClickListener clickListener = mClickListener;
    Boolean busy = mBusy;
    Boolean selected = mSelected;
    Boolean allChecked = mAllChecked;
    Boolean actionsEnabled = mActionsEnabled;
    String allCheckedText = null;

    ViewAllMoveDeleteClickListener clickHandler;
    // A handler is built only when bit 0x1 or 0x20 is set and a listener exists. Otherwise
    // clickHandler is null, which removes the listeners below whenever 0x21 applies. For example,
    // setClickListener(null) sets 0x1, and all six views lose their click listener.
    if ((dirtyFlags & 0x21L) != 0 && clickListener != null) {
      ViewAllMoveDeleteClickListener handlerListener = mClickHandlerListener;
      if (handlerListener == null) {
        handlerListener = new ViewAllMoveDeleteClickListener();
        mClickHandlerListener = handlerListener;
      }
      clickHandler = handlerListener.setListener(clickListener);
    } else {
      clickHandler = null;
    }
    // A null busy counts as not busy, which leaves tvAllSelected enabled.
    boolean notBusy = (dirtyFlags & 0x22L) != 0 ? ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(busy))) : false;
    // A null selected unboxes to false before it reaches setVisible.
    boolean selectedValue = (dirtyFlags & 0x24L) != 0 ? ViewDataBinding.safeUnbox(selected) : false;
    long allCheckedDirty = dirtyFlags & 0x28L;
    if (allCheckedDirty != 0) {
      boolean allCheckedValue = ViewDataBinding.safeUnbox(allChecked);
      if (allCheckedDirty != 0) {
        dirtyFlags |= allCheckedValue ? 0x80L : 0x40L;
      }
      Resources resources;
      int textRes;
      // True shows unselected_all, while false or null shows all_selected. The string comes from
      // tvAllSelected's resources.
      if (allCheckedValue) {
        resources = this.tvAllSelected.getResources();
        textRes = R.string.unselected_all;
      } else {
        resources = this.tvAllSelected.getResources();
        textRes = R.string.all_selected;
      }
      allCheckedText = resources.getString(textRes);
    }
    long actionsEnabledDirty = dirtyFlags & 0x30L;
    // Null unboxes to false, so after invalidateAll the five action views stay disabled until
    // setActionsEnabled(true) runs.
    boolean actionsEnabledValue = actionsEnabledDirty != 0 ? ViewDataBinding.safeUnbox(actionsEnabled) : false;
    if ((dirtyFlags & 0x24L) != 0) {
      bindingadapter.ViewBindingAdapter.setVisible(this.bottomMenuContainer, selectedValue);
    }
    if (actionsEnabledDirty != 0) {
      // tvAllSelected is left out here because its enabled state is driven by busy below.
      this.tvMove.setEnabled(actionsEnabledValue);
      this.tvDelete.setEnabled(actionsEnabledValue);
      this.tvAddTag.setEnabled(actionsEnabledValue);
      this.tvBatchExport.setEnabled(actionsEnabledValue);
      this.tvPrintNow.setEnabled(actionsEnabledValue);
    }
    if ((dirtyFlags & 0x21L) != 0) {
      // All six views get the same handler, which passes the clicked View on, so one
      // DebouncedClickListener serves every button.
      this.tvMove.setOnClickListener(clickHandler);
      this.tvAllSelected.setOnClickListener(clickHandler);
      this.tvDelete.setOnClickListener(clickHandler);
      this.tvAddTag.setOnClickListener(clickHandler);
      this.tvBatchExport.setOnClickListener(clickHandler);
      this.tvPrintNow.setOnClickListener(clickHandler);
    }
    if ((dirtyFlags & 0x22L) != 0) {
      this.tvAllSelected.setEnabled(notBusy);
    }
    if ((dirtyFlags & 0x28L) != 0) {
      // Skipped when neither 0x8 nor 0x20 is set, so the label keeps its last text; allCheckedText
      // is null only in that skipped case.
      TextViewBindingAdapter.setText(this.tvAllSelected, allCheckedText);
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
      // Assigns instead of ORing: 0x20 alone satisfies every mask tested in executeBindings (0x21,
      // 0x22, 0x24, 0x28, 0x30).
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable fields are registered and there is nothing to
    // react to.
    return false;
  }

  // Listener Stub Implementations
  public static class ViewAllMoveDeleteClickListener implements android.view.View.OnClickListener{
    public DebouncedClickListener value;
    /**
     * Returns null for a null value so the caller installs no listener; otherwise returns this
     * with the new target.
     */
    public ViewAllMoveDeleteClickListener setListener(DebouncedClickListener value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        // Forwards to whichever listener was set last; because the adapter is shared, one
        // setListener call redirects clicks on all six views at once.
        this.value.onClick(arg0); 
    }
  }
}
