// Stand-in for the camera helper of the Baidu map AR SDK, bundled under this package by the app and
// not served by any registry: one helper per process, bound to the application context.
package helper;

import android.content.Context;

public final class CameraHelper {
    private static CameraHelper instance;

    private final Context context;

    private CameraHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized CameraHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CameraHelper(context);
        }
        return instance;
    }
}
