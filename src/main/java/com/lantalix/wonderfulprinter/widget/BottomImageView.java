/*
 * A full-size image view that drives a separate magnifier. setZoomView must be called before any
 * touch is handled; it stores the FocusImageView, switches that view's inner image to matrix
 * scaling and hides it. handleTouch, fed events from another view such as ChooseArea, shows the
 * magnifier on down. On move it maps the touch from view coordinates into the drawable's bounds
 * and shifts the preview so that point sits at the preview's centre. On up it hides the magnifier
 * again.
 */
package com.lantalix.wonderfulprinter.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

@SuppressLint("AppCompatCustomView")
public class BottomImageView extends ImageView {

    public FocusImageView focusImageView;
    public ImageView previewImageView;
    public Context context;

    public BottomImageView(Context context) {
        super(context);
        this.context = context;
    }

    public BottomImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public BottomImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setZoomView(FocusImageView focusImageView) {
        this.focusImageView = focusImageView;
        previewImageView = focusImageView.getImageView();
        previewImageView.setScaleType(ScaleType.MATRIX);
        // The magnifier stays hidden until the first down touch reaches handleTouch.
        focusImageView.setVisibility(INVISIBLE);
    }

    /**
     * Any event outside 0..width by 0..height returns false and changes nothing. A point exactly
     * on the right or bottom edge still passes the check. Every event that passes returns true,
     * including actions other than down, move and up, which are otherwise ignored.
     */
    public boolean handleTouch(MotionEvent event) {
        if (event.getX() > this.getWidth() || event.getY() > this.getHeight()
                || event.getX() < 0 || event.getY() < 0) {
            return false;
        }

        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
            updateFocusLayout(event);
            focusImageView.setVisibility(VISIBLE);
        } else if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_MOVE) {
            focusImageView.setVisibility(VISIBLE);
            int[] location = new int[2];
            this.getLocationInWindow(location);
            int bitmapWidth = this.getDrawable().getBounds().width();
            int bitmapHeight = this.getDrawable().getBounds().height();
            int viewWidth = this.getWidth();
            int viewHeight = this.getHeight();
            int previewWidth = previewImageView.getWidth();
            int previewHeight = previewImageView.getHeight();
            int[] previewLocation = new int[2];
            previewImageView.getLocationInWindow(previewLocation);
            // Example: a 500x1000 view showing a drawable with 1000x2000 bounds maps a touch at
            // (100,300) to (200,600).
            int[] bitmapTouchPoint = scaleCoordinates((int) event.getX(), (int) event.getY(), viewWidth, viewHeight, bitmapWidth, bitmapHeight);
            // Continuing the example with a 200x200 preview, the matrix translates by (-100,-500),
            // so bitmap point (200,600) lands at preview point (100,100), the centre.
            Matrix imageMatrix = createTranslateMatrix(bitmapTouchPoint[0], bitmapTouchPoint[1], previewWidth, previewHeight);
            previewImageView.setImageMatrix(imageMatrix);
        } else if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            focusImageView.setVisibility(INVISIBLE);
        }
        return true;
    }

    /**
     * Multiplies before dividing so integer precision is kept, then truncates. A view width or
     * height of 0 throws ArithmeticException.
     */
    public final int[] scaleCoordinates(int x, int y, int viewWidth, int viewHeight, int bitmapWidth, int bitmapHeight) {
        return new int[]{x * bitmapWidth / viewWidth, y * bitmapHeight / viewHeight};
    }

    public final Matrix createTranslateMatrix(int x, int y, int width, int height) {
        Matrix matrix = new Matrix();
        // width / 2 and height / 2 are integer divisions, so an odd preview size centres half a
        // pixel off.
        matrix.postTranslate(-(float) (x - width / 2), -(float) (y - height / 2));
        return matrix;
    }

    /**
     * Touches in the left part, below half of ScreenUtils.getScreenWidth(), put the focus view at
     * ScreenUtils.getScreenWidth() minus 120dp; all others put it 20dp from the left. The cast requires a
     * ConstraintLayout parent.
     */
    public final void updateFocusLayout(MotionEvent event) {
        ConstraintLayout.LayoutParams ll = (ConstraintLayout.LayoutParams) focusImageView.getLayoutParams();
        // A touch at exactly x = 0 fails the first test and takes the 20dp branch.
        if (event.getX() > 0 && event.getX() < (ScreenUtils.getScreenWidth() / 2)) {
            ll.leftMargin = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(120);
        } else {
            ll.leftMargin = SizeUtils.dp2px(20);
        }
        focusImageView.setLayoutParams(ll);
    }
}
