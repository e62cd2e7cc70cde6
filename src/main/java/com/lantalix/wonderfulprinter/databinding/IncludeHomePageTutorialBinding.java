/*
 * Holds the background image and container of a tutorial include plus the description string. The
 * subclass keeps the description text view itself and declares setDescription, which this base
 * type does not.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class IncludeHomePageTutorialBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView backgroundImage;

  @NonNull
  public final FrameLayout container;

  @Bindable
  public String mDescription;

  public IncludeHomePageTutorialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView backgroundImage, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.container = container;
  }
}
