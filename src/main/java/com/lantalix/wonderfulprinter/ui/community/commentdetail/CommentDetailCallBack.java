/*
 * Adapts a ResponseCallback to CommentDetailViewModel.onCommentDeleted: it keeps the
 * CommonCallBack given at construction and passes it, with each response entity, to that static
 * method.
 */
package com.lantalix.wonderfulprinter.ui.community.commentdetail;

import com.lantalix.wonderfulprinter.entity.CommonCallBack;

import callback.ResponseCallback;

public final class CommentDetailCallBack implements ResponseCallback  {
    public final CommonCallBack callBack;

    public CommentDetailCallBack(CommonCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public final void callback(Object entity) {
        CommentDetailViewModel.onCommentDeleted(callBack, entity);
    };
}
