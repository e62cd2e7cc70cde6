/*
 * Stateless handler passing each success result to
 * CommunityPicturePreviewViewModel.ignoreGotoPrintRetryResult; server and network errors are
 * deferred to CallbackDefaults.
 */
package com.lantalix.wonderfulprinter.ui.community;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class CommunityPreviewTaskCallback implements ResponseCallback {

  /**
   * No fields, so the same shared instance is reused across requests.
   */
  public static final CommunityPreviewTaskCallback INSTANCE = new CommunityPreviewTaskCallback();

  @Override
  public final void callback(Object it) {
    CommunityPicturePreviewViewModel.ignoreGotoPrintRetryResult(it);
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
