/*
 * Stateless handler passing each success result unchanged to
 * ChoicesDynamicViewModel.invokeBlockUserCallback, while both failure kinds go to CallbackDefaults
 * together with this callback.
 */
package com.lantalix.wonderfulprinter.ui.community;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class ChoicesDynamicSingletonCallback implements ResponseCallback {

  /**
   * Holding no per-request state, a single shared instance is reused.
   */
  public static final ChoicesDynamicSingletonCallback INSTANCE = new ChoicesDynamicSingletonCallback();

  @Override
  public final void callback(Object it) {
    ChoicesDynamicViewModel.invokeBlockUserCallback(it);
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
