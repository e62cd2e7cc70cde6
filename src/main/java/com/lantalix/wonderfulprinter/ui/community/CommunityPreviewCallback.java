/*
 * Keeps a CommonCallBack across a request and, on success, gives it with the raw result to
 * CommunityPicturePreviewViewModel.onMaterialGroupCreated; failures go to CallbackDefaults.
 */
package com.lantalix.wonderfulprinter.ui.community;

import com.lantalix.wonderfulprinter.entity.CommonCallBack;
import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class CommunityPreviewCallback implements ResponseCallback {

  public final CommonCallBack commonCallback;

  public CommunityPreviewCallback(CommonCallBack commonCallback) {
    this.commonCallback = commonCallback;
  }

  @Override
  public final void callback(Object it) {
    // The CommonCallBack is only passed on, not called here, and the result is not cast.
    CommunityPicturePreviewViewModel.onMaterialGroupCreated(this.commonCallback, it);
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
