/*
 * Abstract view binding for a layout with one TextView, tabText. The Impl subclass finds that view
 * and passes it to this constructor, which stores it in a final field for callers.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TemplateListTabBinding extends ViewDataBinding {
  public TemplateListTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tabText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabText = tabText;
  }

  @NonNull
  public final TextView tabText;
}
