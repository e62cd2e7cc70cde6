/*
 * Abstract base for the text page chooser layout. It stores the views handed in by the subclass in
 * final fields and declares two bindable values: the selected page and a TxtViewModel.
 * setSelectedPage is left to the subclass. getSelectedPage returns the stored field as it is,
 * including null.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.ui.printdoc.txt.TxtViewModel;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.CustomViewPager;
import com.lantalix.wonderfulprinter.widget.LantalixSelectMultiPaperWidthView;

public abstract class FragmentTxtChoosePageBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LantalixSelectMultiPaperWidthView paperWidthView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * A boxed Integer, so null means no page has been stored.
   */
  @Bindable
  public Integer mSelectedPage;

  /**
   * No setter is declared here, so it is set through the subclass.
   */
  @Bindable
  public TxtViewModel mViewModel;

  public FragmentTxtChoosePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, FrameLayout frameLayout, LantalixSelectMultiPaperWidthView paperWidthView,
      ImageView leftImage, ImageView rightImage, CommonTitleBar titleBar,
      CustomViewPager viewPager) {
    // _localFieldCount sizes the superclass's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.frameLayout = frameLayout;
    this.paperWidthView = paperWidthView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  public abstract void setSelectedPage(@Nullable Integer selectedPage);

  @Nullable
  public Integer getSelectedPage() {
    return mSelectedPage;
  }

}
