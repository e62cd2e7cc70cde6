/*
 * Holds final references to three image views and one text view of a layout, all assigned once by
 * the constructor after ViewDataBinding is initialized.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogEnglishWordDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView textView;

  /**
   * The three ImageView arguments differ only by their position, so the order fixes which image
   * becomes firstImage, secondImage or thirdImage.
   */
  public DialogEnglishWordDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage, ImageView thirdImage, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.textView = textView;
  }
}
