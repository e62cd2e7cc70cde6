/*
 * Declares the typed view references a layout binding exposes: an app bar with a collapsing
 * toolbar, an image banner with a circle indicator, a tab strip with an underline view, a title
 * bar, a toolbar, a view pager and a search view. It holds no bindable variables. A subclass
 * resolves the views and passes them to the constructor.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public abstract class FragmentUseTutorialBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CircleIndicator circleIndicator;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final SmartTabLayout smartTabLayout;

  @NonNull
  public final View tabLineView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View searchView;

  /**
   * The parameters come in a different order from the fields, so callers must match each argument
   * by type and name. The local field count goes straight to ViewDataBinding.
   */
  public FragmentUseTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CircleIndicator circleIndicator,
      CollapsingToolbarLayout collapsingToolbar, Banner banner, SmartTabLayout smartTabLayout,
      View tabLineView, CommonTitleBar titleBar, Toolbar toolbar, ViewPager viewPager,
      View searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.circleIndicator = circleIndicator;
    this.collapsingToolbar = collapsingToolbar;
    this.banner = banner;
    this.smartTabLayout = smartTabLayout;
    this.tabLineView = tabLineView;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.searchView = searchView;
  }
}
