/*
 * Relays the raw result of a move-questions request, uncast, to
 * WrongBookMoveIssueViewModel.onMoveQuestionsResult, together with the CommonCallBack given at
 * construction. Error and network-failure paths keep the ResponseCallback default behaviour.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.dialog;

import com.lantalix.wonderfulprinter.entity.CommonCallBack;
import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.ResponseCallback;

/**
 * 将移动错题的结果转交给 {@link WrongBookMoveIssueViewModel}
 */
public final class MoveIssueCallback implements ResponseCallback {
    /**
     * Passed through untouched on success; this class never invokes it itself.
     */
    public final CommonCallBack commonCallBack;

    public MoveIssueCallback(CommonCallBack commonCallBack) {
        this.commonCallBack = commonCallBack;
    }

    @Override
    public final void callback(Object result) {
        WrongBookMoveIssueViewModel.onMoveQuestionsResult(commonCallBack, result);
    }

    @Override
    public void errorCallback(ResponseError error) {
        ResponseCallback.super.errorCallback(error);
    }

    @Override
    public void netErrorCallback() {
        ResponseCallback.super.netErrorCallback();
    }
}
