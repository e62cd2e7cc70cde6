/*
 * Holds a Runnable across a request and, on success, hands it with the raw result to
 * CommunityLabelDetailListViewModel.onLikeCommentResult; errors defer to CallbackDefaults.
 */
package com.lantalix.wonderfulprinter.ui.community;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class CommunityLabelRunnableCallback implements ResponseCallback {

  public final Runnable runnable;

  public CommunityLabelRunnableCallback(Runnable runnable) {
    this.runnable = runnable;
  }

  @Override
  public final void callback(Object it) {
    // The runnable is not run here; that choice belongs to the view model method.
    CommunityLabelDetailListViewModel.onLikeCommentResult(this.runnable, it);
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
