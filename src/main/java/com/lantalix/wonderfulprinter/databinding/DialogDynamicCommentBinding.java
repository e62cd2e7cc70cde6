/*
 * Holds final references to the eleven views of a dialog with a text entry field: one EditText,
 * five image views, one RelativeLayout, three text views and one plain view. The field names do
 * not follow their types: tvCancel and tvSend are ImageViews, and ivAtUser is a TextView. A
 * subclass passes every view to the constructor, which initializes ViewDataBinding and then stores
 * each view once.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogDynamicCommentBinding extends ViewDataBinding {
  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivAddPicture;

  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final ImageView tvSend;

  @NonNull
  public final ImageView ivDeletePicture;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final RelativeLayout listBlock;

  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final TextView tvWordCount;

  @NonNull
  public final TextView ivAtUser;

  @NonNull
  public final View topLineView;

  /**
   * The five ImageView parameters and the three TextView parameters are told apart only by their
   * position, so a swap compiles but stores a view in the wrong field.
   */
  public DialogDynamicCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etComment, ImageView ivAddPicture, ImageView tvCancel,
      ImageView tvSend, ImageView ivDeletePicture, ImageView ivPicture, RelativeLayout listBlock,
      TextView commentCountText, TextView tvWordCount, TextView ivAtUser, View topLineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etComment = etComment;
    this.ivAddPicture = ivAddPicture;
    this.tvCancel = tvCancel;
    this.tvSend = tvSend;
    this.ivDeletePicture = ivDeletePicture;
    this.ivPicture = ivPicture;
    this.listBlock = listBlock;
    this.commentCountText = commentCountText;
    this.tvWordCount = tvWordCount;
    this.ivAtUser = ivAtUser;
    this.topLineView = topLineView;
  }
}
