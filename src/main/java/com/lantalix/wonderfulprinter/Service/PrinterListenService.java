package com.lantalix.wonderfulprinter.Service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import com.lantalix.printersdk.PrinterStatusListener;
import com.lantalix.wonderfulprinter.foundation.utils.Logger;

/**
 * Started-only service: onBind returns null. The printer listeners are registered once per service
 * instance, in onCreate.
 */
public class PrinterListenService extends Service {

    private static final String TAG = "PrinterListenService";

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "Tips =  onCreate");
        PrinterStatusListener.INSTANCE.addGlobalListener();
        PrinterStatusListener.INSTANCE.registerHprtCallback();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Logger.infoTag(TAG, "onBind");
        return null;
    }
}
