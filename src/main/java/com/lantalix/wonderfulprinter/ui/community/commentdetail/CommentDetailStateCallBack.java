package com.lantalix.wonderfulprinter.ui.community.commentdetail;

import jf.NullaryCallback;

import callback.ResponseCallback;

/**
 * Response callback that passes the stored listener and each entity to
 * CommentDetailViewModel.onCommentLiked.
 */
public final class CommentDetailStateCallBack implements ResponseCallback  {
    public final NullaryCallback listener;

    public CommentDetailStateCallBack(NullaryCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void callback(Object entity) {
        CommentDetailViewModel.onCommentLiked(listener, entity);
    };
}
