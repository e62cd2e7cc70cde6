/*
 * Renders pages of one PDF into bitmaps for on-screen display and for printing. initPdfRender
 * opens the file and measures the first page. getContentBmp and getPrintBmp then render a page on
 * an IO thread at screen or printer width, optionally rotated and trimmed of white edges according
 * to the setter flags. Every use of the shared renderer happens under mLock, and onCleared
 * disposes pending renders, marks the model closed and closes the renderer.
 */
package com.lantalix.wonderfulprinter.ui.printdoc.pdf;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.printersdk.PrinterManager;
import com.lantalix.wonderfulprinter.foundation.utils.BitmapImageUtils;
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager;
import com.lantalix.wonderfulprinter.ui.printdoc.BaseDocViewModel;
import com.xh.searchfile.bean.NormalFile;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import io.reactivex.functions.Consumer;

import io.reactivex.Single;

public class PdfViewModel extends BaseDocViewModel {
    private PdfRenderer renderer;
    private NormalFile mNormalFile;
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Volatile because render threads read it while onCleared sets it on another thread.
     */
    private volatile boolean mIsClosed;
    /**
     * PdfRenderer allows only one open page at a time, so opening, rendering and closing a page,
     * and closing the renderer, all hold this lock.
     */
    private Lock mLock = new ReentrantLock();
    public int photoViewHeight = 0;
    public int photoViewWidth = 0;
    private boolean isCutLeftRightWhite = false;
    private boolean isCutTopBottomWhite = false;
    private boolean isHorizontal = false;

