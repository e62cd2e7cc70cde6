/*
 * Declares thirty bound views, including four included layout bindings, container views, tab
 * images, function rows, a RecyclerView and a run of text tabs, each final and set once through
 * the constructor. Five bindable fields hold an EditPaperBottomViewModel and four click listeners
 * for a subclass to read. The setters for three of those listeners are abstract, so the subclass
 * provides them.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.ui.editpaper.EditPaperBottomViewModel;
import com.lantalix.wonderfulprinter.ui.editpaper.MakeTagBottomFragment;

public abstract class FragmentMakeTagBottomBinding extends ViewDataBinding {
  /**
   * The included layouts are held as their own binding objects rather than as plain views, so
   * their inner views are reached through these objects.
   */
  @NonNull
  public final LayoutEditPaperBubbleBinding bubbleLayout;

  @NonNull
  public final LayoutEditPaperEmojiBinding emojiLayout;

  @NonNull
  public final LayoutMakeTagTextBinding textLayout;

  @NonNull
  public final LayoutMakeTagQrcodeBinding qrcodeLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * maskView and view2 are typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final EditText editText;


  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout panelFrame;

  @NonNull
  public final ImageView imgBubble;

  @NonNull
  public final ImageView imgEmoji;

  @NonNull
  public final ImageView imgText;

  @NonNull
  public final ImageView imgQr;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final LinearLayout llFunction1;

  @NonNull
  public final LinearLayout llFunction2;

  @NonNull
  public final LinearLayout layoutTabText;

  @NonNull
  public final LinearLayout llFunction4;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewBulletBox;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView tvTabBoxBold;

  @NonNull
  public final TextView tvTabClear;

  @NonNull
  public final TextView tvTabText;

  @NonNull
  public final TextView textViewIdioms;

  @NonNull
  public final TextView tvTabTextBold;

  @NonNull
  public final TextView textViewTag;

  @NonNull
  public final TextView textViewVowelBox;

  @NonNull
  public final View view2;

  /**
   * The constructor does not set this or any other bindable field, so each stays null until it is
   * assigned.
   */
  @Bindable
  public EditPaperBottomViewModel mViewModel;

  @Bindable
  public MakeTagBottomFragment.FontStyleClickListener mFontStyleClickListener;

  @Bindable
  public MakeTagBottomFragment.BottomFuncClickListener mBottomFuncClickListener;

  @Bindable
  public MakeTagBottomFragment.QRCodeClickListener mQrCodeClickListener;

  /**
   * This is the shared DebouncedClickListener rather than a MakeTagBottomFragment nested listener,
   * and this class declares no abstract setter for it.
   */
  @Bindable
  public DebouncedClickListener mDebouncedClickListener;

  /**
   * The parameters follow the field order, so each argument goes to the field of the same name;
   * nine TextView parameters sit in a row, so swapping two of them compiles silently and binds the
   * wrong view.
   */
  public FragmentMakeTagBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutEditPaperBubbleBinding bubbleLayout, LayoutEditPaperEmojiBinding emojiLayout,
      LayoutMakeTagTextBinding textLayout, LayoutMakeTagQrcodeBinding qrcodeLayout,
      ConstraintLayout constraintLayout, CoordinatorLayout coordinatorLayout, View maskView,
      EditText editText, FrameLayout contentFrame, FrameLayout panelFrame, ImageView imgBubble,
      ImageView imgEmoji, ImageView imgText, ImageView imgQr, ImageView closeImg,
      LinearLayout llFunction1, LinearLayout llFunction2, LinearLayout layoutTabText,
      LinearLayout llFunction4, RecyclerView recyclerView, TextView textViewBulletBox,
      TextView textViewTitle, TextView tvTabBoxBold, TextView tvTabClear, TextView tvTabText,
      TextView textViewIdioms, TextView tvTabTextBold, TextView textViewTag,
      TextView textViewVowelBox, View view2) {
    // _localFieldCount is passed to ViewDataBinding as the number of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bubbleLayout = bubbleLayout;
    this.emojiLayout = emojiLayout;
    this.textLayout = textLayout;
    this.qrcodeLayout = qrcodeLayout;
    this.constraintLayout = constraintLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.maskView = maskView;
    this.editText = editText;
    this.contentFrame = contentFrame;
    this.panelFrame = panelFrame;
    this.imgBubble = imgBubble;
    this.imgEmoji = imgEmoji;
    this.imgText = imgText;
    this.imgQr = imgQr;
    this.closeImg = closeImg;
    this.llFunction1 = llFunction1;
    this.llFunction2 = llFunction2;
    this.layoutTabText = layoutTabText;
    this.llFunction4 = llFunction4;
    this.recyclerView = recyclerView;
    this.textViewBulletBox = textViewBulletBox;
    this.textViewTitle = textViewTitle;
    this.tvTabBoxBold = tvTabBoxBold;
    this.tvTabClear = tvTabClear;
    this.tvTabText = tvTabText;
    this.textViewIdioms = textViewIdioms;
    this.tvTabTextBold = tvTabTextBold;
    this.textViewTag = textViewTag;
    this.textViewVowelBox = textViewVowelBox;
    this.view2 = view2;
  }

  /**
   * The subclass implements this, and the listener may be null.
   */
  public abstract void setFontStyleClickListener(@Nullable MakeTagBottomFragment.FontStyleClickListener fontStyleClickListener);

  /**
   * The subclass implements this, and the listener may be null.
   */
  public abstract void setBottomFuncClickListener(@Nullable MakeTagBottomFragment.BottomFuncClickListener bottomFuncClickListener);

  /**
   * The subclass implements this, and the listener may be null.
   */
  public abstract void setQrCodeClickListener(@Nullable MakeTagBottomFragment.QRCodeClickListener qrCodeClickListener);
}
