/*
 * Pairs a CollectionStrategyFragment with a list position so that, when the response arrives,
 * CollectionStrategyFragment.onRemoveItemResult gets both plus the raw result; errors fall back to
 * CallbackDefaults.
 */
package com.lantalix.wonderfulprinter.ui.community;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class CollectionStrategyFragmentCallback implements ResponseCallback {

  public final CollectionStrategyFragment fragment;

  /**
   * Fixed at construction, so the result uses the index as it stood when the request was sent.
   */
  public final int position;

  public CollectionStrategyFragmentCallback(CollectionStrategyFragment fragment, int position) {
    this.fragment = fragment;
    this.position = position;
  }

  @Override
  public final void callback(Object it) {
    CollectionStrategyFragment.onRemoveItemResult(this.fragment, this.position, it);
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
