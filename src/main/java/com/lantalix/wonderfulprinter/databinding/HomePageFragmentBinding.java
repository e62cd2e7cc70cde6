/*
 * Declares the home page's views as final fields, plus two bindable variables: a HomePageViewModel
 * and a DebouncedClickListener. A subclass finds each view, passes them to the constructor in its
 * fixed order and implements setClickHandler; this class only stores the references. The view
 * fields never change once set, while the two variables can be replaced after construction.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.ui.homepage.HomePageViewModel;

public abstract class HomePageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ShadowLayout shadowCard;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ShadowLayout shadowButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final ShadowLayout shadowPanel;

  @NonNull
  public final ShadowLayout shadowFooter;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final FrameLayout footerFrame;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView extraText2;

  /**
   * Starts null and stays null until something assigns it; unlike the view fields, it may change
   * after construction.
   */
  @Bindable
  public HomePageViewModel mViewModel;

  /**
   * Also starts null; setClickHandler is the abstract way to replace it.
   */
  @Bindable
  public DebouncedClickListener mClickHandler;

  /**
   * Each argument goes into the field of the same name, so a subclass must pass views in exactly
   * this order. Several parameters share a type, for instance four ShadowLayout and many TextView,
   * so a misplaced argument still compiles and binds the wrong view. _localFieldCount goes to the
   * base class as the number of observables the subclass watches.
   */
  public HomePageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, ShadowLayout shadowCard, TextView nameText, LinearLayout infoLayout,
      RoundedImageView avatarImage, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon,
      ImageView fourthIcon, TextView labelText, NestedScrollView scrollView, TextView valueText,
      ShadowLayout shadowButton, TextView countText, TextView subtitleText, TextView noteText,
      ShadowLayout shadowPanel, ShadowLayout shadowFooter, TextView priceText, TextView amountText,
      TextView dateText, TextView statusText, FrameLayout footerFrame, View dividerView,
      TextView extraText, TextView extraText2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.shadowCard = shadowCard;
    this.nameText = nameText;
    this.infoLayout = infoLayout;
    this.avatarImage = avatarImage;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.labelText = labelText;
    this.scrollView = scrollView;
    this.valueText = valueText;
    this.shadowButton = shadowButton;
    this.countText = countText;
    this.subtitleText = subtitleText;
    this.noteText = noteText;
    this.shadowPanel = shadowPanel;
    this.shadowFooter = shadowFooter;
    this.priceText = priceText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.footerFrame = footerFrame;
    this.dividerView = dividerView;
    this.extraText = extraText;
    this.extraText2 = extraText2;
  }

  /**
   * Only the click-handler setter is abstract; no view-model setter is declared here.
   */
  public abstract void setClickHandler(@Nullable DebouncedClickListener DebouncedClickListener);
}
