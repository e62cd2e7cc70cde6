/*
 * Renders up to the first 50 pages of a PDF into bitmaps on an IO thread and publishes them
 * through liveBitmaps, inherited from BaseDocViewModel. While it works, it posts progress strings
 * to updateDialogSchedule; a cancel string is posted when it finishes with nothing to show or once
 * the bitmaps are published.
 */
package com.lantalix.wonderfulprinter.ui.printdocument;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lantalix.beautifulprinter.R;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.schedulers.Schedulers;

public class PdfViewModel extends BaseDocViewModel {

    /**
     * Kept as a field so that onError can close a renderer left open by a failure partway through.
     */
    private PdfRenderer renderer;

    /**
     * Filled with postValue, because the values are produced on the IO thread.
     */
    private MutableLiveData<String> updateDialogSchedule = new MutableLiveData<>();

    /**
     * Returns 0 pages when the path is empty or cannot be resolved to a file. An exception thrown
     * while opening or rendering goes to onError.
     */
    @SuppressLint("CheckResult")
    public void PdfToBitmaps(String originPath) {

        final List<Bitmap> bitmapList = new ArrayList<Bitmap>();

        Single.fromCallable(() -> {
            if (TextUtils.isEmpty(originPath)) {
                ToastUtils.showShort(R.string.invalid_path);
                return 0;
            }

            final File originFile = FileUtils.getFileByPath(originPath);
            if (originFile == null) {
                ToastUtils.showShort(R.string.pdf_file_isEmpty);
                return 0;
            }

            ParcelFileDescriptor fd = ParcelFileDescriptor.open(originFile, ParcelFileDescriptor.MODE_READ_ONLY);
            // If PdfRenderer rejects the descriptor, it is closed here before the exception is
            // rethrown to onError.
            try {
                this.renderer = new PdfRenderer(fd);
            } catch (Exception e) {
                fd.close();
                throw e;
            }
            // Caps the work: a 120-page file renders 50 pages, while a 7-page file renders all 7.
            int maxLimitPage = 50;
            if (this.renderer.getPageCount() < maxLimitPage) {
                maxLimitPage = this.renderer.getPageCount();
            }
            updateDialogSchedule.postValue(StringUtils.getString(R.string.analysis_start));

            for (int i = 0; i < maxLimitPage; i++) {
                updateDialogSchedule.postValue(StringUtils.getString(R.string.analysis_pdf, String.valueOf(i + 1), String.valueOf(maxLimitPage)));

                PdfRenderer.Page page = this.renderer.openPage(i);
                int height = page.getHeight();
                int width = page.getWidth();

                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // The bitmap is filled white first, so any areas the page leaves unpainted are not
                // transparent.
                canvas.drawColor(0XFFFFFFFF);
                canvas.drawBitmap(bitmap, 0, 0, null);
                page.render(bitmap, new Rect(0, 0, width, height), null,
                        PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                bitmapList.add(bitmap);

                // PdfRenderer allows only one open page at a time, so each page must be closed
                // before the next openPage.
                page.close();
            }

            this.renderer.close();

            return maxLimitPage;

        }).subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Integer integer) {
                        // Publishes only when the bitmap count equals the returned page count. An
                        // empty list, as after an early 0 return, just posts the cancel text.
                        if (bitmapList.size() > 0) {
                            if (bitmapList.size() == integer) {
                                liveBitmaps.postValue(bitmapList);
                                updateDialogSchedule.postValue(StringUtils.getString(R.string.common_cancel));
                            }
                        } else {
                            updateDialogSchedule.postValue(StringUtils.getString(R.string.common_cancel));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.toString());
                        if (renderer != null) {
                            renderer.close();
                            renderer = null;
                        }
                    }
                });
    }

    public MutableLiveData<String> getUpdateDialogSchedule() {
        return updateDialogSchedule;
    }
}
