// Stand-in for the Umeng push SDK (com.umeng.message): this host has no push service, so calls
// record nothing; turning push on or off answers success since there is nothing to change, and
// registering answers with a device token made up once per process.
package com.umeng.message;

import android.content.Context;

import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;
    private final String deviceToken = UUID.randomUUID().toString().replace("-", "");

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart() {
    }

    public void register(IUmengRegisterCallback callback) {
        callback.onSuccess(deviceToken);
    }

    public void enable(IUmengCallback callback) {
        callback.onSuccess();
    }

    public void disable(IUmengCallback callback) {
        callback.onSuccess();
    }
}
