package callback;

import com.lantalix.wonderfulprinter.entity.ResponseError;

/**
 * The default body of ExtraResultCallback.errorCallback, for implementers that call it statically.
 */
public final class ExtraResultCallbackDefaults {

    private ExtraResultCallbackDefaults() {
    }

    public static <E> void handleError(ExtraResultCallback<?, E> callback, ResponseError error, E extra) {
    }
}
