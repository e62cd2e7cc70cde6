package com.lantalix.wonderfulprinter.ui.community;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import functions.NullaryCallback;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class ChoicesDynamicListenerCallback implements ResponseCallback {

  public final NullaryCallback callback;

  /**
   * The callback is stored as given and passed to invokeLikeCommentCallback with the response;
   * this class never invokes it directly.
   */
  public ChoicesDynamicListenerCallback(NullaryCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void callback(Object it) {
    ChoicesDynamicViewModel.invokeLikeCommentCallback(this.callback, it);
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
