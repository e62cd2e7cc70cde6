/*
 * Abstract binding for a toolbar layout with six views: the Toolbar root, a RelativeLayout frame,
 * a left ImageView button, middle and right TextViews and a divider View. The Impl subclass takes
 * each view from a slot array and passes it to this constructor in parameter order, which differs
 * from slot order, and the fields keep them for callers.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarStudyPlanBinding extends ViewDataBinding {
  public ToolbarStudyPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView titleLeftBtn, TextView titleMiddle, RelativeLayout titleOutFrame,
      TextView titleRight, Toolbar toolbar, View toolbarLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLeftBtn = titleLeftBtn;
    this.titleMiddle = titleMiddle;
    this.titleOutFrame = titleOutFrame;
    this.titleRight = titleRight;
    this.toolbar = toolbar;
    this.toolbarLine = toolbarLine;
  }

  @NonNull
  public final ImageView titleLeftBtn;

  @NonNull
  public final TextView titleMiddle;

  @NonNull
  public final RelativeLayout titleOutFrame;

  @NonNull
  public final TextView titleRight;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarLine;
}
