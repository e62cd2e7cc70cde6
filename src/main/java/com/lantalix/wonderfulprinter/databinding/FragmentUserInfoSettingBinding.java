/*
 * Declares the views of a settings form along with three bindable variables: a view model, a
 * debounced click handler and a visibility flag. The views include eight setting rows, avatar and
 * cover images, text fields, a title bar and a shadow container. A subclass resolves each view by
 * slot and reacts to the two abstract setters. The view model has no abstract setter here.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.ui.usercenter.UserInfoSettingViewModel;
import com.lantalix.wonderfulprinter.widget.CircleBorderImageView;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.CustomRoundAngleImageView;

public abstract class FragmentUserInfoSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout settingRowA;

  @NonNull
  public final LinearLayout settingRowB;

  @NonNull
  public final LinearLayout settingRowC;

  @NonNull
  public final LinearLayout settingRowD;

  @NonNull
  public final CircleBorderImageView avatar;

  @NonNull
  public final ImageView avatarFrame;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final CustomRoundAngleImageView coverImage;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final LinearLayout settingRowE;

  @NonNull
  public final LinearLayout settingRowF;

  @NonNull
  public final LinearLayout settingRowG;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final LinearLayout settingRowH;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView sexText;

  @NonNull
  public final TextView signatureText;

  @NonNull
  public final LinearLayout identityGroup;

  @NonNull
  public final LinearLayout accountInfoLayout;

  @NonNull
  public final TextView identityText;

  /**
   * The subclass stores this value without requesting a rebind.
   */
  @Bindable
  public UserInfoSettingViewModel mViewModel;

  /**
   * The subclass wraps this handler in a View.OnClickListener and attaches it to the setting rows,
   * the title text and the identity group.
   */
  @Bindable
  public DebouncedClickListener mClickHandler;

  /**
   * A nullable Boolean. The subclass treats null as false, so the rows it toggles stay shown.
   */
  @Bindable
  public Boolean mVisibleFlag;

  /**
   * The parameters come in a different order from the fields, and each argument is assigned by
   * name.
   */
  public FragmentUserInfoSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout settingRowA, LinearLayout settingRowB,
      LinearLayout settingRowC, LinearLayout settingRowD, CircleBorderImageView avatar,
      ImageView avatarFrame, CustomRoundAngleImageView coverImage, LinearLayout settingRowE,
      LinearLayout settingRowF, LinearLayout settingRowG, ShadowLayout shadowLayout,
      LinearLayout settingRowH, CommonTitleBar titleBar, TextView birthdayText,
      TextView locationText, TextView nicknameText, TextView titleText, TextView sexText,
      TextView signatureText, TextView identityText, LinearLayout identityGroup,
      LinearLayout accountInfoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingRowA = settingRowA;
    this.settingRowB = settingRowB;
    this.settingRowC = settingRowC;
    this.settingRowD = settingRowD;
    this.avatar = avatar;
    this.avatarFrame = avatarFrame;
    this.coverImage = coverImage;
    this.settingRowE = settingRowE;
    this.settingRowF = settingRowF;
    this.settingRowG = settingRowG;
    this.shadowLayout = shadowLayout;
    this.settingRowH = settingRowH;
    this.titleBar = titleBar;
    this.birthdayText = birthdayText;
    this.locationText = locationText;
    this.nicknameText = nicknameText;
    this.titleText = titleText;
    this.sexText = sexText;
    this.signatureText = signatureText;
    this.identityText = identityText;
    this.identityGroup = identityGroup;
    this.accountInfoLayout = accountInfoLayout;
  }

  /**
   * Implementations set a change bit and request a rebind.
   */
  public abstract void setClickHandler(@Nullable DebouncedClickListener clickHandler);

  /**
   * Implementations set a change bit and request a rebind.
   */
  public abstract void setVisibleFlag(@Nullable Boolean visibleFlag);
}
