/*
 * Stateless shared INSTANCE that passes any ResponseCallback result, uncast, to
 * CollectionDynamicViewModel.onReportSuccess.
 */
package com.lantalix.wonderfulprinter.ui.community;

import callback.ResponseCallback;

public final class CollectionCallback implements ResponseCallback {
    public static final CollectionCallback INSTANCE = new CollectionCallback();

    @Override
    public final void callback(Object t) {
        CollectionDynamicViewModel.onReportSuccess(t);
    }
}
