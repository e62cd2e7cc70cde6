/*
 * Keeps an EditTextActivity and a text string together. When the request succeeds, both go with
 * the response to the static EditTextActivity.handleUpdateResult. Error responses and network
 * failures go to CallbackDefaults, with this callback passed in.
 */
package com.lantalix.wonderfulprinter.ui.usercenter;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class EditTextCallback implements ResponseCallback {
    public final EditTextActivity activity;
    /**
     * Set in the constructor and passed unchanged to handleUpdateResult with the response.
     */
    public final String text;

    public EditTextCallback(EditTextActivity editTextActivity, String text) {
        this.activity = editTextActivity;
        this.text = text;
    }

    @Override
    public final void callback(Object obj) {
        EditTextActivity.handleUpdateResult(this.activity, this.text, obj);
    }

    @Override
    public void errorCallback(ResponseError responseError) {
        CallbackDefaults.errorCallback(this, responseError);
    }

    @Override
    public void netErrorCallback() {
        CallbackDefaults.netErrorCallback(this);
    }
}
