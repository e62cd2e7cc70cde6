/*
 * Holds final references to the search tutorial screen's views and a @Bindable
 * SearchTutorialViewModel field. The included error-view layout is held as its binding rather than
 * as a plain view. FragmentSearchTutorialBindingImpl fills the references once, and mViewModel is
 * the only field that changes afterwards.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.wonderfulprinter.ui.homepage.search.SearchTutorialViewModel;
import com.lantalix.wonderfulprinter.widget.CommonWebView;

public abstract class FragmentSearchTutorialBinding extends ViewDataBinding {
  @NonNull
  public final CommonWebView commonWebView;

  @NonNull
  public final AppCompatEditText editTextSearch;

  /**
   * A nested binding rather than a view, and its own views are reached through it. The subclass
   * forwards the lifecycle owner, invalidation and rebinds to it.
   */
  @NonNull
  public final IncludeErrorViewBinding includeErrorView;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final RecyclerView recycleViewTutorial;

  @NonNull
  public final View viewTitleBar;

  @NonNull
  public final View viewTopLine;

  /**
   * Set through setViewModel or setVariable, and may be null.
   */
  @Bindable
  public SearchTutorialViewModel mViewModel;

  public FragmentSearchTutorialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonWebView commonWebView, AppCompatEditText editTextSearch,
      IncludeErrorViewBinding includeErrorView, AppCompatImageView imageViewBack,
      RecyclerView recycleViewTutorial, View viewTitleBar, View viewTopLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonWebView = commonWebView;
    this.editTextSearch = editTextSearch;
    this.includeErrorView = includeErrorView;
    this.imageViewBack = imageViewBack;
    this.recycleViewTutorial = recycleViewTutorial;
    this.viewTitleBar = viewTitleBar;
    this.viewTopLine = viewTopLine;
  }
}
