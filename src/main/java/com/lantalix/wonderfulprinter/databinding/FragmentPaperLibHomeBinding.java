/*
 * Holds the paper library home screen's DropDownMenu, CommonTitleBar and area TextView, plus a
 * bindable view model; the constructor stores the views a subclass passes in and does nothing
 * else.
 */
package com.lantalix.wonderfulprinter.databinding;

public abstract class FragmentPaperLibHomeBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final com.lantalix.wonderfulprinter.widget.DropDownMenu dropDownMenu;
  @androidx.annotation.NonNull
  public final com.lantalix.wonderfulprinter.widget.CommonTitleBar titleBar;
  @androidx.annotation.NonNull
  public final android.widget.TextView areaText;
  /**
   * Null until a subclass stores a model.
   */
  @androidx.databinding.Bindable
  public com.lantalix.wonderfulprinter.ui.knowslib.paperlib.PaperLibHomeViewModel viewModel;

  public FragmentPaperLibHomeBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, com.lantalix.wonderfulprinter.widget.DropDownMenu dropDownMenu,
      com.lantalix.wonderfulprinter.widget.CommonTitleBar titleBar,
      android.widget.TextView areaText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropDownMenu = dropDownMenu;
    this.titleBar = titleBar;
    this.areaText = areaText;
  }
}
