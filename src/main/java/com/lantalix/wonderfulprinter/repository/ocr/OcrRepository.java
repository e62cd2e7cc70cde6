/*
 * Sends an image file to the parsing endpoint and turns the reply into a String. The constructor
 * builds both Retrofit proxies. recognize wraps the file as a multipart part, calls
 * OcrApi.parseImage, maps the reply through extractText and subscribes on the io scheduler.
 */
package com.lantalix.wonderfulprinter.repository.ocr;

import com.lantalix.wonderfulprinter.entity.ResultBean;
import com.lantalix.wonderfulprinter.foundation.base.RetrofitProvider;
import com.lantalix.wonderfulprinter.foundation.base.FileDownloader;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;

import java.io.File;

import io.reactivex.Single;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.schedulers.Schedulers;

public class OcrRepository extends FileDownloader {

    public OcrService service;
    public OcrApi ocrApi;

    public OcrRepository() {
        service = RetrofitProvider.getOcrRetrofit().create(OcrService.class);
        ocrApi = RetrofitProvider.getApiRetrofit().create(OcrApi.class);
    }

    public Single<String> recognize(File imageFile){
        // The lang part is read from PrinterDatabase.lastVersion each time recognize is called.
        int lang = PrinterDatabase.lastVersion;
        MultipartBody.Part filePart = MultipartBody.Part.createFormData(
                "image",
                "ocr.jpg",
                RequestBody.create(MediaType.parse("image/*"), imageFile)
        );

        return ocrApi.parseImage(filePart, lang)
                .map(OcrRepository::extractText)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Yields the toString of the reply's data. A null data throws inside map, and RxJava delivers
     * that to the subscriber as an error.
     */
    public static String extractText(ResultBean res) throws Exception {
        return res.getData().toString();
    }
}
