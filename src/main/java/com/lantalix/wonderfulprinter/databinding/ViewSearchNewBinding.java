/*
 * Declares the two typed view references, a search text field and a cancel label, that a generated
 * subclass resolves from the inflated layout and hands to this constructor.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewSearchNewBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView tvCancel;

  public ViewSearchNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.tvCancel = tvCancel;
  }
}
