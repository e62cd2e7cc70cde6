/*
 * Forwards a response to BoliSpecialDetailActivity's static handleInfoResult along with the stored
 * activity; server and network errors fall back to CallbackDefaults, which receives this callback.
 */
package com.lantalix.wonderfulprinter.ui.community;

import com.lantalix.wonderfulprinter.entity.ResponseError;
import com.lantalix.wonderfulprinter.entity.SpecialTopicListBean;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class BoliSpecialTopicCallback implements ResponseCallback {

  public final BoliSpecialDetailActivity activity;

  public BoliSpecialTopicCallback(BoliSpecialDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void callback(Object it) {
    // A result that is not a SpecialTopicListBean throws ClassCastException here; null passes the
    // cast unchanged.
    BoliSpecialDetailActivity.handleInfoResult(this.activity, (SpecialTopicListBean) it);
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
