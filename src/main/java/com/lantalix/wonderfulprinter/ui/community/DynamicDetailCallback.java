/*
 * Wraps a CommonCallBack so that a ResponseCallback result, uncast, is handed together with it to
 * DynamicDetailViewModel.onCommentDeleted.
 */
package com.lantalix.wonderfulprinter.ui.community;

import com.lantalix.wonderfulprinter.entity.CommonCallBack;

import callback.ResponseCallback;

public final class DynamicDetailCallback implements ResponseCallback {
    public final CommonCallBack callback;

    public DynamicDetailCallback(CommonCallBack sender) {
        callback = sender;
    }

    @Override
    public final void callback(Object t) {
        DynamicDetailViewModel.onCommentDeleted(callback, t);
    }
}
