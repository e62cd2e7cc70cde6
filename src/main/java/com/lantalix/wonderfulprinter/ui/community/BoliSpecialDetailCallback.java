/*
 * Routes a response for BoliSpecialDetailActivity: success goes to the activity's static
 * handleResult with the activity held since construction, and both failure paths defer to
 * CallbackDefaults.
 */
package com.lantalix.wonderfulprinter.ui.community;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class BoliSpecialDetailCallback implements ResponseCallback {

  public final BoliSpecialDetailActivity activity;

  public BoliSpecialDetailCallback(BoliSpecialDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void callback(Object it) {
    // No cast is made here, so any result type, null included, reaches handleResult.
    BoliSpecialDetailActivity.handleResult(this.activity, it);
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
