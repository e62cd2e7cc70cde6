/*
 * Hands a page of system messages, cast to a raw List, to
 * SystemMessageViewModel.postSystemMessages, which stores it in the view model's LiveData.
 */
package com.lantalix.wonderfulprinter.ui.message;

import java.util.List;

import callback.ResponseCallback;

public final class SystemMessageListCallback implements ResponseCallback {
    public final SystemMessageViewModel viewModel;

    public SystemMessageListCallback(SystemMessageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void callback(Object obj) {
        SystemMessageViewModel.postSystemMessages(viewModel, (List) obj);
    }
}
