/*
 * Holds final references to the views of a word select-content dialog: close and confirm icons,
 * interpretation and practise text views, add and delete image buttons, a line-count label, an
 * add-line label and a divider. The Impl subclass sets each field once from the inflated layout.
 * No bindable variable is declared, so the caller sets content and listeners on these views.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogChineseWordSelectContentBinding extends ViewDataBinding {
  /**
   * addImage and deleteImage are plain ImageViews, while the close and confirm icons use AppCompat
   * types. The casts in the Impl constructor must match these types.
   */
  @NonNull
  public final ImageView addImage;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView confirmImage;

  @NonNull
  public final TextView addTextLine;

  @NonNull
  public final AppCompatTextView chineseInterpretation;

  @NonNull
  public final AppCompatTextView chinesePractise;

  @NonNull
  public final TextView lineCount;

  @NonNull
  public final View divideLine;

  public DialogChineseWordSelectContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addImage, ImageView deleteImage,
      AppCompatImageView closeImage, AppCompatImageView confirmImage, TextView addTextLine,
      AppCompatTextView chineseInterpretation, AppCompatTextView chinesePractise,
      TextView lineCount, View divideLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImage = addImage;
    this.deleteImage = deleteImage;
    this.closeImage = closeImage;
    this.confirmImage = confirmImage;
    this.addTextLine = addTextLine;
    this.chineseInterpretation = chineseInterpretation;
    this.chinesePractise = chinesePractise;
    this.lineCount = lineCount;
    this.divideLine = divideLine;
  }
}
