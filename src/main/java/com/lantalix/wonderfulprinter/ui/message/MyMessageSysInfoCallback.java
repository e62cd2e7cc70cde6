/*
 * Passes a response result, cast to SysInfoIndexBean, to MyMessageActivity.showUnreadCount for the
 * captured activity; a result of another type throws ClassCastException.
 */
package com.lantalix.wonderfulprinter.ui.message;

import com.lantalix.wonderfulprinter.entity.SysInfoIndexBean;

import callback.ResponseCallback;

public final class MyMessageSysInfoCallback implements ResponseCallback {
    public final MyMessageActivity activity;

    public MyMessageSysInfoCallback(MyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callback(Object obj) {
        MyMessageActivity.showUnreadCount(activity, (SysInfoIndexBean) obj);
    }
}
