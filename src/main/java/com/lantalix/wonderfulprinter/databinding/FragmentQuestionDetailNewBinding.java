/*
 * Base binding for the question detail screen: it keeps final references to the header texts,
 * bottom action bar, loading and progress views, title bar and web view found in the layout, so
 * callers can reach them without lookups. It also holds two bindable values: a debounced click
 * listener and a loading flag. The listener is read through a getter, while its setter is
 * abstract, so the implementing subclass decides how a new listener reaches the views. The loading
 * flag is a public field with no accessor in this class.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.HybridWebView;
import com.lantalix.wonderfulprinter.widget.seekbar.CustomSeekBar;

public abstract class FragmentQuestionDetailNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final CustomSeekBar seekBarProgress;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final HybridWebView webView;

  @NonNull
  public final TextView btnInsertPaper;

  /**
   * Read through getQuestionDetail; only the subclass setter assigns it.
   */
  @Bindable
  protected DebouncedClickListener mQuestionDetail;

  /**
   * A nullable Boolean with no getter or setter in this class, so other code reads and writes the
   * field directly.
   */
  @Bindable
  public Boolean isLoading;

  /**
   * Each view argument is stored unchanged in the final field of the same name.
   */
  public FragmentQuestionDetailNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBack, TextView tvTitle, TextView tvSubject,
      TextView tvGrade, TextView tvDate, TextView tvPrice, TextView tvAuthor, TextView btnSearch,
      RelativeLayout layoutBottom, LinearLayout layoutContent, ProgressBar progressLoading,
      TextView tvPage, CustomSeekBar seekBarProgress, ImageView imgShare,
      CommonTitleBar titleBar, HybridWebView webView, TextView btnInsertPaper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.tvTitle = tvTitle;
    this.tvSubject = tvSubject;
    this.tvGrade = tvGrade;
    this.tvDate = tvDate;
    this.tvPrice = tvPrice;
    this.tvAuthor = tvAuthor;
    this.btnSearch = btnSearch;
    this.layoutBottom = layoutBottom;
    this.layoutContent = layoutContent;
    this.progressLoading = progressLoading;
    this.tvPage = tvPage;
    this.seekBarProgress = seekBarProgress;
    this.imgShare = imgShare;
    this.titleBar = titleBar;
    this.webView = webView;
    this.btnInsertPaper = btnInsertPaper;
  }

  @Nullable
  public DebouncedClickListener getQuestionDetail() {
    return mQuestionDetail;
  }

  /**
   * Abstract, so the implementing class can record the change and rebind.
   */
  public abstract void setQuestionDetail(@Nullable DebouncedClickListener questionDetail);
}
