/*
 * Holds the picture editing panel's views, plus one bindable ViewClick handler. The views are a
 * seek bar, three option labels each paired with a line view, and a separate edit line. The
 * subclass finds the views, passes them in a fixed order and wires the three labels to the
 * handler, which setViewClick replaces.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.ui.printpiture.PictureFragment;
import com.lantalix.wonderfulprinter.widget.seekbar.CustomSeekBar;

public abstract class LayoutPrintPictureEditBinding extends ViewDataBinding {
  @NonNull
  public final CustomSeekBar seekBar;

  @NonNull
  public final TextView brightnessLineText;

  @NonNull
  public final View editLine;

  @NonNull
  public final TextView contrastLineText;

  @NonNull
  public final View contrastLine;

  @NonNull
  public final TextView sharpenLineText;

  @NonNull
  public final View sharpenLine;

  @NonNull
  public final View brightnessLine;

  /**
   * The subclass reads this when a label is clicked, not when listeners are attached; while it is
   * null, label clicks do nothing.
   */
  @Bindable
  public PictureFragment.ViewClick mViewClick;

  /**
   * Views are assigned in parameter order. editLine receives slot 4 (R.id.view_edit_line) and
   * brightnessLine receives slot 5 (R.id.text_view_brightness_line).
   * Both are plain Views, so a swap would raise no error.
   */
  public LayoutPrintPictureEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomSeekBar seekBar, TextView brightnessLineText, View editLine,
      TextView contrastLineText, View contrastLine, TextView sharpenLineText, View sharpenLine,
      View brightnessLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBar = seekBar;
    this.brightnessLineText = brightnessLineText;
    this.editLine = editLine;
    this.contrastLineText = contrastLineText;
    this.contrastLine = contrastLine;
    this.sharpenLineText = sharpenLineText;
    this.sharpenLine = sharpenLine;
    this.brightnessLine = brightnessLine;
  }

  /**
   * Implementations store the handler and request a rebind; null is accepted.
   */
  public abstract void setViewClick(@Nullable PictureFragment.ViewClick viewClick);
}
