/*
 * Binds the second print-history layout, where every bound value goes to the included bottom bar
 * binding. Each of the five setters stores its value, sets its own dirty bit and requests a
 * rebind. executeBindings forwards a value when its bit or the full-rebind bit 0x40 is set, and
 * then runs the included binding straight away. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each pass through to the included binding as well, keeping the two in step.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentPrintHistory2BindingImpl extends FragmentPrintHistory2Binding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // There are 5 slots. Slot 1, the content frame, includes view_bottom_all_delete, whose binding
    // lands in slot 2; slots 3 and 4 are found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1, new String[] {"view_bottom_all_delete"}, new int[] {2}, new int[] {R.layout.view_bottom_all_delete});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.smart_refresh_layout, 3);
    sViewsWithIds.put(R.id.recycler_view, 4);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  public FragmentPrintHistory2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public FragmentPrintHistory2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reserves one local field, slot 0, which onFieldChange routes to onChangeBottomAllDelete.
    super(bindingComponent, root, 1
        , (ViewBottomAllDeleteBinding) bindings[2]
        , (FrameLayout) bindings[1]
        , (RecyclerView) bindings[4]
        , (SmartRefreshLayout) bindings[3]
        );
    this.contentLayout.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Makes the included binding a child of this one, so its rebind requests go through this
    // binding.
    setContainedBinding(this.bottomAllDelete);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same owner, so any LiveData it observes follows the same
    // lifecycle.
    bottomAllDelete.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the initial all-ones flags with the full-rebind bit alone, then invalidates the
      // included binding so that its views also redraw on the next pass.
      mDirtyFlags = 0x40L;
    }
    bottomAllDelete.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding counts as well, since this binding's executeBindings
    // runs it.
    if (bottomAllDelete.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // These ids match the ones each setter passes to notifyPropertyChanged. An unknown id returns
    // false and leaves every field unchanged.
    if (19 == variableId) {
      setAllChecked((java.lang.Boolean) variable);
    }
    else if (10 == variableId) {
      setEditMode((java.lang.Boolean) variable);
    }
    else if (79 == variableId) {
      setShowBottomBar((java.lang.Boolean) variable);
    }
    else if (26 == variableId) {
      setSelectedItem((DebouncedClickListener) variable);
    }
    else if (47 == variableId) {
      setDeleteEnabled((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEditMode(@Nullable java.lang.Boolean EditMode) {
    // Every setter uses the same order: the field first, then the bit under the lock, so the
    // rebind that follows reads the new value.
    this.editMode = EditMode;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public void setAllChecked(@Nullable java.lang.Boolean AllChecked) {
    this.allChecked = AllChecked;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public void setSelectedItem(@Nullable DebouncedClickListener SelectedItem) {
    this.selectedItem = SelectedItem;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  public void setDeleteEnabled(@Nullable java.lang.Boolean DeleteEnabled) {
    this.deleteEnabled = DeleteEnabled;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }

  @Override
  public void setShowBottomBar(@Nullable java.lang.Boolean ShowBottomBar) {
    this.showBottomBar = ShowBottomBar;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(79);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBottomAllDelete((ViewBottomAllDeleteBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeBottomAllDelete(ViewBottomAllDeleteBinding BottomAllDelete, int fieldId) {
    // field id 0 stands for a change of all properties
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      // Returning true reports that the change was taken and a rebind is needed.
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean allChecked = this.allChecked;
    java.lang.Boolean editMode = this.editMode;
    java.lang.Boolean showBottomBar = this.showBottomBar;
    DebouncedClickListener selectedItem = this.selectedItem;
    java.lang.Boolean deleteEnabled = this.deleteEnabled;

    // 0x44 is the editMode bit 0x4 plus the full-rebind bit 0x40. After only setEditMode, the
    // flags are 0x4, so this is the only block that runs. The masks below pair each other bit with
    // 0x40 in the same way.
    if ((dirtyFlags & 0x44L) != 0) {
        this.bottomAllDelete.setAllChecked(editMode);
    }
    if ((dirtyFlags & 0x42L) != 0) {
        this.bottomAllDelete.setSelected(allChecked);
    }
    if ((dirtyFlags & 0x50L) != 0) {
        this.bottomAllDelete.setClickListener(selectedItem);
    }
    if ((dirtyFlags & 0x60L) != 0) {
        this.bottomAllDelete.setActionsEnabled(deleteEnabled);
    }
    if ((dirtyFlags & 0x48L) != 0) {
        this.bottomAllDelete.setBusy(showBottomBar);
    }
      // Runs on every pass, so the values just pushed reach the included views at once.
      ViewDataBinding.executeBindingsOn(this.bottomAllDelete);
  }
  // dirty flags: 0x1 bottomAllDelete, 0x2 allChecked, 0x4 editMode, 0x8 showBottomBar,
  // 0x10 selectedItem, 0x20 deleteEnabled, 0x40 full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
