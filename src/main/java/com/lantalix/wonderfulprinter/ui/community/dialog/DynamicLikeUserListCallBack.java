/*
 * Wraps a CommonCallBack so that each ResponseCallback response reaches
 * DynamicLikeUserListViewModel.onUserFollowed, which receives the stored callback and the response
 * entity on every call.
 */
package com.lantalix.wonderfulprinter.ui.community.dialog;

import com.lantalix.wonderfulprinter.entity.CommonCallBack;

import callback.ResponseCallback;

public final class DynamicLikeUserListCallBack implements ResponseCallback  {
    public final CommonCallBack callBack;

    public DynamicLikeUserListCallBack(CommonCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public final void callback(Object entity) {
        DynamicLikeUserListViewModel.onUserFollowed(callBack, entity);
    };
}
