/*
 * Base for an include with no mapped child views and no bound values; the subclass supplies only
 * the root.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IncludeL3PrintWidthTipsBinding extends ViewDataBinding {
  public IncludeL3PrintWidthTipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
