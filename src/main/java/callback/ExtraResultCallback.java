package callback;

import com.lantalix.wonderfulprinter.entity.ResponseError;

/**
 * Callback of a response that carries an extra value next to its data (ExtraResponse).
 */
public interface ExtraResultCallback<T, E> {

    void callback(T t, E extra);

    default void errorCallback(ResponseError error, E extra) {
        ExtraResultCallbackDefaults.handleError(this, error, extra);
    }
}
