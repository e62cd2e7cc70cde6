/*
 * Stateless singleton ResponseCallback that hands each response entity straight to
 * CommentDetailViewModel.onCommentReported; callers share INSTANCE.
 */
package com.lantalix.wonderfulprinter.ui.community.commentdetail;

import callback.ResponseCallback;

public final class CommentDetailResultCallBack implements ResponseCallback  {

    public static final CommentDetailResultCallBack INSTANCE = new CommentDetailResultCallBack();

    @Override
    public final void callback(Object entity) {
        CommentDetailViewModel.onCommentReported(entity);
    };
}
