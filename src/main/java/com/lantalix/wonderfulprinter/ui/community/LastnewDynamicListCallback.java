/*
 * Sends a successful response, cast to List, to LastnewDynamicViewModel.refreshListResult for the
 * view model bound at construction; failures are delegated to CallbackDefaults.
 */
package com.lantalix.wonderfulprinter.ui.community;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import java.util.List;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class LastnewDynamicListCallback implements ResponseCallback {

  public final LastnewDynamicViewModel viewModel;

  public LastnewDynamicListCallback(LastnewDynamicViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void callback(Object it) {
    // Only the List type is checked here; a non-List result throws ClassCastException, while null
    // passes.
    LastnewDynamicViewModel.refreshListResult(this.viewModel, (List) it);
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
