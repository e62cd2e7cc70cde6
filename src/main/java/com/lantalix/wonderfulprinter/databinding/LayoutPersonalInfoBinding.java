/*
 * Holds typed references to the views of a personal profile header layout, plus one bindable click
 * handler, so other code can reach each view without lookups. The subclass finds the views and
 * passes them to the constructor in a fixed parameter order. It then routes clicks from twelve of
 * those views to the handler held in mClickProxy. Every view field is final and set once during
 * construction; only mClickProxy is meant to change, through setClickProxy.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;
import com.lantalix.wonderfulprinter.ui.personalhome.PersonalHomeFragment;
import com.lantalix.wonderfulprinter.widget.CircleBorderImageView;

public abstract class LayoutPersonalInfoBinding extends ViewDataBinding {
  @NonNull
  public final CircleBorderImageView avatarView;

  @NonNull
  public final ImageView imgBadge;

  @NonNull
  public final ImageView imgLevel;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView sexIcon;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final LinearLayout idLayout;

  @NonNull
  public final LinearLayout mileageLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final SuperTextView tvCopy;

  @NonNull
  public final TextView followingLabel;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView levelLabel;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final TextView mileageText;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPersonInfo;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView printedCountText;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvSendMessage;

  @NonNull
  public final TextView titleOneValue;

  @NonNull
  public final TextView titleOneLabel;

  @NonNull
  public final TextView titleTwoText;

  @NonNull
  public final TextView titleTwoValue;

  @NonNull
  public final View marginView;

  /**
   * The subclass reads this when a click happens, not when listeners are attached, so a
   * replacement takes effect on the next click. While it is null, clicks on the wired views do
   * nothing.
   */
  @Bindable
  public PersonalHomeFragment.ClickProxy mClickProxy;

  /**
   * Arguments are matched to fields purely by position, and many neighbours share the type
   * TextView, so a reordered call would silently attach the wrong view to a name. In the subclass,
   * for example, tvName receives slot 14 of the mapped array, the slot registered for
   * R.id.tv_name, while followingLabel receives slot 12, whose clicks the subclass sends to
   * myFans. _localFieldCount is the number of observable fields the binding tracks; the subclass
   * passes 0.
   */
  public LayoutPersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleBorderImageView avatarView, ImageView imgBadge, ImageView imgLevel,
      ImageView imgMore, ImageView sexIcon, LinearLayout nameLayout, LinearLayout idLayout,
      LinearLayout mileageLayout, RelativeLayout headerLayout, SuperTextView tvCopy,
      TextView followingLabel, TextView tvFollow, TextView levelLabel, TextView tvId,
      TextView likeCountText, TextView mileageText, TextView tvName, TextView tvPersonInfo,
      TextView ageText, TextView printedCountText, TextView tvProfile, TextView tvSendMessage,
      TextView titleOneValue, TextView titleOneLabel, TextView titleTwoText, TextView titleTwoValue,
      View marginView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.imgBadge = imgBadge;
    this.imgLevel = imgLevel;
    this.imgMore = imgMore;
    this.sexIcon = sexIcon;
    this.nameLayout = nameLayout;
    this.idLayout = idLayout;
    this.mileageLayout = mileageLayout;
    this.headerLayout = headerLayout;
    this.tvCopy = tvCopy;
    this.followingLabel = followingLabel;
    this.tvFollow = tvFollow;
    this.levelLabel = levelLabel;
    this.tvId = tvId;
    this.likeCountText = likeCountText;
    this.mileageText = mileageText;
    this.tvName = tvName;
    this.tvPersonInfo = tvPersonInfo;
    this.ageText = ageText;
    this.printedCountText = printedCountText;
    this.tvProfile = tvProfile;
    this.tvSendMessage = tvSendMessage;
    this.titleOneValue = titleOneValue;
    this.titleOneLabel = titleOneLabel;
    this.titleTwoText = titleTwoText;
    this.titleTwoValue = titleTwoValue;
    this.marginView = marginView;
  }

  /**
   * Implementations store the handler and request a rebind; null is accepted and makes wired
   * clicks no-ops in the subclass.
   */
  public abstract void setClickProxy(@Nullable PersonalHomeFragment.ClickProxy clickProxy);
}
