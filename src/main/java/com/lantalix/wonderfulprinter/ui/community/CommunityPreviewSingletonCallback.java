/*
 * Stateless handler routing each success result to
 * CommunityPicturePreviewViewModel.ignoreDownloadResult, with both failure kinds deferred to
 * CallbackDefaults together with this callback.
 */
package com.lantalix.wonderfulprinter.ui.community;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class CommunityPreviewSingletonCallback implements ResponseCallback {

  /**
   * Holding no per-request state, one shared instance serves all callers.
   */
  public static final CommunityPreviewSingletonCallback INSTANCE = new CommunityPreviewSingletonCallback();

  @Override
  public final void callback(Object it) {
    CommunityPicturePreviewViewModel.ignoreDownloadResult(it);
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
