// Stand-in for okhttputils 2.6 (com.zhy.http.okhttp), not served by any registry; hands the work on to OkHttp 3.
package com.zhy.http.okhttp.callback;

import okhttp3.Response;

/** Delivers the response body as text. */
public abstract class StringCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response, int id) throws java.io.IOException {
        return response.body() == null ? "" : response.body().string();
    }
}
