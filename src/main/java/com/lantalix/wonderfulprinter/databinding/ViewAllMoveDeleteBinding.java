package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;

/**
 * A select-all text plus five action views. The m-fields keep the last values passed to the
 * setters, and the Impl reads them on each rebind.
 */
public abstract class ViewAllMoveDeleteBinding extends ViewDataBinding {
  /**
   * Argument order follows the Impl's slot casts, not the screen order. For example, selectAllText
   * is slot 1 and firstAction is slot 3.
   */
  public ViewAllMoveDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView firstAction, TextView selectAllText,
      TextView secondAction, TextView thirdAction, TextView fourthAction, TextView fifthAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.firstAction = firstAction;
    this.selectAllText = selectAllText;
    this.secondAction = secondAction;
    this.thirdAction = thirdAction;
    this.fourthAction = fourthAction;
    this.fifthAction = fifthAction;
  }

  public abstract void setAllChecked(@Nullable Boolean allChecked);

  @NonNull
  public final LinearLayout rootLayout;

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setClickListener(@Nullable DebouncedClickListener clickListener);

  @NonNull
  public final TextView firstAction;

  @NonNull
  public final TextView selectAllText;

  @NonNull
  public final TextView secondAction;

  @NonNull
  public final TextView thirdAction;

  @NonNull
  public final TextView fourthAction;

  @NonNull
  public final TextView fifthAction;

  /**
   * Any of these Booleans may be null, and the Impl unboxes null as false.
   */
  @Nullable
  @Bindable
  public Boolean mSelected;

  @Nullable
  @Bindable
  public DebouncedClickListener mClickListener;

  @Nullable
  @Bindable
  public Boolean mBusy;

  @Nullable
  @Bindable
  public Boolean mAllChecked;

  @Nullable
  @Bindable
  public Boolean mActionsEnabled;

  public abstract void setActionsEnabled(@Nullable Boolean actionsEnabled);

  public abstract void setBusy(@Nullable Boolean busy);
}
