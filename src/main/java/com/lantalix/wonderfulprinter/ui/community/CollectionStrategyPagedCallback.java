/*
 * Remembers which page a request asked for and, on success, passes that page number with the List
 * result to CollectionStrategyViewModel.applyLoadMoreResult; errors defer to CallbackDefaults.
 */
package com.lantalix.wonderfulprinter.ui.community;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import java.util.List;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class CollectionStrategyPagedCallback implements ResponseCallback {

  public final CollectionStrategyViewModel viewModel;

  /**
   * Captured per request, so responses arriving out of order each still report the page they were
   * sent for.
   */
  public final int page;

  public CollectionStrategyPagedCallback(CollectionStrategyViewModel viewModel, int page) {
    this.viewModel = viewModel;
    this.page = page;
  }

  @Override
  public final void callback(Object it) {
    CollectionStrategyViewModel.applyLoadMoreResult(this.viewModel, this.page, (List) it);
  }

  @Override
  public void errorCallback(ResponseError e) {
    CallbackDefaults.errorCallback(this, e);
  }

  @Override
  public void netErrorCallback() {
    CallbackDefaults.netErrorCallback(this);
  }
}
