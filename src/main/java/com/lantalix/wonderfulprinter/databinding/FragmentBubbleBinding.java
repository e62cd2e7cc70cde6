/*
 * Abstract holder for the bubble fragment's TabLayout and ViewPager, plus a bindable
 * BubbleViewModel field that the subclass sets. The constructor passes root and local field count
 * up and assigns both views once.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lantalix.wonderfulprinter.ui.editpaper.BubbleViewModel;

public abstract class FragmentBubbleBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  public BubbleViewModel viewModel;

  public FragmentBubbleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
