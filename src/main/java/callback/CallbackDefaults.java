package callback;

import com.lantalix.wonderfulprinter.entity.ResponseError;

/**
 * The default bodies of ResponseCallback's error methods, called statically by implementers. The
 * code calls them under several names; all of them are the same empty defaults.
 */
public final class CallbackDefaults {

    private CallbackDefaults() {
    }

    public static void errorCallback(ResponseCallback<?> callback, ResponseError error) {
    }

    public static void netErrorCallback(ResponseCallback<?> callback) {
    }

    public static void handleError(ResponseCallback<?> callback, ResponseError error) {
        errorCallback(callback, error);
    }

    public static void handleNetError(ResponseCallback<?> callback) {
        netErrorCallback(callback);
    }

    public static void defaultErrorCallback(ResponseCallback<?> callback, ResponseError error) {
        errorCallback(callback, error);
    }

    public static void defaultNetErrorCallback(ResponseCallback<?> callback) {
        netErrorCallback(callback);
    }

    public static void handleErrorCallback(ResponseCallback<?> callback, ResponseError error) {
        errorCallback(callback, error);
    }

    public static void handleNetErrorCallback(ResponseCallback<?> callback) {
        netErrorCallback(callback);
    }

    public static void onError(ResponseCallback<?> callback, ResponseError error) {
        errorCallback(callback, error);
    }

    public static void onNetError(ResponseCallback<?> callback) {
        netErrorCallback(callback);
    }

    public static void reportError(ResponseCallback<?> callback, ResponseError error) {
        errorCallback(callback, error);
    }

    public static void reportNetError(ResponseCallback<?> callback) {
        netErrorCallback(callback);
    }
}
