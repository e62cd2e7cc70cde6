// Stand-in for okhttputils 2.6 (com.zhy.http.okhttp), not served by any registry; hands the work on to OkHttp 3.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/** Sends the built request on OkHttp's threads and reports on the main thread. */
public class RequestCall {
    private final Request request;
    private final int id;
    private Call call;

    public RequestCall(String url, Object tag, int id, Map<String, String> params, Map<String, String> headers) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        Request.Builder builder = new Request.Builder().url(url).post(form.build());
        if (tag != null) builder.tag(tag);
        for (Map.Entry<String, String> e : headers.entrySet()) builder.addHeader(e.getKey(), e.getValue());
        this.request = builder.build();
        this.id = id;
    }

    public Call getCall() {
        return call;
    }

    public void cancel() {
        if (call != null) call.cancel();
    }

    public <T> void execute(final Callback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        call = utils.getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                utils.getDelivery().post(() -> callback.onError(c, e, id));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (c.isCanceled()) {
                        throw new IOException("Canceled!");
                    }
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed , reponse's code is : " + response.code());
                    }
                    final T result = callback.parseNetworkResponse(response, id);
                    utils.getDelivery().post(() -> callback.onResponse(result, id));
                } catch (Exception e) {
                    utils.getDelivery().post(() -> callback.onError(c, e, id));
                } finally {
                    if (response.body() != null) response.body().close();
                }
            }
        });
    }
}
