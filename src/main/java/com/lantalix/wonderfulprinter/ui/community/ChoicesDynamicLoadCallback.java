/*
 * Stateless handler that passes each result, uncast, to
 * ChoicesDynamicViewModel.invokeReportDynamicCallback, with server and network errors deferred to
 * CallbackDefaults.
 */
package com.lantalix.wonderfulprinter.ui.community;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class ChoicesDynamicLoadCallback implements ResponseCallback {

  /**
   * Holding no fields, one shared instance can serve every request.
   */
  public static final ChoicesDynamicLoadCallback INSTANCE = new ChoicesDynamicLoadCallback();

  @Override
  public final void callback(Object it) {
    ChoicesDynamicViewModel.invokeReportDynamicCallback(it);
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
