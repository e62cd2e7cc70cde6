/*
 * Exposes typed views of a screen made of a CommonTitleBar, a MagicIndicator tab strip, a divider
 * line and a ViewPagerSlide pager. A subclass constructor assigns each view once. No bindable
 * variables are declared, so the subclass has nothing to compute.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.ViewPagerSlide;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityMyMessageBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final CommonTitleBar toolbar;

  @NonNull
  public final ViewPagerSlide viewPager;

  /**
   * The line parameter is typed as a plain View, so any view class in the layout can fill it. The
   * others must match their declared widget types or the subclass's casts fail.
   */
  public ActivityMyMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, MagicIndicator magicIndicator, CommonTitleBar toolbar, ViewPagerSlide viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.magicIndicator = magicIndicator;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }
}
