/*
 * Adapts the group-creation response into a call to SnsPicturViewModel.onCreateGroupSuccess,
 * carrying along the CreateGroupResult given at construction.
 */
package com.lantalix.wonderfulprinter.ui.conveypaper.ui.snspicture;

import callback.ResponseCallback;

public final class CreateGroupCallback implements ResponseCallback {
    public final SnsPicturFragment.CreateGroupResult result;

    public final void callback(Object obj) {
        SnsPicturViewModel.onCreateGroupSuccess(this.result, obj);
    }

    public CreateGroupCallback(SnsPicturFragment.CreateGroupResult createGroupResult) {
        this.result = createGroupResult;
    }
}
