package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Table-settings binding. fontSize, lineCount and visible are the bound inputs; the subclass
 * setters must mark them dirty and request a rebind.
 */
public abstract class FragmentEditPaperTableBinding extends ViewDataBinding {
  /**
   * Null is allowed. It is read as 0 when the bindings run.
   */
  @Bindable
  public Integer fontSize;

  @Bindable
  public Integer lineCount;

  @Bindable
  public Boolean visible;

  @NonNull
  public final ImageView columnToggleImage;

  @NonNull
  public final ImageView decreaseFontImage;

  @NonNull
  public final TextView disabledLabel;

  @NonNull
  public final ImageView increaseFontImage;

  @NonNull
  public final View fontSizeBackground;

  @NonNull
  public final ImageView largeFontIcon;

  @NonNull
  public final TextView enabledLabel;

  @NonNull
  public final View columnBackground;

  @NonNull
  public final View rowBackground;

  @NonNull
  public final ImageView rowToggleImage;

  @NonNull
  public final View dragHandle;

  @NonNull
  public final View rootBackground;

  @NonNull
  public final ImageView smallFontIcon;

  /**
   * Views are matched by position, and this order differs from the field declaration order. Keep
   * subclass calls aligned with the parameter list.
   */
  public FragmentEditPaperTableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView columnToggleImage, ImageView decreaseFontImage,
      ImageView largeFontIcon, ImageView smallFontIcon, ImageView increaseFontImage,
      ImageView rowToggleImage, TextView disabledLabel, TextView enabledLabel,
      View columnBackground, View dragHandle, View fontSizeBackground, View rootBackground,
      View rowBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.columnToggleImage = columnToggleImage;
    this.decreaseFontImage = decreaseFontImage;
    this.largeFontIcon = largeFontIcon;
    this.smallFontIcon = smallFontIcon;
    this.increaseFontImage = increaseFontImage;
    this.rowToggleImage = rowToggleImage;
    this.disabledLabel = disabledLabel;
    this.enabledLabel = enabledLabel;
    this.columnBackground = columnBackground;
    this.dragHandle = dragHandle;
    this.fontSizeBackground = fontSizeBackground;
    this.rootBackground = rootBackground;
    this.rowBackground = rowBackground;
  }

  /**
   * Implementations are expected to flag the change so the next binding pass refreshes the views
   * that depend on it.
   */
  public abstract void setLineCount(@Nullable Integer lineCount);

  public abstract void setFontSize(@Nullable Integer fontSize);

  public abstract void setVisible(@Nullable Boolean visible);
}
