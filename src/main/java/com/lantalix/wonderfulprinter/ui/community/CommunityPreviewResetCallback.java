/*
 * Stateless handler that hands each success result to
 * CommunityPicturePreviewViewModel.ignoreGotoPrintResult and leaves server and network errors to
 * CallbackDefaults.
 */
package com.lantalix.wonderfulprinter.ui.community;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class CommunityPreviewResetCallback implements ResponseCallback {

  /**
   * Holding no state, one shared instance is reused for every request.
   */
  public static final CommunityPreviewResetCallback INSTANCE = new CommunityPreviewResetCallback();

  @Override
  public final void callback(Object it) {
    CommunityPicturePreviewViewModel.ignoreGotoPrintResult(it);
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
