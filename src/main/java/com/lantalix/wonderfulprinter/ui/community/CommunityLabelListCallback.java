/*
 * Feeds a successful response, as a List, into CommunityLabelDetailListViewModel.onLoadMoreResult
 * for the stored view model, deferring server and network errors to CallbackDefaults with this
 * callback.
 */
package com.lantalix.wonderfulprinter.ui.community;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import java.util.List;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class CommunityLabelListCallback implements ResponseCallback {

  public final CommunityLabelDetailListViewModel viewModel;

  public CommunityLabelListCallback(CommunityLabelDetailListViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void callback(Object it) {
    // Raw cast: only the List type is checked, so wrong element types surface later, not here.
    CommunityLabelDetailListViewModel.onLoadMoreResult(this.viewModel, (List) it);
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
