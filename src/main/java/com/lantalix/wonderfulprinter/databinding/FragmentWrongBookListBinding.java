/*
 * Declares the typed view references and the bindable variables for a list screen layout. The
 * constructor first sets up the base class with the local field count, then only stores the views
 * it is handed, in order. A subclass maps the inflated layout into these views and implements the
 * two abstract setters. The five m-prefixed fields hold the current variable values.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.ui.wrongbook.WrongBookListFragment;
import com.lantalix.wonderfulprinter.widget.RatingBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentWrongBookListBinding extends ViewDataBinding {
    /**
     * This is the binding of an included layout, not a plain view. The subclass registers it as a
     * contained binding and passes mViewState to it.
     */
    @NonNull
    public final ViewAllMoveDeleteBinding viewAllMoveDelete;
    @NonNull
    public final TextView btnPrint;
    @NonNull
    public final TextView btnScan;
    @NonNull
    public final LinearLayout containerFilter;
    @NonNull
    public final RelativeLayout defaultContainer;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final View line2;
    @NonNull
    public final LinearLayout llContentFilter;
    @NonNull
    public final RatingBar ratingBarDifficulty;
    @NonNull
    public final RatingBar ratingBarMastery;
    @NonNull
    public final RecyclerView recyclerViewWrongBook;
    @NonNull
    public final TextView showTipContainer;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final TextView titleMiddle;
    @NonNull
    public final TextView btnMore;
    @NonNull
    public final RadioButton btnFilter;
    @NonNull
    public final RelativeLayout toolbar;
    @NonNull
    public final View toolbarLine;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final RadioButton rbDifficultyAll;
    @NonNull
    public final RadioButton rbMasteryAll;
    @NonNull
    public final TextView tvOk;
    @NonNull
    public final View viewOutside;
  /**
   * The click listener that the subclass forwards to viewAllMoveDelete when its dirty bit or the
   * full-rebind bit is set.
   */
  @Bindable
  public DebouncedClickListener mViewState;
  /**
   * Like mEditMode and mSelectAll, this value is only stored. The subclass setters for these three
   * schedule no rebind.
   */
  @Bindable
  public Boolean mFilterVisible;
  @Bindable
  public Boolean mEditMode;
  /**
   * Receives the toolbar and bottom-bar clicks. The subclass reads it at click time, and when it
   * is null those clicks do nothing.
   */
  @Bindable
  public WrongBookListFragment.ViewClick mViewClick;
  @Bindable
  public Boolean mSelectAll;

  /**
   * Several parameters share a type, such as the two RatingBars, the three RadioButtons and many
   * TextViews. Swapping two of them at the call site would still compile but would bind the wrong
   * views.
   */
  public FragmentWrongBookListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewAllMoveDeleteBinding viewAllMoveDelete, TextView btnPrint, TextView btnScan,
      LinearLayout containerFilter, RelativeLayout defaultContainer, ImageView imageView, View line2,
      LinearLayout llContentFilter, RatingBar ratingBarDifficulty, RatingBar ratingBarMastery,
      RecyclerView recyclerViewWrongBook, TextView showTipContainer,
      SmartRefreshLayout smartRefreshLayout, ImageView btnBack, TextView titleMiddle,
      TextView btnMore, RadioButton btnFilter, RelativeLayout toolbar, View toolbarLine,
      TextView tvCancel, RadioButton rbDifficultyAll, RadioButton rbMasteryAll, TextView tvOk,
      View viewOutside) {
    // The base class must be set up first so that change tracking exists for _localFieldCount
    // slots before any field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.viewAllMoveDelete = viewAllMoveDelete;
    this.btnPrint = btnPrint;
    this.btnScan = btnScan;
    this.containerFilter = containerFilter;
    this.defaultContainer = defaultContainer;
    this.imageView = imageView;
    this.line2 = line2;
    this.llContentFilter = llContentFilter;
    this.ratingBarDifficulty = ratingBarDifficulty;
    this.ratingBarMastery = ratingBarMastery;
    this.recyclerViewWrongBook = recyclerViewWrongBook;
    this.showTipContainer = showTipContainer;
    this.smartRefreshLayout = smartRefreshLayout;
    this.btnBack = btnBack;
    this.titleMiddle = titleMiddle;
    this.btnMore = btnMore;
    this.btnFilter = btnFilter;
    this.toolbar = toolbar;
    this.toolbarLine = toolbarLine;
    this.tvCancel = tvCancel;
    this.rbDifficultyAll = rbDifficultyAll;
    this.rbMasteryAll = rbMasteryAll;
    this.tvOk = tvOk;
    this.viewOutside = viewOutside;
  }

  /**
   * The subclass stores the listener, sets its dirty bit and schedules a rebind that hands it to
   * viewAllMoveDelete.
   */
  public abstract void setViewState(@Nullable DebouncedClickListener viewState);

  /**
   * The subclass stores the receiver that its click callbacks read when a click happens.
   */
  public abstract void setViewClick(@Nullable WrongBookListFragment.ViewClick viewClick);
}
