/*
 * Applies five bindable inputs to a two-button bottom bar. Setters store the value, OR a bit into
 * mDirtyFlags under the lock, notify by id and request a rebind. executeBindings takes and clears
 * the flags in one step, then updates only views whose bits or the full-rebind bit 0x20 are set.
 * selectAllText follows busy and allChecked, deleteText follows actionsEnabled, both share one
 * forwarding click adapter, and the root's visibility follows selected.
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

public class ViewBottomAllDeleteBindingImpl extends ViewBottomAllDeleteBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  // variables
  public ViewBottomAllDeleteClickListener mClickHandlerListener;

  // dirty bits: 0x1 clickListener, 0x2 busy, 0x4 selected, 0x8 allChecked, 0x10 actionsEnabled, 0x20 full rebind
  public long mDirtyFlags = -1;
  public ViewBottomAllDeleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: root layout at 0, select-all text at 1 and delete text at 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ViewBottomAllDeleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.rootLayout.setTag(null);
    this.selectAllText.setTag(null);
    this.deleteText.setTag(null);
    setRootTag(root);

    // Starts with the full-rebind bit, so the first pass writes every view.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false, and a value of the wrong type throws ClassCastException at the
    // cast.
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
    // Locked so that this OR cannot interleave with the read-and-reset in executeBindings and lose
    // the bit.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DebouncedClickListener clickListener = mClickListener;
    Boolean busy = mBusy;
    Boolean selected = mSelected;
    Boolean allChecked = mAllChecked;
    Boolean actionsEnabled = mActionsEnabled;
    String allCheckedText = null;

    ViewBottomAllDeleteClickListener clickHandler;
    // Example: setClickListener(x) sets 0x1, so the adapter is created once and wraps x. setBusy
    // alone leaves 0x21 clear, so clickHandler is null, but the listeners are not touched because
    // the assignment below is skipped too.
    if ((dirtyFlags & 0x21L) != 0 && clickListener != null) {
      ViewBottomAllDeleteClickListener handlerListener = mClickHandlerListener;
      if (handlerListener == null) {
        handlerListener = new ViewBottomAllDeleteClickListener();
        mClickHandlerListener = handlerListener;
      }
      clickHandler = handlerListener.setListener(clickListener);
    } else {
      clickHandler = null;
    }
    boolean notBusy = (dirtyFlags & 0x22L) != 0 ? ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(busy))) : false;
    // A null selected unboxes to false before it is passed to setVisible for the root layout.
    boolean selectedValue = (dirtyFlags & 0x24L) != 0 ? ViewDataBinding.safeUnbox(selected) : false;
    long allCheckedDirty = dirtyFlags & 0x28L;
    if (allCheckedDirty != 0) {
      boolean allCheckedValue = ViewDataBinding.safeUnbox(allChecked);
      if (allCheckedDirty != 0) {
        dirtyFlags |= allCheckedValue ? 0x80L : 0x40L;
      }
      Resources resources;
      int textRes;
      // True shows unselected_all, while false or null shows all_selected, both taken from
      // selectAllText's resources.
      if (allCheckedValue) {
        resources = this.selectAllText.getResources();
        textRes = R.string.unselected_all;
      } else {
        resources = this.selectAllText.getResources();
        textRes = R.string.all_selected;
      }
      allCheckedText = resources.getString(textRes);
    }
    long actionsEnabledDirty = dirtyFlags & 0x30L;
    // Null unboxes to false, so deleteText is disabled after a full rebind until the caller
    // enables it.
    boolean actionsEnabledValue = actionsEnabledDirty != 0 ? ViewDataBinding.safeUnbox(actionsEnabled) : false;
    if ((dirtyFlags & 0x24L) != 0) {
      bindingadapter.ViewBindingAdapter.setVisible(this.rootLayout, selectedValue);
    }
    if ((dirtyFlags & 0x22L) != 0) {
      this.selectAllText.setEnabled(notBusy);
    }
    if ((dirtyFlags & 0x21L) != 0) {
      // Both views get the same adapter, and the clicked View is passed through to the listener.
      this.selectAllText.setOnClickListener(clickHandler);
      this.deleteText.setOnClickListener(clickHandler);
    }
    // Runs on bit 0x8 or 0x20, the same condition under which allCheckedText was computed, so it
    // never writes the initial null.
    if ((dirtyFlags & 0x28L) != 0) {
      TextViewBindingAdapter.setText(this.selectAllText, allCheckedText);
    }
    if (actionsEnabledDirty != 0) {
      this.deleteText.setEnabled(actionsEnabledValue);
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
      // 0x20 satisfies every mask tested in executeBindings, so the next pass redraws all three
      // views.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field changes never trigger a rebind.
    return false;
  }

  // Listener Stub Implementations
  public static class ViewBottomAllDeleteClickListener implements android.view.View.OnClickListener{
    public DebouncedClickListener value;
    public ViewBottomAllDeleteClickListener setListener(DebouncedClickListener value) {
        this.value = value;
        // A null value gives a null result, which clears both views' click listeners.
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        // Forwards to the current target, so one setListener call retargets both views at once.
        this.value.onClick(arg0); 
    }
  }
}
