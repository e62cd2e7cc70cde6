/*
 * Keeps the layout's one FrameLayout, handed in by a subclass, as a final field on top of the base
 * binding, with no bindable variables.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FriendMessageActvityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  public FriendMessageActvityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
