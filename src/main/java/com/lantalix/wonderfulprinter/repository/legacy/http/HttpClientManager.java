package com.lantalix.wonderfulprinter.repository.legacy.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Holds the one OkHttpClient of the app (Retrofit shares it) and runs the plain form-post and get
 * calls of the older screens. Every request carries the logged-in user's token as a Bearer header.
 */
public class HttpClientManager {

    private static volatile HttpClientManager instance;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final Gson gson = new Gson();

    private final OkHttpClient okHttpClient;

    private HttpClientManager() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    PrinterDatabase database = PrinterDatabase.peekInstance();
                    String token = database == null ? null : database.getToken();
                    if (!TextUtils.isEmpty(token) && request.header("Authorization") == null) {
                        request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
    }

    public static HttpClientManager getInstance() {
        if (instance == null) {
            synchronized (HttpClientManager.class) {
                if (instance == null) {
                    instance = new HttpClientManager();
                }
            }
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static <T> void post(String url, Map<String, String> params, ResultCallback<T> callback) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    body.add(entry.getKey(), entry.getValue());
                }
            }
        }
        enqueue(new Request.Builder().url(url).post(body.build()).build(), callback);
    }

    public static <T> void get(String url, ResultCallback<T> callback) {
        enqueue(new Request.Builder().url(url).get().build(), callback);
    }

    public static PrivateKey loadPrivateKey() {
        return ClientCertificates.loadPrivateKey();
    }

    public static X509Certificate[] loadCertificates() {
        return ClientCertificates.loadCertificates();
    }

    /**
     * The body is read on OkHttp's thread and handed to the callback on the main thread; a failed
     * call or an unreadable body never reaches onResponse.
     */
    private static <T> void enqueue(Request request, ResultCallback<T> callback) {
        getInstance().okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onError(call, e);
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                final T result;
                try {
                    result = callback == null ? null : callback.parse(body);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    return;
                }
                if (callback != null) {
                    mainHandler.post(() -> callback.onResponse(result));
                }
            }
        });
    }

    /**
     * Receives the body of a call as the type given in the subclass's type argument (a String
     * type argument gets the body as it is).
     */
    public abstract static class ResultCallback<T> {

        public abstract void onResponse(T response);

        /**
         * A call that failed before a response arrived.
         */
        public void onError(Call call, Exception e) {
            e.printStackTrace();
        }

        @SuppressWarnings("unchecked")
        T parse(String body) {
            Type type = Object.class;
            Type superType = getClass().getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                type = ((ParameterizedType) superType).getActualTypeArguments()[0];
            }
            if (type == String.class) {
                return (T) body;
            }
            return gson.fromJson(body, type);
        }
    }
}
