/*
 * Holds the tab strip and pager of the emoji layout plus its view-model variable. A subclass finds
 * the views and passes them to the constructor, which stores them.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lantalix.wonderfulprinter.ui.editpaper.EmojiViewModel;

public abstract class FragmentEmojiBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The subclass's setViewModel writes this field.
   */
  @Bindable
  public EmojiViewModel mEmojiViewModel;

  public FragmentEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
