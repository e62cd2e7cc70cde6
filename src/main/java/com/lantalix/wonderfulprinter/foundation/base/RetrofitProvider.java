/*
 * Lazily builds and caches two Retrofit instances: one for the app API host and one for a fixed
 * OCR endpoint. Both use Gson conversion, RxJava2 call adapters and the same `OkHttpClient` from
 * `HttpClientManager`, so that client's configuration applies to both.
 */
package com.lantalix.wonderfulprinter.foundation.base;

import com.lantalix.wonderfulprinter.repository.legacy.http.HttpClientManager;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import net.zalrorix.ApiRequests;

import retrofit2.Retrofit;

public class RetrofitProvider {

    /**
     * Public static caches; assigning them elsewhere replaces the instance every later getter call
     * returns.
     */
    public static Retrofit apiRetrofit;
    public static Retrofit ocrRetrofit;

    public static Retrofit getApiRetrofit() {
        // The outer check skips locking once the instance exists. The inner check stops a second
        // build when two threads pass the outer check together. Both getters lock the same class
        // monitor.
        if (apiRetrofit == null) {
            synchronized (RetrofitProvider.class) {
                if (apiRetrofit == null) {
                    apiRetrofit = new Retrofit.Builder()
                            .baseUrl(ApiRequests.API_HOST)
                            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .client(HttpClientManager.getInstance().getOkHttpClient())
                            .build();
                }
            }
        }
        return apiRetrofit;
    }

    public static Retrofit getOcrRetrofit() {
        if (ocrRetrofit == null) {
            synchronized (RetrofitProvider.class) {
                if (ocrRetrofit == null) {
                    ocrRetrofit = new Retrofit.Builder()
                            .baseUrl("https://ocr.tencentcloudapi.com")
                            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .client(HttpClientManager.getInstance().getOkHttpClient())
                            .build();
                }
            }
        }
        return ocrRetrofit;
    }
}
