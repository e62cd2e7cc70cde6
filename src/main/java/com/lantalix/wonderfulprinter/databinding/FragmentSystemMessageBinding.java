/*
 * Abstract base for the system message layout; it holds no view fields, only the bindable click
 * handler mClickHandler that the subclass stores.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;

public abstract class FragmentSystemMessageBinding extends ViewDataBinding {
  @Bindable
  public DebouncedClickListener mClickHandler;

  public FragmentSystemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);

  }

}
