/*
 * Holds final references to the six views of the search-question print layout: the title bar, two
 * HSawtoothView edges, the LinearLayout container, a mask view and the PrintSettingView. There are
 * no bindable variables. FragmentSearchQuestionPrintBindingImpl supplies these views through the
 * constructor.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.HSawtoothView;
import com.lantalix.wonderfulprinter.widget.printsetting.PrintSettingView;

public abstract class FragmentSearchQuestionPrintBinding extends ViewDataBinding {
  @NonNull
  public final HSawtoothView bottomSawtoothView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final PrintSettingView printSettingView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final HSawtoothView topSawtoothView;

  @NonNull
  public final View viewMask;

  /**
   * Parameters follow the order in which the subclass casts its bindings slots, so changing this
   * order means changing that cast list too.
   */
  public FragmentSearchQuestionPrintBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HSawtoothView bottomSawtoothView, LinearLayout llContainer,
      PrintSettingView printSettingView, CommonTitleBar titleBar, HSawtoothView topSawtoothView,
      View viewMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSawtoothView = bottomSawtoothView;
    this.llContainer = llContainer;
    this.printSettingView = printSettingView;
    this.titleBar = titleBar;
    this.topSawtoothView = topSawtoothView;
    this.viewMask = viewMask;
  }
}
