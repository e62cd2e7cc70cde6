/*
 * Holds final references to the close and confirm icons, the original-text and translation text
 * views and the divider of a select-content dialog; the Impl subclass fills them from the inflated
 * layout in its constructor. No bindable variable is declared, so callers set content and click
 * handling on these views directly.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogChinesePoemsSelectContentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView confirmImage;

  @NonNull
  public final AppCompatTextView chineseOriginal;

  @NonNull
  public final AppCompatTextView chineseTranslations;

  @NonNull
  public final View divideLine;

  public DialogChinesePoemsSelectContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView closeImage, AppCompatImageView confirmImage,
      AppCompatTextView chineseOriginal, AppCompatTextView chineseTranslations, View divideLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.confirmImage = confirmImage;
    this.chineseOriginal = chineseOriginal;
    this.chineseTranslations = chineseTranslations;
    this.divideLine = divideLine;
  }
}
