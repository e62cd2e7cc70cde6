/*
 * Declares the views of the discovery screen: the ranking button, the search and publish buttons,
 * a SmartTabLayout and a ViewPager. It also declares a bindable FoundViewModel field. All views
 * are final and come from the mapped array that the subclass passes in.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.lantalix.wonderfulprinter.ui.community.FoundViewModel;

public abstract class FoundFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView rankingButton;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final ImageView publishButton;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Set only through setViewModel in the subclass and may be null. No view in this layout binds to
   * it.
   */
  @Bindable
  public FoundViewModel mViewModel;

  public FoundFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rankingButton, ImageView searchButton, ImageView publishButton,
      SmartTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankingButton = rankingButton;
    this.searchButton = searchButton;
    this.publishButton = publishButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
