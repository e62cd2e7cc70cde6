/*
 * Holds typed references to the views of a list-entry header and the three values bound to them,
 * as the base type for IncludeDynamicListHeaderBindingImpl. The subclass constructor resolves each
 * view from its mapped bindings array and passes it here, and the fields never change after that.
 * Callers set values through setNickname, setCreateTime or setVariable. On its next binding pass
 * the subclass copies those values into the text views and into the time view's visibility.
 */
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

public abstract class IncludeDynamicListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headerExtraView;

  @NonNull
  public final CircleBorderImageView avatarView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final BadgeView badgeWithoutTime;

  @NonNull
  public final ImageView levelImage;

  @NonNull
  public final ImageView levelWithoutTimeIcon;

  @NonNull
  public final ImageView topMarkIcon;

  @NonNull
  public final ImageView officialTag;

  @NonNull
  public final TextView browseCountText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView nicknameView;
  @NonNull
  public final TextView followButton;

  /**
   * May be null. The subclass unboxes null as false, so a null value leaves the time text visible.
   */
  @Bindable
  public Boolean mPinned;

  @Bindable
  public String mTitle;

  @Bindable
  public String mSubtitle;

  /**
   * The view arguments must come in this order, because the subclass fills each one from a fixed
   * index of its mapped bindings array.
   */
  public IncludeDynamicListHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView headerExtraView, CircleBorderImageView avatarView,
      ImageView badgeImage, BadgeView badgeWithoutTime, ImageView levelImage,
      ImageView levelWithoutTimeIcon, ImageView topMarkIcon, ImageView officialTag,
      TextView browseCountText, TextView timeText, TextView subtitleText, TextView nicknameView,
      TextView followButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerExtraView = headerExtraView;
    this.avatarView = avatarView;
    this.badgeImage = badgeImage;
    this.badgeWithoutTime = badgeWithoutTime;
    this.levelImage = levelImage;
    this.levelWithoutTimeIcon = levelWithoutTimeIcon;
    this.topMarkIcon = topMarkIcon;
    this.officialTag = officialTag;
    this.browseCountText = browseCountText;
    this.timeText = timeText;
    this.subtitleText = subtitleText;
    this.nicknameView = nicknameView;
    this.followButton = followButton;
  }

  /**
   * The subclass stores this value in mTitle and writes it to nicknameView.
   */
  public abstract void setNickname(@Nullable String title);

  /**
   * The subclass stores this value in mSubtitle and writes it to subtitleText.
   */
  public abstract void setCreateTime(@Nullable String subtitle);
}
