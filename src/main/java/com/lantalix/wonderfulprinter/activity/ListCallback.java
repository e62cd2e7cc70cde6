/*
 * Casts a response value to List and passes it to MainActivity.saveListToDatabaseStatic; a value
 * that is not a List fails the cast with ClassCastException.
 */
package com.lantalix.wonderfulprinter.activity;

import java.util.List;

import callback.ResponseCallback;

public final class ListCallback implements ResponseCallback {
    public static final ListCallback INSTANCE = new ListCallback();

    @Override
    public final void callback(Object obj) {
        MainActivity.saveListToDatabaseStatic((List) obj);
    }
}
