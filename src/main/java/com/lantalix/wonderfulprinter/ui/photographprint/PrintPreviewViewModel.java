/*
 * Turns a picture into a grayscale bitmap for printing and works out how long the print will be at
 * the current printer width. getGrayscaleBitmap writes the source to a cache file, decodes it back
 * strip by strip, and runs each strip through the shared GPUImage instance, so initGpuImage must
 * run first. calculatePrintLength reads mPrintWidth, so initPrintWidth must run before it. Results
 * reach the UI through the LiveData getters or the returned Single.
 */
package com.lantalix.wonderfulprinter.ui.photographprint;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Rect;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.printersdk.PrinterManager;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;
import com.lantalix.wonderfulprinter.foundation.utils.BitmapUtils2;
import com.lantalix.wonderfulprinter.foundation.utils.KeyValueStore;
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;

public class PrintPreviewViewModel extends BaseViewModel {
    private GPUImage mGpuImage;
    private MutableLiveData<Integer> mPrintLength = new MutableLiveData<>();
    private MutableLiveData<Integer> mPrintWidth = new MutableLiveData<>();

    /**
     * Decodes one rectangle of the cached JPEG, filters it to grayscale and draws it back into the
     * same rectangle of the destination canvas. Both intermediate bitmaps are recycled at once, so
     * only one strip's pixels are held at a time.
     */
    private void drawGrayscaleBitmap(BitmapRegionDecoder decoder,Canvas canvas,Rect rect) {
        Bitmap bmp = decoder.decodeRegion(rect, null);
        mGpuImage.setImage(bmp);
        mGpuImage.setFilter(new GPUImageGrayscaleFilter());
        Bitmap mGpuBmp = mGpuImage.getBitmapWithFilterApplied();
        canvas.drawBitmap(mGpuBmp,null,rect,null);
        mGpuBmp.recycle();
        bmp.recycle();
    }

    public void calculatePrintLength(int bmpWidth, int bmpHeight) {
        // Ratio of image pixels to printed pixels across the width, e.g. a 2496-pixel-wide image
        // at a print width of 1248 gives 2.0.
        float scaleFactor = (bmpWidth * 1f) / mPrintWidth.getValue();
        // The height is divided by the same ratio and then by the printer's bytes per line, and
        // the result is rounded. Continuing the example, a height of 4000 becomes 2000, and at 100
        // bytes per line the length is 20.
        int printLength = (int) Math.round(bmpHeight * 1.f / scaleFactor / PrinterManager.Companion.getBytesPerLine());
        mPrintLength.setValue(printLength);
    }

    /**
     * 将Bitmap转换成灰度图，会返回一个新的Bitmap
     */
    public io.reactivex.Single<Bitmap> getGrayscaleBitmap(Bitmap srcBitmap, boolean isL1Printer) {
        // The null check throws at call time, before any Single exists, so the error never reaches
        // an onError handler.
        if (srcBitmap == null) {
            throw new RuntimeException("getGrayscaleBitmap:srcBitmap can't be null");
        }
        return io.reactivex.Single.<Bitmap>create(emitter -> {
            ImageUtils.save(srcBitmap, PathUtils.getExternalAppCachePath() + "/temp.jpg", Bitmap.CompressFormat.JPEG, isL1Printer);
            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(PathUtils.getExternalAppCachePath() + "/temp.jpg", false);
            // RGB_565 has no alpha and uses two bytes per pixel, half of ARGB_8888.
            Bitmap destBitmap = Bitmap.createBitmap(srcBitmap.getWidth(),srcBitmap.getHeight(), Bitmap.Config.RGB_565);
            Canvas c = new Canvas(destBitmap);
            List<Rect> rects = BitmapUtils2.splitIntoStrips(srcBitmap, 2000);
            for (int i = 0; i < rects.size(); i++) {
                drawGrayscaleBitmap(decoder, c, rects.get(i));
            }
            decoder.recycle();
            emitter.onSuccess(destBitmap);
        }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                //显示 loading
                .doOnSubscribe(disposable -> showProgressDialog(R.string.pic_handling))
                //隐藏 loading
                .doFinally(this::dismissProgressDialog);
    }

    /**
     * L3-series printers use a stored width, 1248 when none was saved; other printers take their
     * width from PrinterStateManager.
     */
    public void initPrintWidth() {
        if (PrinterManager.Companion.isL3Serials()) {
            mPrintWidth.setValue(KeyValueStore.getInt("L3_PRINT_WIDTH", 1248));
        } else {
            mPrintWidth.setValue(PrinterStateManager.getPrinterWidth());
        }
    }

    public MutableLiveData<Integer> getPrintLength() {
        return mPrintLength;
    }

    public MutableLiveData<Integer> getPrintWidth() {
        return mPrintWidth;
    }

    public void initGpuImage(Context context) {
        mGpuImage = new GPUImage(context);
    }
}
