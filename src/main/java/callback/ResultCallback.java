package callback;

import com.lantalix.wonderfulprinter.entity.ResponseError;

/**
 * Gets every outcome of a request in one call: the result flag, the data and the errors (the last
 * two are null when the request did not reach the server).
 */
public interface ResultCallback<T> {

    void onResult(boolean result, T data, ResponseError errors);
}
