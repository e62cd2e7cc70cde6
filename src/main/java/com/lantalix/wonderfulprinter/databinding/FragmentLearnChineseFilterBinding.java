/*
 * Holds two views, a DropDownMenu and a CommonTitleBar, as final fields that a subclass fills
 * through the constructor.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.DropDownMenu;

public abstract class FragmentLearnChineseFilterBinding extends ViewDataBinding {
  @NonNull
  public final DropDownMenu dropDownMenu;

  @NonNull
  public final CommonTitleBar toolbar;

  public FragmentLearnChineseFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DropDownMenu dropDownMenu, CommonTitleBar toolbar) {
    // _localFieldCount is passed to ViewDataBinding as the number of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.dropDownMenu = dropDownMenu;
    this.toolbar = toolbar;
  }
}
