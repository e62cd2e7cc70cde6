// Stand-in for the Doodle library (1993hzw Doodle, vendored by the app under widget.Doodle), not served by any registry.
// A hand-written stroke: a path in picture coordinates with the pen, shape, size and colour the
// doodle had when it was made. The eraser pen clears the strokes under it.
package com.lantalix.wonderfulprinter.widget.Doodle;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.lantalix.wonderfulprinter.widget.Doodle.core.IDoodle;
import com.lantalix.wonderfulprinter.widget.Doodle.core.IDoodleColor;
import com.lantalix.wonderfulprinter.widget.Doodle.core.IDoodlePen;
import com.lantalix.wonderfulprinter.widget.Doodle.core.IDoodleSelectableItem;
import com.lantalix.wonderfulprinter.widget.Doodle.core.IDoodleShape;

public class DoodleItem implements IDoodleSelectableItem {
    private final IDoodle mDoodle;
    private final Path mPath;
    private final IDoodlePen mPen;
    private final IDoodleShape mShape;
    private final float mSize;
    private final IDoodleColor mColor;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mSelected;

    public DoodleItem(IDoodle doodle, Path path) {
        mDoodle = doodle;
        mPath = path;
        mPen = doodle.getPen();
        mShape = doodle.getShape();
        mSize = doodle.getSize();
        mColor = doodle.getColor() == null ? new DoodleColor(0xFF000000) : doodle.getColor().copy();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    /** A stroke along the path with the doodle's current pen, shape, size and colour. */
    public static DoodleItem create(IDoodle doodle, Path path) {
        return new DoodleItem(doodle, new Path(path));
    }

    public Path getPath() {
        return mPath;
    }

    @Override
    public IDoodle getDoodle() {
        return mDoodle;
    }

    @Override
    public IDoodlePen getPen() {
        return mPen;
    }

    @Override
    public IDoodleShape getShape() {
        return mShape;
    }

    @Override
    public float getSize() {
        return mSize;
    }

    @Override
    public IDoodleColor getColor() {
        return mColor;
    }

    @Override
    public void draw(Canvas canvas) {
        mPaint.setStrokeWidth(mSize);
        if (mPen == DoodlePen.ERASER) {
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            mPaint.setXfermode(null);
            mColor.config(this, mPaint);
        }
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean isSelected() {
        return mSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    @Override
    public boolean contains(float x, float y) {
        RectF bounds = new RectF();
        mPath.computeBounds(bounds, true);
        bounds.inset(-mSize / 2, -mSize / 2);
        return bounds.contains(x, y);
    }
}
