/*
 * Adapts a response callback so that each result is passed to FriendMessageFragment.removeItem,
 * together with the fragment and page captured at construction.
 */
package com.lantalix.wonderfulprinter.ui.message;

import callback.ResponseCallback;

public final class FriendMessageCallback implements ResponseCallback {
    public final FriendMessageFragment fragment;
    public final int page;

    public FriendMessageCallback(FriendMessageFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public final void callback(Object obj) {
        FriendMessageFragment.removeItem(fragment, page, obj);
    }
}
