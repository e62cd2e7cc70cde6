/*
 * Abstract binding for a bottom bar with a LinearLayout root, an action text and an action button,
 * which the constructor stores in final fields. It also exposes three bindable inputs as public
 * fields. Unlike the other bottom bars, it declares no setters, so nothing in this class marks
 * changes dirty.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;

public abstract class ViewBottomAllDoBinding extends ViewDataBinding {
  public ViewBottomAllDoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView actionText, TextView actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.actionText = actionText;
    this.actionButton = actionButton;
  }

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView actionButton;

  @Bindable
  public DebouncedClickListener mClickListener;

  @Bindable
  public Boolean mSelected;

  @Bindable
  public Boolean mAllChecked;
}
