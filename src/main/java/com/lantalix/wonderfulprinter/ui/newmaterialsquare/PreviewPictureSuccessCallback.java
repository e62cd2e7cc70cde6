/*
 * Stateless singleton that forwards a successful response, uncast, to
 * MaterialPreviewPictureViewModel.onGotoPrintFinished and leaves failures to the CallbackDefaults
 * handlers.
 */
package com.lantalix.wonderfulprinter.ui.newmaterialsquare;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class PreviewPictureSuccessCallback implements ResponseCallback {
    /**
     * Shared because the class keeps no fields; any payload type is accepted as Object.
     */
    public static final PreviewPictureSuccessCallback INSTANCE = new PreviewPictureSuccessCallback();

    @Override
    public final void callback(Object obj) {
        MaterialPreviewPictureViewModel.onGotoPrintFinished(obj);
    }

    @Override public void errorCallback(ResponseError error) {
        CallbackDefaults.defaultErrorCallback(this, error);
    }

    @Override public void netErrorCallback() {
        CallbackDefaults.defaultNetErrorCallback(this);
    }
}
