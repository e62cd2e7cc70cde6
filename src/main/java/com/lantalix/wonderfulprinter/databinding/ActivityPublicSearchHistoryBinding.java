/*
 * Holds typed references for a screen with a CommonWebView, a clear LinearLayout, a search-result
 * RecyclerView and an included search bar whose own binding is kept as searchNew. A subclass fills
 * these once at construction.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.wonderfulprinter.widget.CommonWebView;

public abstract class ActivityPublicSearchHistoryBinding extends ViewDataBinding {
  @NonNull
  public final CommonWebView commonWebView;

  @NonNull
  public final LinearLayout llClean;

  @NonNull
  public final RecyclerView recycleViewSearch;

  /**
   * This is a nested binding for an included layout, not a View. Its views are reached through its
   * own fields, and it is also driven by the owning binding.
   */
  @NonNull
  public final ViewSearchNewBinding searchNew;

  public ActivityPublicSearchHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonWebView commonWebView, LinearLayout llClean,
      RecyclerView recycleViewSearch, ViewSearchNewBinding searchNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonWebView = commonWebView;
    this.llClean = llClean;
    this.recycleViewSearch = recycleViewSearch;
    this.searchNew = searchNew;
  }
}
