package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the dynamic comment dialog. Every field is final and must be supplied by the
 * subclass constructor. The root view is not among them.
 */
public abstract class DialogDynamicCommentBinding extends ViewDataBinding {
  @NonNull
  public final EditText editTextComment;

  @NonNull
  public final ImageView addPictureView;

  @NonNull
  public final ImageView cancelView;

  @NonNull
  public final ImageView commentView;

  @NonNull
  public final ImageView deleteView;

  @NonNull
  public final ImageView pictureView;

  @NonNull
  public final RelativeLayout listBlock;

  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final TextView textCountText;

  @NonNull
  public final TextView atText;

  @NonNull
  public final View topLineView;

  /**
   * Parameters group the views by type: EditText, then ImageViews, RelativeLayout, TextViews and
   * the line view. Subclass calls must keep this order.
   */
  public DialogDynamicCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editTextComment, ImageView addPictureView, ImageView cancelView,
      ImageView commentView, ImageView deleteView, ImageView pictureView, RelativeLayout listBlock,
      TextView commentCountText, TextView textCountText, TextView atText, View topLineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextComment = editTextComment;
    this.addPictureView = addPictureView;
    this.cancelView = cancelView;
    this.commentView = commentView;
    this.deleteView = deleteView;
    this.pictureView = pictureView;
    this.listBlock = listBlock;
    this.commentCountText = commentCountText;
    this.textCountText = textCountText;
    this.atText = atText;
    this.topLineView = topLineView;
  }
}
