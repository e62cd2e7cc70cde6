/*
 * Stateless handler that passes each success result unchanged to
 * CommunityLabelDetailListViewModel.onBlockSuccess and defers both failure kinds to
 * CallbackDefaults.
 */
package com.lantalix.wonderfulprinter.ui.community;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class CommunityLabelSingletonCallback implements ResponseCallback {

  /**
   * With no per-request state, one shared instance is reused by all callers.
   */
  public static final CommunityLabelSingletonCallback INSTANCE = new CommunityLabelSingletonCallback();

  @Override
  public final void callback(Object it) {
    CommunityLabelDetailListViewModel.onBlockSuccess(it);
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
