// Stand-in for the Umeng push SDK's notification-click screen (also the Xiaomi/vendor push entry):
// with no push service, the intent that opened the screen is handed to onMessage after onCreate, as
// the SDK does with the vendor channel's message.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class UmengNotifyClickActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        new Handler(Looper.getMainLooper()).post(() -> onMessage(intent));
    }

    public void onMessage(Intent intent) {
    }
}
