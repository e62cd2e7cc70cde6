/*
 * Stateless handler passing each success result, uncast, to
 * CommunityPicturePreviewViewModel.onCollectionSaved, while server and network errors defer to
 * CallbackDefaults with this callback.
 */
package com.lantalix.wonderfulprinter.ui.community;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class CommunityPreviewReloadCallback implements ResponseCallback {

  /**
   * No fields, so a single shared instance serves every request.
   */
  public static final CommunityPreviewReloadCallback INSTANCE = new CommunityPreviewReloadCallback();

  @Override
  public final void callback(Object it) {
    CommunityPicturePreviewViewModel.onCollectionSaved(it);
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
