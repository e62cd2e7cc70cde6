/*
 * Retrofit endpoint that posts an image part and a lang number as one multipart request and emits
 * the ResultBean reply as a Single.
 */
package com.lantalix.wonderfulprinter.repository.ocr;

import com.lantalix.wonderfulprinter.entity.ResultBean;

import io.reactivex.Single;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

interface OcrApi {
    @Multipart
    @POST("/img-service/ocr/parse")
    Single<ResultBean> parseImage(@Part MultipartBody.Part image, @Part("lang") Integer lang);
}
