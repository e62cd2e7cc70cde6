/*
 * Passes a successful response as a List to DynamicDetailViewModel.onLikeCommentsLoaded together
 * with the stored view model, leaving server and network errors to CallbackDefaults.
 */
package com.lantalix.wonderfulprinter.ui.community;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import java.util.List;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class DynamicDetailItemsCallback implements ResponseCallback {

  public final DynamicDetailViewModel viewModel;

  public DynamicDetailItemsCallback(DynamicDetailViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void callback(Object it) {
    // A non-List result throws ClassCastException here, and element types are not checked.
    DynamicDetailViewModel.onLikeCommentsLoaded(this.viewModel, (List) it);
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
