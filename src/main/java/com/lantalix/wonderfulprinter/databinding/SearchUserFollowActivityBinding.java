/*
 * Exposes the layout's single FrameLayout container, set once through the constructor.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SearchUserFollowActivityBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout container;

  public SearchUserFollowActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

}
