/*
 * Stateless shared ResponseCallback, used through INSTANCE, that passes a picture-save response to
 * SnsPicturViewModel.onSavePictureSuccess.
 */
package com.lantalix.wonderfulprinter.ui.conveypaper.ui.snspicture;

import callback.ResponseCallback;

public final class SaveSuccessCallback implements ResponseCallback {
    public static final SaveSuccessCallback INSTANCE = new SaveSuccessCallback();

    private SaveSuccessCallback() {
    }

    public final void callback(Object obj) {
        SnsPicturViewModel.onSavePictureSuccess(obj);
    }
}
