/*
 * Holds one decoded source picture plus the user's filter settings, and produces a processed copy
 * off the main thread for the view to observe. initOriginBmp must run before handleBitmap, which
 * copies the source, picks a BitmapProcessor routine from the mode and the red and blue settings,
 * and publishes the result through a LiveData. Each new result frees the previous one, so
 * observers should not keep drawing an older bitmap after a newer one arrives.
 */
package com.lantalix.wonderfulprinter.ui.editpicture;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.ProgressStatus;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;

import app.imaging.BitmapProcessor;

import io.reactivex.Single;

public class EditPictureViewModel extends BaseViewModel {

    /**
     * Red-text threshold; its enable flag, together with the blue one, chooses the extraction
     * routine in handleBitmap.
     */
    private ProgressStatus mRedProgressStatus = new ProgressStatus();

    private ProgressStatus mBlueProgressStatus = new ProgressStatus();

    private boolean isReverseEnable = false;

    private Bitmap mOriginBitmap;

    /**
     * Enhancement strength passed to every black-and-white routine; gray mode ignores it.
     */
    private int mEnhanceProgress = 0;

    private MutableLiveData<Bitmap> mHandledBitmap = new MutableLiveData<>();

    public EditPictureViewModel() {
    }

    public int getEnhanceProgress() {
        return mEnhanceProgress;
    }

    /**
     * Integer division happens before the multiply: imageProgress 50 and progress 10 give 50/20 =
     * 2, then 2 × 1.2 = 2.4, truncated to 2; any imageProgress below 20 gives 0.
     */
    private int getEnhanceProgress(int imageProgress, int progress) {
        return (int) (imageProgress / 20 * ((float) progress * 0.02f + 1));
    }

    @SuppressLint("CheckResult")
    public void handleBitmap(Activity activity, final PicMode mode) {
        Single.fromCallable(() -> {
            // Works on a mutable copy so mOriginBitmap stays untouched and every call starts from
            // the same pixels; if no source was decoded, the NullPointerException here reaches the
            // error handler and its toast.
            Bitmap originBitmap = mOriginBitmap.copy(mOriginBitmap.getConfig(), true);
            if (mode ==PicMode.BlackWhite) {
                Bitmap resultBitmap;
                // Both flags on takes priority over either alone; with neither on, plain text
                // extraction runs.
                if (mRedProgressStatus.isEnable() && mBlueProgressStatus.isEnable()) {
                    resultBitmap = BitmapProcessor.extractRedBlueText(originBitmap,
                            mRedProgressStatus.getProgress(), mBlueProgressStatus.getProgress(), mEnhanceProgress);
                } else if (mBlueProgressStatus.isEnable()) {
                    resultBitmap = BitmapProcessor.extractBlueText(originBitmap,
                            mBlueProgressStatus.getProgress(), mEnhanceProgress);
                } else if (mRedProgressStatus.isEnable()) {
                    resultBitmap = BitmapProcessor.extractRedText(originBitmap,
                            mRedProgressStatus.getProgress(), mEnhanceProgress);
                } else {
                    resultBitmap = BitmapProcessor.extractText(originBitmap, mEnhanceProgress);
                }
                // Inversion applies only in black-and-white mode, after extraction.
                if (isReverseEnable) {
                    resultBitmap = BitmapProcessor.reverseColors(resultBitmap);
                }
                return resultBitmap;
            } else {
                // Every mode other than BlackWhite goes to adaptive grayscale with a fixed
                // argument, ignoring the red, blue, reverse and enhance settings.
                return BitmapProcessor.toGrayAdaptive(originBitmap, 30);
            }
        })
        .doOnSubscribe((disposable) -> showProgressDialog(R.string.pic_handling, false))
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe((bitmap) -> {
            this.dismissProgressDialog();
            // Frees the previous result only once the new one has replaced it.
            Bitmap previousBitmap = mHandledBitmap.getValue();
            mHandledBitmap.setValue(bitmap);
            // The identity check keeps a routine that returned the same instance from recycling
            // the bitmap that was just published.
            if (previousBitmap != null && previousBitmap != bitmap && !previousBitmap.isRecycled()) {
                previousBitmap.recycle();
            }
        }, (throwable) -> {
            throwable.printStackTrace();
            this.dismissProgressDialog();
            ToastUtils.showShort(R.string.handle_pic_failde);
        });
    }

    public void initOriginBmp(String path) {
        // An empty or null path only shows a toast and keeps any earlier source; decodeFile can
        // still yield null for an unreadable file.
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showShort(R.string.get_bitmap_failed);
            return;
        }
        mOriginBitmap = BitmapFactory.decodeFile(path);
    }

    public boolean isReverseEnable() {
        return isReverseEnable;
    }

    public void setReverseEnable(boolean reverseEnable) {
        isReverseEnable = reverseEnable;
    }

    public ProgressStatus getRedProgressStatus() {
        return mRedProgressStatus;
    }

    public ProgressStatus getBlueProgressStatus() {
        return mBlueProgressStatus;
    }

    public Bitmap getOriginBmp() {
        return mOriginBitmap;
    }

    public void setEnhanceProgress(int mEnhanceProgress) {
        this.mEnhanceProgress = mEnhanceProgress;
    }

    public MutableLiveData<Bitmap> getHandledBitmap() {
        return mHandledBitmap;
    }
}
