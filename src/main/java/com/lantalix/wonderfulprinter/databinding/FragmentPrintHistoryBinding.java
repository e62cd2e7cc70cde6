/*
 * Holds the four views of the print-history layout, each found by id and passed in by the
 * generated subclass: title bar, indicator, divider line and pager. The layout has no bound
 * variables.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.ViewPagerSlide;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentPrintHistoryBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final ViewPagerSlide viewPager;

  public FragmentPrintHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, MagicIndicator magicIndicator, CommonTitleBar titleBar, ViewPagerSlide viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.magicIndicator = magicIndicator;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }
}
