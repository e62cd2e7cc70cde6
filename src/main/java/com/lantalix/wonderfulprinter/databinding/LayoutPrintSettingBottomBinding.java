/*
 * Base binding for the print settings bottom bar, holding a confirm button, a preview image, a
 * divider line, the root RelativeLayout and two note texts. The constructor only stores the views
 * a subclass passes in, and there are no bindable variables.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutPrintSettingBottomBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView bottomShowImage;

  @NonNull
  public final View lineView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView bottomNoteText;

  @NonNull
  public final TextView tagNoteText;

  /**
   * rootLayout is the layout's root view, and the implementation fills it from slot 0.
   */
  public LayoutPrintSettingBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, ImageView bottomShowImage, View lineView,
      RelativeLayout rootLayout, TextView bottomNoteText, TextView tagNoteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.bottomShowImage = bottomShowImage;
    this.lineView = lineView;
    this.rootLayout = rootLayout;
    this.bottomNoteText = bottomNoteText;
    this.tagNoteText = tagNoteText;
  }
}
