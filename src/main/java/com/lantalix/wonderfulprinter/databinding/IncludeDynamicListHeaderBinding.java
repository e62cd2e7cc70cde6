package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.widget.BadgeView;
import com.lantalix.wonderfulprinter.widget.CircleBorderImageView;

/**
 * View holder for the dynamic list header. Each view field is set once in the constructor and
 * never reassigned.
 */
public abstract class IncludeDynamicListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final CircleBorderImageView avatarView;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final BadgeView badgeWithoutTime;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final ImageView levelWithoutTimeIcon;

  @NonNull
  public final ImageView topMarkIcon;

  @NonNull
  public final ImageView officialLogo;

  @NonNull
  public final TextView browseCountText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The base type has no setter for this field, so callers holding the base type can only set it
   * through setVariable, which the implementation routes to setPinned.
   */
  @Bindable
  public Boolean mPinned;

  @Bindable
  public String mTitle;

  @Bindable
  public String mSubtitle;

  /**
   * Parameter order must match the array slots the implementation passes in; a mismatch casts a
   * view to the wrong type.
   */
  public IncludeDynamicListHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView moreIcon, CircleBorderImageView avatarView,
      ImageView badgeIcon, BadgeView badgeWithoutTime, ImageView levelIcon,
      ImageView levelWithoutTimeIcon, ImageView topMarkIcon, ImageView officialLogo,
      TextView browseCountText, TextView timeText, TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreIcon = moreIcon;
    this.avatarView = avatarView;
    this.badgeIcon = badgeIcon;
    this.badgeWithoutTime = badgeWithoutTime;
    this.levelIcon = levelIcon;
    this.levelWithoutTimeIcon = levelWithoutTimeIcon;
    this.topMarkIcon = topMarkIcon;
    this.officialLogo = officialLogo;
    this.browseCountText = browseCountText;
    this.timeText = timeText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);
}
