package callback;

import com.lantalix.wonderfulprinter.entity.ResponseError;

/**
 * The network callback of the app: callback gets the data of a successful response, errorCallback
 * the errors of a failed one, netErrorCallback a request that did not reach the server. The two
 * error methods do nothing unless a caller overrides them (CallbackDefaults holds the same bodies
 * for callers that name them statically).
 */
public interface ResponseCallback<T> {

    void callback(T t);

    default void errorCallback(ResponseError error) {
        CallbackDefaults.errorCallback(this, error);
    }

    default void netErrorCallback() {
        CallbackDefaults.netErrorCallback(this);
    }
}
