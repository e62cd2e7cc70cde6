/*
 * Carries a Kotlin Function0 through a request and, on success, hands it with the raw result to
 * ChoicesDynamicViewModel.invokeLikeCommentCallback; error paths defer to CallbackDefaults.
 */
package com.lantalix.wonderfulprinter.ui.community;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import kotlin.jvm.functions.Function0;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class ChoicesDynamicListenerCallback implements ResponseCallback {

  public final Function0 callback;

  public ChoicesDynamicListenerCallback(Function0 callback) {
    this.callback = callback;
  }

  @Override
  public final void callback(Object it) {
    // The function is not called here; running it is left to the view model.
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
