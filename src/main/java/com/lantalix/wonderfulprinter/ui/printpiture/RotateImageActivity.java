/*
 * Lets the user rotate and mirror an image given by the intent's data Uri, then saves it as a JPEG
 * in the app's external cache and returns that file's Uri to the caller. init decodes the Uri off
 * the main thread and keeps an unchanged copy in mOriginBitmap for reset. Each edit reads the
 * bitmap currently drawn in cropImageView, builds a transformed bitmap, shows it and only then
 * recycles the old one. sure saves a copy on an io thread and finishes with RESULT_OK. On failure
 * a toast is shown and the activity stays open.
 */
package com.lantalix.wonderfulprinter.ui.printpiture;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PathUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.ActivityRotateImageBinding;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.foundation.utils.BitmapUtils2;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.ToastHelper;
import com.lantalix.wonderfulprinter.kotlin.extent.ImageViewExtKt;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;

import com.gyf.immersionbar.ImmersionBar;

public class RotateImageActivity extends BaseActivity {

    private ActivityRotateImageBinding mBinding;
    /**
     * Source image Uri taken from the launching intent's data.
     */
    private Uri mUri;
    /**
     * Untouched copy of the decoded image, used only by reset and recycled in onDestroy.
     */
    private Bitmap mOriginBitmap;

