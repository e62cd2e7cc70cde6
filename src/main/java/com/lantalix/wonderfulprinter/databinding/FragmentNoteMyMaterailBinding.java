/*
 * Abstract holder for this layout: nine final view references set once by the constructor, plus
 * bindable view model and click listener slots. The subclass shown stores the listener in
 * mListener through setClickListener and attaches it to the back image and both text views.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.ui.editpaper.EditPaperMyMaterialViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentNoteMyMaterailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout containerFilter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewFilter;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final View viewOutside;

  @Bindable
  public EditPaperMyMaterialViewModel mViewModel;

  /**
   * Written by the subclass's setClickListener; executeBindings reads it to build the shared click
   * handler.
   */
  @Bindable
  public DebouncedClickListener mListener;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding; every view argument is assigned to a final
   * field, so none of them can be replaced after construction.
   */
  public FragmentNoteMyMaterailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, LinearLayout containerFilter,
      RecyclerView recyclerView, RecyclerView recyclerViewFilter,
      SmartRefreshLayout smartRefreshLayout, RelativeLayout toolbar, TextView tvLeft,
      TextView tvRight, View viewOutside) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.containerFilter = containerFilter;
    this.recyclerView = recyclerView;
    this.recyclerViewFilter = recyclerViewFilter;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbar = toolbar;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.viewOutside = viewOutside;
  }

  /**
   * The name differs from the mListener field it fills; the subclass routes variable id 28 here.
   */
  public abstract void setClickListener(@Nullable DebouncedClickListener clickListener);
}
