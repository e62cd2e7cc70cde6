/*
 * Declares the binding type for the publish screen layout. It holds the views that screen code
 * reaches through the binding, plus two bindable variables, a view model and a click handler,
 * which the subclass sets and reads. The constructor only stores the views it is given; the
 * subclass locates them and implements setViewClick.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.wonderfulprinter.ui.community.dynamicpublish.DynamicPublishFragment;
import com.lantalix.wonderfulprinter.ui.community.dynamicpublish.DynamicPublishViewModel;
import com.lantalix.wonderfulprinter.widget.LinesEditView;

public abstract class DynamicPublishFragmentBinding extends ViewDataBinding {
  @Bindable
  public DynamicPublishViewModel mViewModel;

  /**
   * Read when a click happens by the subclass's click dispatch, so replacing it changes what a
   * later click calls without re-attaching any listener.
   */
  @Bindable
  public DynamicPublishFragment.ViewClick mViewClick;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final LinesEditView linesEditView;

  @NonNull
  public final RecyclerView recyclerViewPictures;

  @NonNull
  public final TextView textViewAddLabel;

  @NonNull
  public final TextView textViewPublish;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View viewLine;

  public DynamicPublishFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView imageViewBack,
      LinesEditView linesEditView, RecyclerView recyclerViewPictures, TextView textViewAddLabel,
      TextView textViewPublish, TextView textViewTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageViewBack = imageViewBack;
    this.linesEditView = linesEditView;
    this.recyclerViewPictures = recyclerViewPictures;
    this.textViewAddLabel = textViewAddLabel;
    this.textViewPublish = textViewPublish;
    this.textViewTitle = textViewTitle;
    this.viewLine = viewLine;
  }

  /**
   * Abstract so the layout's implementation can set its dirty bit and request a rebind when the
   * handler changes.
   */
  public abstract void setViewClick(@Nullable DynamicPublishFragment.ViewClick ViewClick);
}
