/*
 * Declares the base binding for a collapsing-toolbar layout. It holds eighteen final references,
 * seventeen views plus a nested PersonalHomeContentBinding, all assigned once in the constructor,
 * and three @Bindable variables. A concrete subclass passes the mapped views by position and
 * implements the three abstract setters.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lihang.ShadowLayout;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.widget.CircleBorderImageView;

public abstract class PersonalHomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final CircleBorderImageView avatarImage;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final ImageView genderIcon;

  /**
   * A nested binding rather than a view, so the list and the refresh layout are reached as
   * contentBinding.recyclerView and contentBinding.refreshLayout.
   */
  @NonNull
  public final PersonalHomeContentBinding contentBinding;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView fansText;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final TextView signatureText;

  @NonNull
  public final TextView titleText;

  @Bindable
  public DebouncedClickListener mUserInfo;

  /**
   * Both flags are boxed Booleans, so each may be null as well as true or false.
   */
  @Bindable
  public Boolean mIsVip;

  @Bindable
  public Boolean mIsLogin;

  /**
   * Parameters are matched by position. Seven are TextView and four are ImageView, so swapping two
   * of the same type compiles but assigns the wrong views to the fields.
   */
  public PersonalHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootContainer, AppBarLayout appBarLayout, ShadowLayout shadowLayout,
      CircleBorderImageView avatarImage, ImageView settingIcon, ImageView messageIcon,
      ImageView vipIcon, ImageView genderIcon, PersonalHomeContentBinding contentBinding,
      CollapsingToolbarLayout collapsingToolbar, Toolbar toolbar, TextView nameText,
      TextView idText, TextView followText, TextView fansText, TextView likeText,
      TextView signatureText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootContainer = rootContainer;
    this.appBarLayout = appBarLayout;
    this.shadowLayout = shadowLayout;
    this.avatarImage = avatarImage;
    this.settingIcon = settingIcon;
    this.messageIcon = messageIcon;
    this.vipIcon = vipIcon;
    this.genderIcon = genderIcon;
    this.contentBinding = contentBinding;
    this.collapsingToolbar = collapsingToolbar;
    this.toolbar = toolbar;
    this.nameText = nameText;
    this.idText = idText;
    this.followText = followText;
    this.fansText = fansText;
    this.likeText = likeText;
    this.signatureText = signatureText;
    this.titleText = titleText;
  }

  public abstract void setClickListener(@Nullable DebouncedClickListener UserInfo);

  public abstract void setIsVip(@Nullable Boolean IsVip);

  public abstract void setIsSelf(@Nullable Boolean IsLogin);
}
