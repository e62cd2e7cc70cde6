/*
 * Abstract binding for the layout that three fragment layouts include as
 * common_dynamic_no_comment. It holds a RelativeLayout container, an image and a text view, all
 * stored at construction, and declares no variables.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CommonDynamicNoCommentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView emptyHint;

  /**
   * Views arrive already looked up by the subclass; _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  public CommonDynamicNoCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout container, ImageView iconImage, TextView emptyHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.iconImage = iconImage;
    this.emptyHint = emptyHint;
  }
}
