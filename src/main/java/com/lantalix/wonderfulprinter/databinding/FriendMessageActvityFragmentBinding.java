/*
 * Declares the friend-message screen's views as final fields, plus two bindable variables: a click
 * handler and a view model. A subclass finds each view, passes them to the constructor in its
 * fixed parameter order and implements setViewClick. The view fields never change after
 * construction. The two variables are replaced through setters and read during binding or when a
 * control is clicked.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.wonderfulprinter.ui.conveypaper.FriendMessageActvityFragment;
import com.lantalix.wonderfulprinter.ui.conveypaper.FriendMessageActvityViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FriendMessageActvityFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomContainer;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final EditText editTextContent;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView materialImage;

  @NonNull
  public final ImageView aircraftImage;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final ImageView selectPictureButton;

  @NonNull
  public final ImageView conveyButton;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ImageView reportButton;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout sendLayout;

  @NonNull
  public final RelativeLayout paperContent;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView bannedText;

  @NonNull
  public final TextView fromNameText;

  @NonNull
  public final ImageView sendButton;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView toNameText;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final LinearLayout titleLeftArea;

  @NonNull
  public final ImageView titleLeftButton;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView reportText;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  /**
   * The subclass reads this when a control is clicked, not during binding, so while it is null a
   * click does nothing instead of failing.
   */
  @Bindable
  public FriendMessageActvityFragment.ViewClick mViewClick;

  /**
   * The subclass observes its isMutualFollow LiveData to show or hide the convey control; a null
   * model counts as false.
   */
  @Bindable
  public FriendMessageActvityViewModel mViewModel;

  /**
   * Argument order is the contract with the subclass, which must pass each view in exactly this
   * position. Many parameters share a type, such as the ImageView ones, so swapping two would
   * still compile but bind the wrong view. _localFieldCount is the number of observables the
   * subclass watches.
   */
  public FriendMessageActvityFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bottomContainer, LinearLayout contentContainer,
      EditText editTextContent, RelativeLayout rootLayout, ImageView materialImage,
      ImageView aircraftImage, ImageView contentImage, ImageView selectPictureButton,
      ImageView conveyButton, ImageView topImage, ImageView reportButton, LinearLayout emptyLayout,
      LinearLayout sendLayout, RelativeLayout paperContent, RecyclerView messageList,
      SmartRefreshLayout refreshLayout, TextView bannedText, TextView fromNameText,
      ImageView sendButton, TextView timeText, TextView toNameText, RelativeLayout titleBar,
      LinearLayout titleLeftArea, ImageView titleLeftButton, TextView noteText,
      TextView reportText, TextView followText, TextView titleText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.contentContainer = contentContainer;
    this.editTextContent = editTextContent;
    this.rootLayout = rootLayout;
    this.materialImage = materialImage;
    this.aircraftImage = aircraftImage;
    this.contentImage = contentImage;
    this.selectPictureButton = selectPictureButton;
    this.conveyButton = conveyButton;
    this.topImage = topImage;
    this.reportButton = reportButton;
    this.emptyLayout = emptyLayout;
    this.sendLayout = sendLayout;
    this.paperContent = paperContent;
    this.messageList = messageList;
    this.refreshLayout = refreshLayout;
    this.bannedText = bannedText;
    this.fromNameText = fromNameText;
    this.sendButton = sendButton;
    this.timeText = timeText;
    this.toNameText = toNameText;
    this.titleBar = titleBar;
    this.titleLeftArea = titleLeftArea;
    this.titleLeftButton = titleLeftButton;
    this.noteText = noteText;
    this.reportText = reportText;
    this.followText = followText;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  /**
   * Only the click-handler setter is abstract here; the view-model setter is declared by the
   * subclass alone.
   */
  public abstract void setViewClick(@Nullable FriendMessageActvityFragment.ViewClick viewClick);
}