    private Single<Bitmap> getPdfBmp(int position, int width, boolean isContent) {
        return Single.<Bitmap>create(emitter -> {
            PdfRenderer.Page page = null;
            mLock.lock();
            try {
                // Once the model is closed, no page is opened and nothing is emitted.
                if (mIsClosed) {
                    return;
                }

                page = renderer.openPage(position);
                float aspectRatio = (page.getHeight() * 1.0f / page.getWidth());
                // The height follows the page's aspect ratio, e.g. a 595x842 page at width 2336
                // gives 3305 pixels.
                int pdfHeight = (int) (width * aspectRatio);
                // A page whose rendered height would reach 15000 pixels is rejected with a toast
                // and an error, e.g. a page seven times taller than wide at width 2336 gives
                // 16352.
                if (pdfHeight >= 15000) {
                    ToastUtils.showShort(StringUtils.getString(R.string.too_large_picture));
                    page.close();
                    emitter.tryOnError(new IllegalStateException(StringUtils.getString(R.string.too_large_picture)));
                    return;
                }
                Bitmap bitmap = Bitmap.createBitmap(width, pdfHeight, Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(bitmap);
                //解决图片透明的 bug
                c.drawColor(Color.WHITE);
                c.drawBitmap(bitmap, 0, 0, null);
                Rect rect = new Rect(0, 0, width, pdfHeight);
                //页面被回收时
                if (mCompositeDisposable.isDisposed()) {
                    page.close();
                    return;
                }
                page.render(bitmap, rect, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                page.close();
                // Cleared so the catch block cannot close the page a second time.
                page = null;

                // onCleared sets mIsClosed before calling closeRenderer, which waits on this lock.
                // If that happened during rendering, the renderer is closed and nulled here, so
                // closeRenderer finds nothing left to close.
                if (mIsClosed) {
                    //'page' is being closed but another page is still open for this document
                    renderer.close();
                    renderer = null;
                    return;
                }
                if (isHorizontal) {
                    // Rotates 90 degrees about the centre, which swaps width and height before
                    // trimming.
                    bitmap = ImageUtils.rotate(bitmap, 90, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
                }
                emitter.onSuccess(BitmapImageUtils.trimBlankEdges(bitmap, isCutLeftRightWhite, isCutTopBottomWhite));
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                if (page != null) {
                    page.close();
                }
                emitter.tryOnError(throwable);
            } finally {
                // Released in finally so every exit, including the early returns, frees the lock.
                mLock.unlock();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(disposable -> mCompositeDisposable.add(disposable));
    }

    @Override
    public Single<Bitmap> getContentBmp(int position) {
        return getPdfBmp(position, ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32.f), true);
    }

    @Override
    public Single<Bitmap> getPrintBmp(int position) {
        // Printers other than L1 render at a fixed width of 2336 pixels; L1 uses the SDK's pixel
        // width.
        if (!PrinterStateManager.isL1Printer()) {
            return getPdfBmp(position, 2336, false);
        }
        return getPdfBmp(position, PrinterManager.Companion.getPixelWidth(), false);
    }


    public void initPdfRender(NormalFile normalFile) {
        // A null file is ignored silently. An empty path or a missing or zero-length file shows a
        // toast and leaves any current renderer open.
        if (null == normalFile) {
            return;
        }
        mNormalFile = normalFile;
        String path = normalFile.getPath();
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showShort(R.string.invalid_path);
            return;
        }
        File tempPdfFile = FileUtils.getFileByPath(path);
        if (null == tempPdfFile || !tempPdfFile.exists() || tempPdfFile.length() == 0) {
            ToastUtils.showShort(R.string.pdf_file_isEmpty);
            return;
        }
        ParcelFileDescriptor mParcelFileDescriptor = null;
        try {
            // Closes a renderer from an earlier file before opening the new one.
            closeRenderer();
            mParcelFileDescriptor = ParcelFileDescriptor.open(tempPdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(mParcelFileDescriptor);
            PdfRenderer.Page page = renderer.openPage(0);
            int mAllWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32f);
            photoViewWidth = mAllWidth;
            // Scales the first page to the preview width, e.g. 1080 screen px minus 96 px (32dp at
            // density 3) gives 984, and a 595x842 page then gives 1392.
            photoViewHeight = (int) (mAllWidth * (page.getHeight() * 1.0f / page.getWidth()));
            page.close();
        } catch (Exception e) {
            if (e instanceof IOException) {
                ToastUtils.showShort("格式错误");
            }
            e.printStackTrace();
            // Once PdfRenderer is built it owns the descriptor, so the descriptor is closed here
            // only when construction did not get that far.
            if (renderer == null && mParcelFileDescriptor != null) {
                try {
                    mParcelFileDescriptor.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private void closeRenderer() {
        mLock.lock();
        try {
            if (renderer != null) {
                renderer.close();
                renderer = null;
            }
        } finally {
            mLock.unlock();
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        mCompositeDisposable.dispose();
        mIsClosed = true;
        closeRenderer();
    }

    @SuppressLint("CheckResult")
    public void saveBitmapToLocal(int currentItem, Consumer<String> action) {
        getContentBmp(currentItem)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    // Every call writes the same cache file, overwriting the previous image. The
                    // final true recycles the bitmap after saving, and action runs on the main
                    // thread only when the JPEG was written.
                    String path = com.blankj.utilcode.util.PathUtils.getCachePathExternalFirst() + "/insert/temp.jpg";
                    if (ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG, true)) {
                        action.accept(path);
                    }
                }, throwable -> LogUtils.e(throwable));
    }

    @Override
    public int getCount() {
        // Zero until initPdfRender has built a renderer, and again once the renderer is closed.
        return renderer == null ? 0 : renderer.getPageCount();
    }

    public NormalFile getNormalFile() {
        return mNormalFile;
    }


    public boolean isHorizontal() {
        return isHorizontal;
    }

    public void setCutLeftRightWhite(boolean cutLeftRightWhite) {
        isCutLeftRightWhite = cutLeftRightWhite;
    }

    public void setCutTopBottomWhite(boolean cutTopBottomWhite) {
        isCutTopBottomWhite = cutTopBottomWhite;
    }

    public void setIsHorizontal(boolean isHorizontal) {
        this.isHorizontal = isHorizontal;
    }
}
