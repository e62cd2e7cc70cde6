/*
 * Abstract holder for this layout: eight TextView references set once by the constructor, plus a
 * bindable view model slot that the subclass fills through setViewModel.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.fragment.UserCenterViewModel;

public abstract class FragmentNewUserCenterBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvMyMaterial;

  @NonNull
  public final TextView tvMyFavorite;

  @NonNull
  public final TextView tvMyMessage;

  @NonNull
  public final TextView tvMyDevice;

  @NonNull
  public final TextView tvUseTutorial;

  @NonNull
  public final TextView tvFeedback;

  @Bindable
  public UserCenterViewModel mViewModel;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding and sets how many observed fields a
   * subclass can register; the TextViews are final, so each one must be supplied here.
   */
  public FragmentNewUserCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNickname, TextView tvUserId, TextView tvMyMaterial, TextView tvMyFavorite,
      TextView tvMyMessage, TextView tvMyDevice, TextView tvUseTutorial, TextView tvFeedback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNickname = tvNickname;
    this.tvUserId = tvUserId;
    this.tvMyMaterial = tvMyMaterial;
    this.tvMyFavorite = tvMyFavorite;
    this.tvMyMessage = tvMyMessage;
    this.tvMyDevice = tvMyDevice;
    this.tvUseTutorial = tvUseTutorial;
    this.tvFeedback = tvFeedback;
  }
}
