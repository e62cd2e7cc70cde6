/*
 * Holds the views of the document printing layout: a title bar, a radio group with four radio
 * buttons, a swipe recycler view, a refresh layout and a view stub proxy. It also holds two
 * bindable values, a position and a DocViewModel. The subclass passes the views to the constructor
 * once and implements setPosition.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.lantalix.wonderfulprinter.ui.printdocument.DocViewModel;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class FragmentPrintDocumentBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radioFirst;

  @NonNull
  public final RadioButton radioSecond;

  @NonNull
  public final RadioButton radioThird;

  @NonNull
  public final RadioButton radioFourth;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Proxy for a ViewStub; the stub's layout and its binding exist only after the stub is inflated.
   */
  @NonNull
  public final ViewStubProxy root;

  /**
   * A boxed Integer, so an unset position stays null rather than 0.
   */
  @Bindable
  public Integer mPosition;

  @Bindable
  public DocViewModel mViewModel;

  public FragmentPrintDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioFirst, RadioButton radioSecond, RadioButton radioThird,
      RadioButton radioFourth, RadioGroup radioGroup, SwipeRecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, CommonTitleBar titleBar, ViewStubProxy root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
    this.radioThird = radioThird;
    this.radioFourth = radioFourth;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.root = root;
  }

  public abstract void setPosition(@Nullable Integer position);
}
