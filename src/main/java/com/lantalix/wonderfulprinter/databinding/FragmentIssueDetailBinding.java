/*
 * Declares the typed view references for the issue-detail layout. A generated subclass fills them
 * from the bindings array it maps from the inflated root, and callers reach views through these
 * final fields instead of looking them up by id. The layout holds four CommonWebView instances, a
 * material scroll view, a question list, a font-size block with seek bar and icons, a title bar,
 * and collect and feedback texts. viewModel is the one data variable, and it is set through the
 * subclass.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.CommonWebView;
import com.lantalix.wonderfulprinter.widget.SpringScrollView;
import com.lantalix.wonderfulprinter.widget.seekbar.CustomSeekBar;

/**
 * Abstract, so that only the generated implementation decides which slot feeds each field and how
 * variables are set.
 */
public abstract class FragmentIssueDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView biggerFontIcon;

  @NonNull
  public final CommonWebView commonWebView;

  @NonNull
  public final CommonWebView commonWebViewMaterial;

  @NonNull
  public final CommonWebView commonWebViewQuestion;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RelativeLayout questionContainer;

  @NonNull
  public final TextView fontSizeText;

  @NonNull
  public final RelativeLayout fontSizeBlock;

  @NonNull
  public final ImageView halfCircleImage;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView questionRecyclerView;

  @NonNull
  public final TextView resetText;

  @NonNull
  public final SpringScrollView materialScrollView;

  @NonNull
  public final CustomSeekBar fontSizeSeekBar;

  @NonNull
  public final ImageView smallerFontIcon;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView collectText;

  @NonNull
  public final TextView feedbackText;

  @NonNull
  public final CommonWebView webViewForCollect;

  @Bindable
  public BaseViewModel viewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and the superclass
   * uses it to size its observer storage. Every view argument is stored as given with no null
   * check, so the caller must pass views that match the layout.
   */
  public FragmentIssueDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView biggerFontIcon, CommonWebView commonWebView,
      CommonWebView commonWebViewMaterial, CommonWebView commonWebViewQuestion,
      CoordinatorLayout coordinatorLayout, View divider, FrameLayout flContainer,
      RelativeLayout questionContainer, TextView fontSizeText, RelativeLayout fontSizeBlock,
      ImageView halfCircleImage, ImageView leftImage, ImageView rightImage,
      LinearLayout contentLayout, RecyclerView questionRecyclerView, TextView resetText,
      SpringScrollView materialScrollView, CustomSeekBar fontSizeSeekBar,
      ImageView smallerFontIcon, CommonTitleBar titleBar, TextView collectText,
      TextView feedbackText, CommonWebView webViewForCollect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.biggerFontIcon = biggerFontIcon;
    this.commonWebView = commonWebView;
    this.commonWebViewMaterial = commonWebViewMaterial;
    this.commonWebViewQuestion = commonWebViewQuestion;
    this.coordinatorLayout = coordinatorLayout;
    this.divider = divider;
    this.flContainer = flContainer;
    this.questionContainer = questionContainer;
    this.fontSizeText = fontSizeText;
    this.fontSizeBlock = fontSizeBlock;
    this.halfCircleImage = halfCircleImage;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.contentLayout = contentLayout;
    this.questionRecyclerView = questionRecyclerView;
    this.resetText = resetText;
    this.materialScrollView = materialScrollView;
    this.fontSizeSeekBar = fontSizeSeekBar;
    this.smallerFontIcon = smallerFontIcon;
    this.titleBar = titleBar;
    this.collectText = collectText;
    this.feedbackText = feedbackText;
    this.webViewForCollect = webViewForCollect;
  }
}
