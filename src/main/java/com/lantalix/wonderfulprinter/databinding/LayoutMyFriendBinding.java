/*
 * Gives typed access to a layout of two dividers, a header row, three images and four text views
 * through final fields. It declares no bindable variables, so a subclass only supplies the views
 * and callers set their content directly.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.widget.CircleBorderImageView;

public abstract class LayoutMyFriendBinding extends ViewDataBinding {
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ImageView starImage;

  @NonNull
  public final CircleBorderImageView avatarImage;

  @NonNull
  public final ImageView officialLogoImage;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView groupText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView nicknameText;


  /**
   * The subclass passes views by position. followText, groupText, idText and nicknameText share a
   * type, so swapping two of them compiles but binds the wrong views.
   */
  public LayoutMyFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerBottom, View dividerTop, ImageView starImage, CircleBorderImageView avatarImage,
      ImageView officialLogoImage, LinearLayout headerLayout, TextView followText,
      TextView groupText, TextView idText, TextView nicknameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.starImage = starImage;
    this.avatarImage = avatarImage;
    this.officialLogoImage = officialLogoImage;
    this.headerLayout = headerLayout;
    this.followText = followText;
    this.groupText = groupText;
    this.idText = idText;
    this.nicknameText = nicknameText;
  }
}
