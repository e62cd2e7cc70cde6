/*
 * Abstract binding for a bottom bar with a select-all text and a delete text inside a
 * LinearLayout. It is fed by five bindable inputs through abstract setters that the Impl applies
 * to the views. Assigning the public m-fields directly sets no dirty bit, so the views are not
 * redrawn.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;

public abstract class ViewBottomAllDeleteBinding extends ViewDataBinding {
  public ViewBottomAllDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView selectAllText, TextView deleteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.selectAllText = selectAllText;
    this.deleteText = deleteText;
  }

  /**
   * Null is accepted, and the Impl treats it as false, which shows the all_selected label.
   */
  public abstract void setAllChecked(@Nullable Boolean allChecked);

  @NonNull
  public final LinearLayout rootLayout;

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setClickListener(@Nullable DebouncedClickListener clickListener);

  @NonNull
  public final TextView selectAllText;

  @NonNull
  public final TextView deleteText;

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

  /**
   * In the Impl this controls deleteText only, while selectAllText follows busy.
   */
  public abstract void setActionsEnabled(@Nullable Boolean actionsEnabled);

  /**
   * A null busy is read as not busy, so selectAllText stays enabled.
   */
  public abstract void setBusy(@Nullable Boolean busy);
}
