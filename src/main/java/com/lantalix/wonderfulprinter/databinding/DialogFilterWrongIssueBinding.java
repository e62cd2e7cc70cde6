/*
 * Declares the view references for a wrong-issue filter dialog and one bindable integer,
 * selectedIndex, which the implementing class uses to choose between the close icon and the hint
 * text. Views are set once through the constructor, and the index must be changed through
 * setSelectedIndex for a rebind to follow.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogFilterWrongIssueBinding extends ViewDataBinding {
  /**
   * May be null; the implementation unboxes null as 0.
   */
  @Bindable
  public Integer selectedIndex;

  @NonNull
  public final FrameLayout fgContainer;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView resetText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View lineView;

  public DialogFilterWrongIssueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fgContainer, ImageView closeIcon, TextView hintText,
      TextView confirmText, TextView resetText, TextView titleText, View lineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fgContainer = fgContainer;
    this.closeIcon = closeIcon;
    this.hintText = hintText;
    this.confirmText = confirmText;
    this.resetText = resetText;
    this.titleText = titleText;
    this.lineView = lineView;
  }

  /**
   * Implementations store the value, set a dirty bit, notify property listeners and request a
   * rebind; null is accepted.
   */
  public abstract void setSelectedIndex(@Nullable Integer selectedIndex);
}
