/*
 * Bridges a ResponseCallback to CommentDetailViewModel.onCommentLiked, passing the Function0
 * listener supplied at construction together with each response entity it receives.
 */
package com.lantalix.wonderfulprinter.ui.community.commentdetail;

import kotlin.jvm.functions.Function0;

import callback.ResponseCallback;

public final class CommentDetailStateCallBack implements ResponseCallback  {
    public final Function0 listener;

    public CommentDetailStateCallBack(Function0 listener) {
        this.listener = listener;
    }

    @Override
    public final void callback(Object entity) {
        CommentDetailViewModel.onCommentLiked(listener, entity);
    };
}
