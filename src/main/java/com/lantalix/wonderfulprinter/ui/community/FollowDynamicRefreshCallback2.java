/*
 * Stateless handler passing each success result, uncast, to
 * FollowDynamicViewModel.showReportSuccess, while server and network errors are deferred to
 * CallbackDefaults.
 */
package com.lantalix.wonderfulprinter.ui.community;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class FollowDynamicRefreshCallback2 implements ResponseCallback {

  /**
   * No fields, so the one shared instance serves every request.
   */
  public static final FollowDynamicRefreshCallback2 INSTANCE = new FollowDynamicRefreshCallback2();

  @Override
  public final void callback(Object it) {
    FollowDynamicViewModel.showReportSuccess(it);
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
