/*
 * Relays the save-print-log response to the static BatchPrintViewModel.onSavePrintLogResult
 * through one shared instance. The class holds no per-request state, so a single object can serve
 * any number of requests, and errors fall back to the ResponseCallback defaults.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.print;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.ResponseCallback;

/**
 * 将保存打印记录的结果转交给 {@link BatchPrintViewModel}
 */
public final class BatchPrintCallback implements ResponseCallback {
    public static final BatchPrintCallback instance = new BatchPrintCallback();

    @Override
    public final void callback(Object result) {
        BatchPrintViewModel.onSavePrintLogResult(result);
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