    @Override
    public void initImmersionBar() {
        ImmersionBar
                .with(this)
                .transparentStatusBar()
                .init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rotate_image);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_rotate_image);
        mBinding.setViewClick(new ViewClick());

        init();

    }

    private void init(){
        mUri = getIntent().getData();
        // Decoding runs on the computation scheduler and the result arrives on the main thread. A
        // null decode, or an exception while opening the stream, reaches onError and shows the
        // failure toast.
        Single.<Bitmap>create(emitter -> {
            try (InputStream stream = getContentResolver().openInputStream(mUri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(stream);
                if (bitmap != null) {
                    emitter.onSuccess(bitmap);
                } else {
                    emitter.onError(new Throwable());
                }
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Bitmap>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull Bitmap bitmap) {
                        // Keeps a separate immutable copy because edits recycle the displayed
                        // bitmap, while reset still needs the original.
                        mOriginBitmap = bitmap.copy(bitmap.getConfig(), false);
                        mBinding.cropImageView.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        ToastHelper.showToastRes(R.string.get_bitmap_failed);
                    }
                });
    }

    /**
     * Request code 2 identifies this activity's result in the fragment's onActivityResult.
     */
    public static void startAction(Fragment fragment, Uri uri) {
        Intent intent = new Intent(fragment.getActivity(), RotateImageActivity.class);
        intent.setData(uri);
        fragment.startActivityForResult(intent, 2);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing starts on resume and ends on pause, using the class name as the page key.
        LantalixUtilKt.trackPageStart(this, this.getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        LantalixUtilKt.trackPageEnd(this, this.getClass().getName());
    }

    private Bitmap rotateBitmap(Bitmap bitmap, int angle){
        // Rotates about the bitmap's centre; for example, a 400x300 bitmap turns about (200, 150),
        // and a quarter turn swaps its width and height.
        return ImageUtils.rotate(bitmap, angle, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
    }

    @Override
    public void onDestroy() {
        // Only the original copy is recycled here; the bitmap currently shown in the view is not.
        if (mOriginBitmap != null) {
            mOriginBitmap.recycle();
            mOriginBitmap = null;
        }
        super.onDestroy();
    }

    public class ViewClick {

        public void horizontalMirror() {
            // Passes 1 to flipBitmap where verticalMirror passes 0. The old bitmap is recycled
            // only after the new one is in the view, so the view never draws a recycled bitmap.
            Bitmap bitmap = ImageViewExtKt.getDrawnBitmap(mBinding.cropImageView);
            if (bitmap != null && !bitmap.isRecycled()) {
                Bitmap bitmap1 = BitmapUtils2.flipBitmap(bitmap, 1, false);
                if (bitmap1 != null && !bitmap1.isRecycled()) {
                    mBinding.cropImageView.setImageBitmap(bitmap1);
                    bitmap.recycle();
                    mBinding.resetView.setEnabled(true);
                }
            }
        }

        /**
         * Shows a fresh copy rather than mOriginBitmap itself, so later edits that recycle the
         * shown bitmap leave the original intact. This needs mOriginBitmap to be set, which
         * happens only after a successful decode.
         */
        public void reset() {
            mBinding.cropImageView.setImageBitmap(mOriginBitmap.copy(mOriginBitmap.getConfig(), false)
            );
            mBinding.resetView.setEnabled(false);
        }

        public void rotateLeft() {
            Bitmap bitmap = ImageViewExtKt.getDrawnBitmap(mBinding.cropImageView);
            if (bitmap != null && !bitmap.isRecycled()) {
                // -90 degrees gives a counter-clockwise quarter turn; rotateRight uses +90.
                Bitmap bitmap1 = rotateBitmap(bitmap, -90);
                if (bitmap1 != null && !bitmap1.isRecycled()) {
                    mBinding.resetView.setEnabled(true);
                    mBinding.cropImageView.setImageBitmap(bitmap1);
                    bitmap.recycle();
                }
            }
        }

        public void rotateRight() {
            Bitmap bitmap = ImageViewExtKt.getDrawnBitmap(mBinding.cropImageView);
            if (bitmap != null && !bitmap.isRecycled()) {
                Bitmap bitmap1 = rotateBitmap(bitmap, 90);
                if (bitmap1 != null && !bitmap1.isRecycled()) {
                    mBinding.resetView.setEnabled(true);
                    mBinding.cropImageView.setImageBitmap(bitmap1);
                    bitmap.recycle();
                }
            }
        }

        public void sure() {
            // Copies the drawn bitmap on the main thread so the background save works on its own
            // bitmap, even if an edit recycles the view's bitmap meanwhile.
            Bitmap drawn = ImageViewExtKt.getDrawnBitmap(mBinding.cropImageView);
            Bitmap saveBitmap = drawn != null && !drawn.isRecycled()
                    ? drawn.copy(drawn.getConfig(), false) : null;
            autoDispose(Single.create(emitter -> {
                Bitmap bitmap = saveBitmap;
                if (bitmap != null && !bitmap.isRecycled()) {
                    // Writes to a fixed file name, so each confirm overwrites the previous
                    // croped.jpg.
                    boolean flag = ImageUtils.save(bitmap,
                            PathUtils.getExternalAppCachePath() + "/croped.jpg",
                            Bitmap.CompressFormat.JPEG);
                    if (flag) {
                        emitter.onSuccess(true);
                    } else {
                        emitter.onError(new Exception("save failed"));
                    }
                } else {
                    // A missing or recycled copy is reported as an error and ends in the failure
                    // toast.
                    emitter.onError(new NullPointerException("bitmap is Null"));
                }
            }).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(result -> {
                        // Rebuilds the same path used for saving and returns it as a file Uri in
                        // the result intent.
                        String path = PathUtils.getExternalAppCachePath() + "/croped.jpg";
                        Uri uri = Uri.fromFile(new File(path));
                        Intent intent = new Intent();
                        intent.setData(uri);
                        setResult(RESULT_OK, intent);
                        finish();
                    }, error -> {
                        ToastUtils.showShort(R.string.handle_pic_failde);
                    }));
        }

        public void verticalMirror() {
            Bitmap bitmap = ImageViewExtKt.getDrawnBitmap(mBinding.cropImageView);
            if (bitmap != null && !bitmap.isRecycled()) {
                Bitmap bitmap1 = BitmapUtils2.flipBitmap(bitmap, 0, false);
                if (bitmap1 != null && !bitmap1.isRecycled()) {
                    mBinding.cropImageView.setImageBitmap(bitmap1);
                    bitmap.recycle();
                    mBinding.resetView.setEnabled(true);
                }
            }
        }

        /**
         * Finishes without calling setResult, so the caller receives RESULT_CANCELED.
         */
        public void cancel() {
            finish();
        }
    }
}
