/*
 * Holds a Runnable across a request and, on success, passes it with the raw result to
 * DynamicDetailViewModel.onCommentLiked; errors defer to CallbackDefaults.
 */
package com.lantalix.wonderfulprinter.ui.community;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class DynamicDetailRunnableCallback implements ResponseCallback {

  public final Runnable runnable;

  public DynamicDetailRunnableCallback(Runnable runnable) {
    this.runnable = runnable;
  }

  @Override
  public final void callback(Object it) {
    // The runnable is not run here; running it is left to the view model.
    DynamicDetailViewModel.onCommentLiked(this.runnable, it);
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
