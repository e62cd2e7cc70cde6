/*
 * Declares eleven bound views and a bindable EditPaperViewModel; the constructor stores each view
 * in a final field, and nothing in this class reads them.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.ui.editpaper.EditPaperViewModel;
import com.lantalix.wonderfulprinter.widget.ItalicEditText;
import com.lantalix.wonderfulprinter.widget.SpringScrollView;

public abstract class FragmentMakeTagBinding extends ViewDataBinding {
  @NonNull
  public final ItalicEditText etContent;

  @NonNull
  public final FrameLayout paperArea;

  /**
   * themeCenter and flSticker are adjacent FrameLayout parameters, as are the three ImageView and
   * three LinearLayout parameters, so swapping neighbors compiles silently and only the argument
   * order tells them apart.
   */
  @NonNull
  public final FrameLayout themeCenter;

  @NonNull
  public final FrameLayout flSticker;

  @NonNull
  public final ImageView themeBottom;

  @NonNull
  public final ImageView themeTop;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final LinearLayout paperContainer;

  @NonNull
  public final LinearLayout paperBackground;

  @NonNull
  public final LinearLayout touchRoot;

  @NonNull
  public final SpringScrollView paperWrapper;

  /**
   * The constructor does not set this, so it stays null until a setter assigns it; the subclass
   * setter handles variable id 116.
   */
  @Bindable
  public EditPaperViewModel mViewModel;

  /**
   * The argument named fl is stored in paperArea. Subclasses pass the views by position in this
   * order.
   */
  public FragmentMakeTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItalicEditText etContent, FrameLayout fl, FrameLayout themeCenter,
      FrameLayout flSticker, ImageView themeBottom, ImageView themeTop,
      ImageView clearButton, LinearLayout paperContainer, LinearLayout paperBackground,
      LinearLayout touchRoot, SpringScrollView paperWrapper) {
    // _localFieldCount is handed to ViewDataBinding as the number of observed fields, and the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.paperArea = fl;
    this.themeCenter = themeCenter;
    this.flSticker = flSticker;
    this.themeBottom = themeBottom;
    this.themeTop = themeTop;
    this.clearButton = clearButton;
    this.paperContainer = paperContainer;
    this.paperBackground = paperBackground;
    this.touchRoot = touchRoot;
    this.paperWrapper = paperWrapper;
  }
}
