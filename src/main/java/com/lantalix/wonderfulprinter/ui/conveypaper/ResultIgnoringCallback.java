/*
 * Stateless response callback whose every result goes to the view model's discard helper.
 */
package com.lantalix.wonderfulprinter.ui.conveypaper;

import callback.ResponseCallback;

public final class ResultIgnoringCallback implements ResponseCallback {
    /**
     * One shared instance suffices because there are no fields.
     */
    public static final ResultIgnoringCallback INSTANCE = new ResultIgnoringCallback();

    @Override
    public final void callback(Object callbackarg) {
        FriendMessageActvityViewModel.discardResult(callbackarg);
    }
}
