/*
 * Holds typed, non-null references to fourteen views of one layout so that calling code can reach
 * them directly. A subclass locates the views and hands them to the constructor, which only stores
 * them.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.wonderfulprinter.widget.MaxHeightRecyclerView;

public abstract class FragmentEditPaperSelectPictureBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final FrameLayout photoFolderBlock;

  /**
   * The folder list is the only field typed as MaxHeightRecyclerView; the picture list and the
   * selected-pictures list are plain RecyclerViews.
   */
  @NonNull
  public final MaxHeightRecyclerView photoFolderRecycler;

  @NonNull
  public final RecyclerView pictureRecycler;

  @NonNull
  public final RecyclerView selectedPicturesRecycler;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView selectCountText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout titleBar;

  /**
   * hideFolderView and hideFolderTwoView are plain Views. The subclass fills them from the
   * view_hide_folder and view_hide_folder_two ids.
   */
  @NonNull
  public final View hideFolderView;

  @NonNull
  public final View hideFolderTwoView;

  @NonNull
  public final View lineBottomView;

  /**
   * Parameters come in a different order from the field declarations, so a subclass must pass the
   * views by position in this list. _localFieldCount tells ViewDataBinding how many observable
   * fields are watched, and the subclass passes 0.
   */
  public FragmentEditPaperSelectPictureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomContainer, ImageView arrowImage,
      ImageView backImage, FrameLayout photoFolderBlock, MaxHeightRecyclerView photoFolderRecycler,
      RecyclerView pictureRecycler, RecyclerView selectedPicturesRecycler,
      TextView confirmText, TextView selectCountText, TextView titleText, RelativeLayout titleBar,
      View hideFolderView, View hideFolderTwoView, View lineBottomView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.arrowImage = arrowImage;
    this.backImage = backImage;
    this.photoFolderBlock = photoFolderBlock;
    this.photoFolderRecycler = photoFolderRecycler;
    this.pictureRecycler = pictureRecycler;
    this.selectedPicturesRecycler = selectedPicturesRecycler;
    this.confirmText = confirmText;
    this.selectCountText = selectCountText;
    this.titleText = titleText;
    this.titleBar = titleBar;
    this.hideFolderView = hideFolderView;
    this.hideFolderTwoView = hideFolderTwoView;
    this.lineBottomView = lineBottomView;
  }
}
