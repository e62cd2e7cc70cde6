/*
 * Abstract binding that exposes a tab strip and a ViewPager from one fragment layout, so a caller
 * can connect the pager to the tabs. It declares no variables.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class BoliSecretHomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public BoliSecretHomeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
