/*
 * Declares the print tag home binding: view references plus three bindable values, count, visible
 * and viewModel. A subclass turns count and visible into view visibility. The empty-state layout
 * is itself a binding, so its own fields are reached through it. The first-tip stub is wrapped in
 * a ViewStubProxy because its view exists only after inflation. Changes to count and visible go
 * through the abstract setters, which the subclass implements to mark state dirty and request a
 * rebind.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.lantalix.wonderfulprinter.ui.printtag.home.PrintTagHomeViewModel;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;

public abstract class FragmentPrintTagHomeBinding extends ViewDataBinding {
  @NonNull
  public final View bottomView;

  @NonNull
  public final View bottomViewLine;

  @NonNull
  public final IncludeEmptyLayoutBinding includeEmptyLayout;

  @NonNull
  public final SmartTabLayout smartTabLayout;

  @NonNull
  public final View smartTabLayoutViewLine;

  @NonNull
  public final TextView textViewFreeEdit;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final View topView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ViewStubProxy viewStubFirstTip;

  /**
   * This is a nullable boxed value, and the subclass reads a null count as zero when bindings run.
   */
  @Bindable
  public Integer count;

  @Bindable
  public Boolean visible;

  @Bindable
  public PrintTagHomeViewModel viewModel;

  public FragmentPrintTagHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomView, View bottomViewLine, IncludeEmptyLayoutBinding includeEmptyLayout,
      SmartTabLayout smartTabLayout, View smartTabLayoutViewLine, TextView textViewFreeEdit,
      CommonTitleBar titleBar, View topView, ViewPager viewPager, ViewStubProxy viewStubFirstTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.bottomViewLine = bottomViewLine;
    this.includeEmptyLayout = includeEmptyLayout;
    this.smartTabLayout = smartTabLayout;
    this.smartTabLayoutViewLine = smartTabLayoutViewLine;
    this.textViewFreeEdit = textViewFreeEdit;
    this.titleBar = titleBar;
    this.topView = topView;
    this.viewPager = viewPager;
    this.viewStubFirstTip = viewStubFirstTip;
  }

  public abstract void setCount(@Nullable Integer count);

  /**
   * Returns the raw Boolean, which stays null until setVisible stores a value.
   */
  @Nullable
  public Boolean getVisible() {
    return visible;
  }

  public abstract void setVisible(@Nullable Boolean visible);
}
