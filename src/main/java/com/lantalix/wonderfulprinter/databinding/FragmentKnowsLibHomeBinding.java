/*
 * Declares the typed references for the KnowsLib home layout: a title bar with a back image and a
 * grades text, plus two ViewStubProxy holders for layouts that are inflated only on demand. The
 * generated subclass supplies the views and links the stubs to this binding.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class FragmentKnowsLibHomeBinding extends ViewDataBinding {
  /**
   * A ViewStubProxy holds the stub before inflation and the inflated view or binding afterwards,
   * so callers must check which state it is in before use.
   */
  @NonNull
  public final ViewStubProxy hasGradesContainer;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ViewStubProxy noGradesContainer;

  @NonNull
  public final TextView textViewGrades;

  @NonNull
  public final FrameLayout titleBar;

  public FragmentKnowsLibHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy hasGradesContainer, ImageView imageViewBack, ViewStubProxy noGradesContainer,
      TextView textViewGrades, FrameLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hasGradesContainer = hasGradesContainer;
    this.imageViewBack = imageViewBack;
    this.noGradesContainer = noGradesContainer;
    this.textViewGrades = textViewGrades;
    this.titleBar = titleBar;
  }
}
