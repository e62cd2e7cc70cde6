/*
 * Holds the views of the personal home screen: an app bar with a collapsing toolbar, a tab layout
 * and a view pager, an empty-state block, a mask view and image buttons. It also holds the binding
 * of the included personal info block and the click proxy that the screen shares with it. The
 * subclass finds the views and passes them to the constructor once. The click proxy is the one
 * value meant to change afterwards, through setClickProxy.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lihang.ShadowLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.lantalix.wonderfulprinter.ui.personalhome.PersonalHomeFragment;

public abstract class FragmentPersonalHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Nested binding of the included info layout; the subclass observes it as local field 0 and
   * forwards the click proxy, invalidation and lifecycle owner to it.
   */
  @NonNull
  public final LayoutPersonalInfoBinding blockPersonalInfo;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView publishButton;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final SmartTabLayout smartTabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final View viewMask;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The subclass reads this at click time and pushes it into the blockPersonalInfo include; it may be
   * null, and then the clicks do nothing.
   */
  @Bindable
  public PersonalHomeFragment.ClickProxy mClickProxy;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the subclass passes 1,
   * for blockPersonalInfo.
   */
  public FragmentPersonalHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, LayoutPersonalInfoBinding blockPersonalInfo,
      CollapsingToolbarLayout collapsingToolbarLayout, ImageView imgBg,
      ImageView backImage, ImageView publishButton, LinearLayout emptyLayout,
      ShadowLayout shadowLayout, SmartTabLayout smartTabLayout, Toolbar toolbar, TextView toolbarTitle,
      TextView tvNote, View viewMask, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.blockPersonalInfo = blockPersonalInfo;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.imgBg = imgBg;
    this.backImage = backImage;
    this.publishButton = publishButton;
    this.emptyLayout = emptyLayout;
    this.shadowLayout = shadowLayout;
    this.smartTabLayout = smartTabLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvNote = tvNote;
    this.viewMask = viewMask;
    this.viewPager = viewPager;
  }

  /**
   * The implementation stores the proxy, marks it dirty and requests a rebind, so the include
   * receives the new proxy at the next executeBindings.
   */
  public abstract void setClickProxy(@Nullable PersonalHomeFragment.ClickProxy clickProxy);

  @Nullable
  public PersonalHomeFragment.ClickProxy getClickProxy() {
    return mClickProxy;
  }
}
