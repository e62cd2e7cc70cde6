/*
 * Forwards a response result, uncast, together with the fragment's print-result callback to a
 * static helper on the friend-message view model.
 */
package com.lantalix.wonderfulprinter.ui.conveypaper;

import callback.ResponseCallback;

public final class PrintResultCallbackAdapter implements ResponseCallback {
    public final FriendMessageActvityFragment.PrintResultCallBack printResultCallback;

    public PrintResultCallbackAdapter(FriendMessageActvityFragment.PrintResultCallBack printResultCallback) {
        this.printResultCallback = printResultCallback;
    }

    @Override
    public final void callback(Object callbackarg) {
        // No cast occurs, so a result of any type reaches the helper unchanged.
        FriendMessageActvityViewModel.invokePrintResultCallback(printResultCallback, callbackarg);
    }
}
