/*
 * Stores the last chosen brush and eraser size types for the drawing screen and draws its grid
 * background bitmap. Both size types start at 7, which matches the size dot selected by default.
 */
package com.lantalix.wonderfulprinter.ui.graffti;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.SizeUtils;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;

public class GraffitiViewModel extends BaseViewModel {

    /**
     * These values are the same units as the cases in the fragment's restoreSize switch; any other
     * value selects no size dot there.
     */
    private int mBrushSizeType = 7;
    private int mEraserSizeType = 7;

    /**
     * Bitmap.createBitmap rejects a zero width or height, so it must be called after layout. Lines
     * are spaced 20 dp apart, and index 0 is skipped, so no line is drawn on the top or left edge.
     * For example, a 1000 px height at 60 px spacing gives a rowSpan of 16 and lines at 60 through
     * 960.
     */
    public Bitmap createGridBmp(int bmWidth, int bmHeight) {

        float LINE_SPAN = SizeUtils.dp2px(20);

        Bitmap bitmap = Bitmap.createBitmap(bmWidth, bmHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.parseColor("#F7F7F7"));

        Paint mPaint = new Paint();

        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#80979797"));

        mPaint.setStyle(Paint.Style.STROKE);
        // The stroke width scales with the display's scaledDensity, so the line thickness follows
        // the screen density.
        mPaint.setStrokeWidth(0.25f * Utils.getApp().getResources().getDisplayMetrics().scaledDensity);

        int rowSpan = (int) (bmHeight / LINE_SPAN);
        int colSpan = (int) (bmWidth / LINE_SPAN);
        // draw horizontal lines.
        Path mCurPath = new Path();
        for (int i = 0; i <= rowSpan; ++i) {
            if (i == 0) continue;
            mCurPath.reset();
            mCurPath.moveTo(0, i * LINE_SPAN);
            mCurPath.lineTo(bmWidth, i * LINE_SPAN);
            canvas.drawPath(mCurPath, mPaint);
        }

        // draw vertical lines.
        for (int i = 0; i <= colSpan; ++i) {
            if (i == 0) continue;
            mCurPath.reset();
            mCurPath.moveTo(i * LINE_SPAN, 0);
            mCurPath.lineTo(i * LINE_SPAN, bmHeight);
            canvas.drawPath(mCurPath, mPaint);
        }

        return bitmap;
    }

    public int getBrushSizeType() {
        return mBrushSizeType;
    }

    public int getEraserSizeType() {
        return mEraserSizeType;
    }

    public void setBrushSizeType(int mBrushSizeType) {
        this.mBrushSizeType = mBrushSizeType;
    }

    public void setEraserSizeType(int mEraserSizeType) {
        this.mEraserSizeType = mEraserSizeType;
    }
}
