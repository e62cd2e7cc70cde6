/*
 * Declares five typed view references, two constraint layouts, a text label, a frame and an image,
 * which a generated subclass pulls from the inflated layout and passes to the constructor. Because
 * the fields are final, each reference stays fixed for the life of the binding.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WelcomeActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout flAds;

  @NonNull
  public final ImageView ivAdv;

  public WelcomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomContainer, TextView btnSkip, ConstraintLayout rootLayout,
      FrameLayout flAds, ImageView ivAdv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.btnSkip = btnSkip;
    this.rootLayout = rootLayout;
    this.flAds = flAds;
    this.ivAdv = ivAdv;
  }
}
