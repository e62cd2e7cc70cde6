/*
 * Relays the save-print-log response of the wrong-detail print screen. On success the raw result
 * goes to the static WrongDetailPrintViewModel.onSavePrintLogResult; error and network-failure
 * callbacks keep the ResponseCallback defaults.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.print;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.ResponseCallback;

/**
 * 将保存打印记录的结果转交给 {@link WrongDetailPrintViewModel}
 */
public final class WrongDetailPrintCallback implements ResponseCallback {
    /**
     * This shared instance can be reused for every request because the class has no instance
     * fields.
     */
    public static final WrongDetailPrintCallback instance = new WrongDetailPrintCallback();

    @Override
    public final void callback(Object result) {
        WrongDetailPrintViewModel.onSavePrintLogResult(result);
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
