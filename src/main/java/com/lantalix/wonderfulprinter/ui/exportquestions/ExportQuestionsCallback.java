/*
 * Keeps the arguments of one question-export request and, when a response arrives, passes them
 * with the response object to ExportQuestionsViewModel.handleExportResponse. Error and
 * network-failure notifications go to CallbackDefaults, with this callback as the receiver.
 */
package com.lantalix.wonderfulprinter.ui.exportquestions;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import kotlin.jvm.functions.Function1;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class ExportQuestionsCallback implements ResponseCallback {
    public final String fileName;
    public final boolean includeImages;
    public final String questionIds;
    public final int pageCount;
    public final String format;
    public final ExportQuestionsViewModel viewModel;
    /**
     * Kept as a raw Function1 and handed on unchanged; this class never invokes it.
     */
    public final Function1 loadingDialog;

    public ExportQuestionsCallback(String fileName, boolean includeImages, String questionIds,
                            int pageCount, String format, ExportQuestionsViewModel viewModel,
                            Function1 loadingDialog) {
        this.fileName = fileName;
        this.includeImages = includeImages;
        this.questionIds = questionIds;
        this.pageCount = pageCount;
        this.format = format;
        this.viewModel = viewModel;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final void callback(Object obj) {
        // The fields go over in constructor order, with the raw response obj last; no parsing or
        // type check happens here.
        ExportQuestionsViewModel.handleExportResponse(fileName, includeImages, questionIds,
                pageCount, format, viewModel, loadingDialog, obj);
    }

    @Override
    public void errorCallback(ResponseError error) {
        CallbackDefaults.onError(this, error);
    }

    @Override
    public void netErrorCallback() {
        CallbackDefaults.onNetError(this);
    }
}
