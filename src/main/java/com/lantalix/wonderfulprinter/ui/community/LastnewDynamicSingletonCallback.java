/*
 * Stateless handler routing each success result unchanged to
 * LastnewDynamicViewModel.showBlockSuccess, with server and network errors deferred to
 * CallbackDefaults.
 */
package com.lantalix.wonderfulprinter.ui.community;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class LastnewDynamicSingletonCallback implements ResponseCallback {

  /**
   * No fields, so a single shared instance serves all callers.
   */
  public static final LastnewDynamicSingletonCallback INSTANCE = new LastnewDynamicSingletonCallback();

  @Override
  public final void callback(Object it) {
    LastnewDynamicViewModel.showBlockSuccess(it);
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
