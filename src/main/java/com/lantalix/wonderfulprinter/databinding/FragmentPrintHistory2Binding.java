/*
 * Declares the base binding for the second print-history layout: the included bottom bar binding,
 * the content frame, the list and the refresh layout, plus five bindable values. The setters are
 * abstract so that the generated subclass can mark its dirty bit and request a rebind for each
 * one.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentPrintHistory2Binding extends ViewDataBinding {
  @NonNull
  public final ViewBottomAllDeleteBinding bottomAllDelete;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * These fields are public, but assigning them directly skips the dirty bits, so nothing rebinds
   * until some other change does; go through the setters.
   */
  @Bindable
  public Boolean editMode;

  @Bindable
  public Boolean allChecked;

  @Bindable
  public Boolean showBottomBar;

  @Bindable
  public DebouncedClickListener selectedItem;

  @Bindable
  public Boolean deleteEnabled;

  public FragmentPrintHistory2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewBottomAllDeleteBinding bottomAllDelete, FrameLayout contentLayout, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomAllDelete = bottomAllDelete;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Only editMode and allChecked have getters; read the other values from their fields.
   */
  public @Nullable Boolean getEditMode() {
    return editMode;
  }

  public @Nullable Boolean getAllChecked() {
    return allChecked;
  }

  public abstract void setEditMode(@Nullable Boolean editMode);

  public abstract void setAllChecked(@Nullable Boolean allChecked);

  public abstract void setSelectedItem(@Nullable DebouncedClickListener selectedItem);

  public abstract void setDeleteEnabled(@Nullable Boolean deleteEnabled);

  public abstract void setShowBottomBar(@Nullable Boolean showBottomBar);
}
