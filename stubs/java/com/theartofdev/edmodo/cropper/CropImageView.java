// Stand-in for Android-Image-Cropper 2.8 (com.theartofdev.edmodo.cropper), not served by any
// registry: shows a picture fitted to the view with a crop window the user drags (corners, edges,
// or the whole window; optionally held to an aspect ratio), rotates it, and crops it to a bitmap
// or a saved JPEG, on a worker thread, reporting to its listeners on the main thread.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.io.InputStream;
import java.io.OutputStream;

public class CropImageView extends FrameLayout {
    public enum CropShape { RECTANGLE, OVAL }

    public enum Guidelines { OFF, ON_TOUCH, ON }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CropCanvas canvasView;
    private final ProgressBar progressBar;

    private Bitmap bitmap;
    private Uri imageUri;
    private int degrees;
    /** Crop window in bitmap coordinates. */
    private final RectF crop = new RectF();
    private boolean fixedAspectRatio;
    private int aspectX = 1, aspectY = 1;
    private CropShape cropShape = CropShape.RECTANGLE;
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private boolean autoZoomEnabled = true;
    private boolean showProgressBar = true;

    private OnSetImageUriCompleteListener onSetImageUriCompleteListener;
    private OnCropImageCompleteListener onCropImageCompleteListener;
    private OnSetCropWindowChangeListener onCropWindowChangedListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        canvasView = new CropCanvas(context);
        addView(canvasView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    // ---- options ----

    public void setCropShape(CropShape cropShape) {
        this.cropShape = cropShape;
        canvasView.invalidate();
    }

    public CropShape getCropShape() {
        return cropShape;
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        canvasView.invalidate();
    }

    public void setAutoZoomEnabled(boolean autoZoomEnabled) {
        this.autoZoomEnabled = autoZoomEnabled;
    }

    public void setShowProgressBar(boolean showProgressBar) {
        this.showProgressBar = showProgressBar;
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        if (fixedAspectRatio) applyAspectRatio();
    }

    public boolean isFixAspectRatio() {
        return fixedAspectRatio;
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        aspectX = aspectRatioX;
        aspectY = aspectRatioY;
        fixedAspectRatio = true;
        applyAspectRatio();
    }

    public void clearAspectRatio() {
        fixedAspectRatio = false;
        aspectX = 1;
        aspectY = 1;
        windowChanged();
    }

    private void applyAspectRatio() {
        if (bitmap == null || aspectX <= 0 || aspectY <= 0) return;
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float cw = w, ch = w * aspectY / aspectX;
        if (ch > h) {
            ch = h;
            cw = h * aspectX / aspectY;
        }
        crop.set((w - cw) / 2, (h - ch) / 2, (w + cw) / 2, (h + ch) / 2);
        windowChanged();
    }

    // ---- image ----

    public void setImageBitmap(Bitmap bitmap) {
        this.imageUri = null;
        this.degrees = 0;
        setBitmapInternal(bitmap);
    }

    private void setBitmapInternal(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (bitmap != null) {
            crop.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            if (fixedAspectRatio) applyAspectRatio();
        }
        canvasView.invalidate();
    }

    /** Decodes the picture on a worker thread, then reports to OnSetImageUriCompleteListener. */
    public void setImageUriAsync(final Uri uri) {
        if (uri == null) return;
        showProgress(true);
        final Context context = getContext();
        new Thread(() -> {
            Bitmap decoded = null;
            Exception error = null;
            try {
                decoded = decode(context, uri);
                if (decoded == null) error = new IllegalArgumentException("cannot decode " + uri);
            } catch (Exception e) {
                error = e;
            }
            final Bitmap result = decoded;
            final Exception failure = error;
            mainHandler.post(() -> {
                showProgress(false);
                imageUri = uri;
                degrees = 0;
                if (result != null) setBitmapInternal(result);
                if (onSetImageUriCompleteListener != null) {
                    onSetImageUriCompleteListener.onSetImageUriComplete(this, uri, failure);
                }
            });
        }, "CropImageView-load").start();
    }

    private static Bitmap decode(Context context, Uri uri) throws Exception {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > 4096) options.inSampleSize *= 2;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public Rect getWholeImageRect() {
        return bitmap == null ? null : new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    public Rect getCropRect() {
        if (bitmap == null) return null;
        Rect r = new Rect();
        crop.round(r);
        return r;
    }

    public void setCropRect(Rect rect) {
        if (bitmap == null || rect == null) return;
        crop.set(rect);
        clampCrop();
        windowChanged();
    }

    public void resetCropRect() {
        if (bitmap == null) return;
        if (degrees != 0) rotateImage(-degrees);
        crop.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        if (fixedAspectRatio) applyAspectRatio();
        windowChanged();
    }

    public int getRotatedDegrees() {
        return degrees;
    }

    public void setRotatedDegrees(int degrees) {
        if (degrees != this.degrees) rotateImage(degrees - this.degrees);
    }

    /** Turns the picture by the given degrees (clockwise); the crop window covers the whole of it again. */
    public void rotateImage(int degrees) {
        if (bitmap == null || degrees % 360 == 0) return;
        Matrix m = new Matrix();
        m.postRotate(degrees);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        this.degrees = ((this.degrees + degrees) % 360 + 360) % 360;
        crop.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        if (fixedAspectRatio) applyAspectRatio();
        windowChanged();
    }

    // ---- cropping ----

    public Bitmap getCroppedImage() {
        return getCroppedImage(0, 0);
    }

    /** The crop window's pixels, scaled down to fit reqWidth x reqHeight when those are set. */
    public Bitmap getCroppedImage(int reqWidth, int reqHeight) {
        if (bitmap == null) return null;
        Rect r = getCropRect();
        if (r.width() <= 0 || r.height() <= 0) return null;
        Bitmap out = Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
        if (reqWidth > 0 && reqHeight > 0 && (out.getWidth() > reqWidth || out.getHeight() > reqHeight)) {
            float scale = Math.min(reqWidth / (float) out.getWidth(), reqHeight / (float) out.getHeight());
            out = Bitmap.createScaledBitmap(out, Math.max(1, Math.round(out.getWidth() * scale)),
                    Math.max(1, Math.round(out.getHeight() * scale)), true);
        }
        return out;
    }

    public void getCroppedImageAsync() {
        getCroppedImageAsync(0, 0);
    }

    public void getCroppedImageAsync(final int reqWidth, final int reqHeight) {
        cropAsync(reqWidth, reqHeight, null);
    }

    public void saveCroppedImageAsync(Uri saveUri) {
        cropAsync(0, 0, saveUri);
    }

    private void cropAsync(final int reqWidth, final int reqHeight, final Uri saveUri) {
        final Rect rect = getCropRect();
        final int rotation = degrees;
        showProgress(true);
        final Context context = getContext();
        new Thread(() -> {
            Bitmap cropped = null;
            Exception error = null;
            try {
                cropped = getCroppedImage(reqWidth, reqHeight);
                if (cropped != null && saveUri != null) {
                    try (OutputStream os = context.getContentResolver().openOutputStream(saveUri)) {
                        cropped.compress(Bitmap.CompressFormat.JPEG, 90, os);
                    }
                }
            } catch (Exception e) {
                error = e;
            }
            final CropResult result = new CropResult(saveUri == null ? cropped : null, imageUri, saveUri, error, rect, rotation);
            mainHandler.post(() -> {
                showProgress(false);
                if (onCropImageCompleteListener != null) onCropImageCompleteListener.onCropImageComplete(this, result);
            });
        }, "CropImageView-crop").start();
    }

    private void showProgress(boolean show) {
        progressBar.setVisibility(show && showProgressBar ? VISIBLE : GONE);
    }

    // ---- listeners ----

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        onSetImageUriCompleteListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        onCropImageCompleteListener = listener;
    }

    public void setOnCropWindowChangedListener(OnSetCropWindowChangeListener listener) {
        onCropWindowChangedListener = listener;
    }

    private void windowChanged() {
        canvasView.invalidate();
        if (onCropWindowChangedListener != null) onCropWindowChangedListener.onCropWindowChanged();
    }

    private void clampCrop() {
        if (bitmap == null) return;
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        crop.left = Math.max(0, Math.min(crop.left, w));
        crop.top = Math.max(0, Math.min(crop.top, h));
        crop.right = Math.max(crop.left, Math.min(crop.right, w));
        crop.bottom = Math.max(crop.top, Math.min(crop.bottom, h));
    }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public interface OnSetCropWindowChangeListener {
        void onCropWindowChanged();
    }

    /** What a crop produced: the bitmap (getCroppedImageAsync) or the saved file's uri (saveCroppedImageAsync). */
    public static class CropResult {
        private final Bitmap mBitmap;
        private final Uri mOriginalUri;
        private final Uri mUri;
        private final Exception mError;
        private final Rect mCropRect;
        private final int mRotation;

        CropResult(Bitmap bitmap, Uri originalUri, Uri uri, Exception error, Rect cropRect, int rotation) {
            mBitmap = bitmap;
            mOriginalUri = originalUri;
            mUri = uri;
            mError = error;
            mCropRect = cropRect;
            mRotation = rotation;
        }

        public boolean isSuccessful() {
            return mError == null;
        }

        public Bitmap getBitmap() {
            return mBitmap;
        }

        public Uri getOriginalUri() {
            return mOriginalUri;
        }

        public Uri getUri() {
            return mUri;
        }

        public Exception getError() {
            return mError;
        }

        public Rect getCropRect() {
            return mCropRect;
        }

        public int getRotation() {
            return mRotation;
        }
    }

    /** Draws the fitted picture, the dimmed outside and the crop window, and moves the window on touch. */
    private class CropCanvas extends View {
        private final Matrix matrix = new Matrix();
        private final Matrix inverse = new Matrix();
        private final Paint dim = new Paint();
        private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint guide = new Paint();
        private final RectF screenCrop = new RectF();
        private final float touchRadius;
        private int dragEdges; // 1 left, 2 top, 4 right, 8 bottom, 16 move
        private float lastX, lastY;
        private boolean touching;

        CropCanvas(Context context) {
            super(context);
            float d = context.getResources().getDisplayMetrics().density;
            touchRadius = 24 * d;
            dim.setColor(Color.argb(119, 0, 0, 0));
            border.setColor(Color.WHITE);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(2 * d);
            guide.setColor(Color.argb(170, 255, 255, 255));
            guide.setStrokeWidth(d);
        }

        private void updateMatrix() {
            matrix.reset();
            if (bitmap == null || getWidth() == 0 || getHeight() == 0) return;
            float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
            matrix.postScale(scale, scale);
            matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
            matrix.invert(inverse);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (bitmap == null) return;
            updateMatrix();
            canvas.drawBitmap(bitmap, matrix, null);
            matrix.mapRect(screenCrop, crop);
            canvas.drawRect(0, 0, getWidth(), screenCrop.top, dim);
            canvas.drawRect(0, screenCrop.bottom, getWidth(), getHeight(), dim);
            canvas.drawRect(0, screenCrop.top, screenCrop.left, screenCrop.bottom, dim);
            canvas.drawRect(screenCrop.right, screenCrop.top, getWidth(), screenCrop.bottom, dim);
            if (cropShape == CropShape.OVAL) canvas.drawOval(screenCrop, border);
            else canvas.drawRect(screenCrop, border);
            if (guidelines == Guidelines.ON || (guidelines == Guidelines.ON_TOUCH && touching)) {
                for (int i = 1; i < 3; i++) {
                    float x = screenCrop.left + screenCrop.width() * i / 3;
                    float y = screenCrop.top + screenCrop.height() * i / 3;
                    canvas.drawLine(x, screenCrop.top, x, screenCrop.bottom, guide);
                    canvas.drawLine(screenCrop.left, y, screenCrop.right, y, guide);
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            if (bitmap == null) return false;
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    matrix.mapRect(screenCrop, crop);
                    dragEdges = 0;
                    if (Math.abs(e.getX() - screenCrop.left) < touchRadius) dragEdges |= 1;
                    if (Math.abs(e.getY() - screenCrop.top) < touchRadius) dragEdges |= 2;
                    if (Math.abs(e.getX() - screenCrop.right) < touchRadius) dragEdges |= 4;
                    if (Math.abs(e.getY() - screenCrop.bottom) < touchRadius) dragEdges |= 8;
                    if (dragEdges == 0 && screenCrop.contains(e.getX(), e.getY())) dragEdges = 16;
                    lastX = e.getX();
                    lastY = e.getY();
                    touching = dragEdges != 0;
                    invalidate();
                    return touching;
                case MotionEvent.ACTION_MOVE: {
                    float[] d = {e.getX() - lastX, e.getY() - lastY};
                    inverse.mapVectors(d);
                    lastX = e.getX();
                    lastY = e.getY();
                    moveWindow(d[0], d[1]);
                    return true;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    touching = false;
                    dragEdges = 0;
                    windowChanged();
                    return true;
                default:
                    return true;
            }
        }

        private void moveWindow(float dx, float dy) {
            float w = bitmap.getWidth(), h = bitmap.getHeight();
            float min = Math.min(w, h) / 10f;
            if (dragEdges == 16) {
                dx = Math.max(-crop.left, Math.min(dx, w - crop.right));
                dy = Math.max(-crop.top, Math.min(dy, h - crop.bottom));
                crop.offset(dx, dy);
            } else {
                if ((dragEdges & 1) != 0) crop.left = Math.max(0, Math.min(crop.left + dx, crop.right - min));
                if ((dragEdges & 4) != 0) crop.right = Math.min(w, Math.max(crop.right + dx, crop.left + min));
                if ((dragEdges & 2) != 0) crop.top = Math.max(0, Math.min(crop.top + dy, crop.bottom - min));
                if ((dragEdges & 8) != 0) crop.bottom = Math.min(h, Math.max(crop.bottom + dy, crop.top + min));
                if (fixedAspectRatio && aspectX > 0 && aspectY > 0) {
                    float height = crop.width() * aspectY / aspectX;
                    if ((dragEdges & 2) != 0) crop.top = Math.max(0, crop.bottom - height);
                    else crop.bottom = Math.min(h, crop.top + height);
                    float width = crop.height() * aspectX / aspectY;
                    if ((dragEdges & 1) != 0) crop.left = crop.right - width;
                    else crop.right = crop.left + width;
                }
            }
            invalidate();
        }
    }
}
