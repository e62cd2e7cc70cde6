/*
 * Downloads a URL through a Retrofit `DownloadService` and streams the response body into a local
 * file. It reports start, progress, success, failure and cancellation through a
 * `DownloadCallback`. The Retrofit instance is the shared API one from `RetrofitProvider`.
 * `download` runs both the request and the file writing on the io scheduler, so progress and
 * result callbacks arrive off the main thread. `writeToFile` does the byte copy and closes the
 * input stream on every path.
 */
package com.lantalix.wonderfulprinter.foundation.base;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.FileUtils;

import download.DownloadCallback;
import download.DownloadService;

import io.reactivex.disposables.Disposable;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Retrofit;

/**
 * 文件下载处理类
 */

public class FileDownloader {
    //retrofit2
    public Retrofit retrofit;

    public FileDownloader() {
        retrofit = RetrofitProvider.getApiRetrofit();
    }

    public <T> T createService(final Class<T> service) {
        return retrofit.create(service);
    }

    public <T> T buildApi(final Class<T> service) {
        return createService(service);
    }

    @SuppressLint("CheckResult")
    public Disposable download(String url, final String destFileDir, final DownloadCallback callback) {
        final DownloadService service = createService(DownloadService.class);
        // Captures the upstream `Disposable` from `doOnSubscribe` so it can be returned to the
        // caller for cancelling; the value returned by `subscribe` is not kept.
        final AtomicReference<Disposable> disposableHolder = new AtomicReference<>();
        service.download(url)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(disposable -> {
                    disposableHolder.set(disposable);
                    callback.onStart();
                })
                .subscribe(body -> {
                    // `destFileDir` is used as the target file path itself. An existing file there
                    // is deleted so the write starts from an empty file.
                    File file = new File(destFileDir);
                    if (FileUtils.isFileExists(file)) {
                        FileUtils.delete(file);
                    }
                    // `onSuccess` fires only when the copy finished; `writeToFile` has already
                    // reported its own failure or cancel.
                    if (writeToFile(file, body.byteStream(), body.contentLength(), callback)) {
                        callback.onSuccess();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    // Only the message is carried over, so the original exception type is not
                    // passed to `onFail`.
                    callback.onFail(new Exception(throwable.getMessage()));
                });
        return disposableHolder.get();
    }

    //将输入流写入文件
    public static boolean writeToFile(File file, InputStream is, long totalLength, DownloadCallback callback) {
        // Precondition: the file must exist or be creatable and a stream must be present.
        // Otherwise the stream is closed and the failure reported without writing.
        if (!FileUtils.createOrExistsFile(file) || is == null) {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            callback.onFail(new Exception("!FileUtils.createOrExistsFile(file) || is == null"));
            return false;
        }
        OutputStream os = null;
        try {
            os = new BufferedOutputStream(new FileOutputStream(file));
            byte[] data = new byte[8192];
            int len;
            long total = 0;
            while ((len = is.read(data, 0, data.length)) != -1) {
                os.write(data, 0, len);
                total += len;
                // When the length is unknown, for example -1, no progress is reported.
                if (totalLength > 0) {
                    // Multiplying before dividing, in long arithmetic, keeps small fractions from
                    // truncating to 0. For example, 16384 bytes of 65536 gives 1638400 / 65536 =
                    // 25.
                    int progress = (int) (total * 100 / totalLength);
                    // Called after every read when the length is known, so the same percentage can repeat.
                    callback.onProgress(progress);
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // An `InterruptedIOException`, such as one caused by the io thread being interrupted
            // on disposal, counts as cancellation rather than failure.
            if (e instanceof InterruptedIOException) {
                callback.onCancel();
            } else {
                callback.onFail(e);
            }
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
                callback.onFail(e);
            }
            try {
                if (os != null) os.close();
            } catch (IOException e) {
                e.printStackTrace();
                callback.onFail(e);
            }
        }
        // Reached only after an `IOException` in the copy loop.
        return false;
    }
}
