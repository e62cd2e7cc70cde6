/*
 * Request callback for an IssueDetailFragment. The success result is passed unchanged, with the
 * fragment, to onFeedbackSubmitted. Server and network failures go to the CallbackDefaults
 * handlers.
 */
package com.lantalix.wonderfulprinter.ui.knowslib.paperlib;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class IssueDetailInitCallback implements ResponseCallback {
    public final IssueDetailFragment fragment;

    public IssueDetailInitCallback(IssueDetailFragment issueDetailFragment) {
        this.fragment = issueDetailFragment;
    }

    @Override
    public final void callback(Object obj) {
        // Unlike the list callbacks, this one does no cast; the fragment method receives the raw
        // Object.
        IssueDetailFragment.onFeedbackSubmitted(this.fragment, obj);
    }

    @Override
    public void errorCallback(ResponseError responseError) {
        CallbackDefaults.handleErrorCallback(this, responseError);
    }

    @Override
    public void netErrorCallback() {
        CallbackDefaults.handleNetErrorCallback(this);
    }
}
