// Stand-in for the Doodle library (1993hzw Doodle, vendored by the app under widget.Doodle), not served by any registry.
// Shows a picture fitted to the view and the strokes drawn over it. Touches go to the touch
// detector; strokes can be undone and redone; confirm() / insertImage() render the result and
// hand it to the listener's onSaved (the picture with the strokes, or for a paper insert the
// strokes alone).
package com.lantalix.wonderfulprinter.widget.Doodle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.lantalix.wonderfulprinter.widget.Doodle.core.IDoodle;
import com.lantalix.wonderfulprinter.widget.Doodle.core.IDoodleColor;
import com.lantalix.wonderfulprinter.widget.Doodle.core.IDoodleItem;
import com.lantalix.wonderfulprinter.widget.Doodle.core.IDoodleListener;
import com.lantalix.wonderfulprinter.widget.Doodle.core.IDoodlePen;
import com.lantalix.wonderfulprinter.widget.Doodle.core.IDoodleShape;
import com.lantalix.wonderfulprinter.widget.Doodle.core.IDoodleTouchDetector;

import java.util.ArrayList;
import java.util.List;

public class DoodleView extends View implements IDoodle {
    private Bitmap mBitmap;
    private final IDoodleListener mListener;
    private final List<IDoodleItem> mItems = new ArrayList<>();
    private final List<IDoodleItem> mRedoItems = new ArrayList<>();
    private IDoodleTouchDetector mDefaultTouchDetector;
    private IDoodleItem mDrawingItem;

    private float mSize = 10;
    private IDoodleColor mColor = new DoodleColor(Color.RED);
    private IDoodlePen mPen = DoodlePen.BRUSH;
    private IDoodleShape mShape = DoodleShape.HAND_WRITE;
    private boolean mEditMode;
    private boolean mEraserMode;
    private boolean mForEditPicture;
    private boolean mForEditPaper;
    private boolean mIsDrawableOutside;
    private boolean mZoomerEnabled;
    private float mZoomerScale;
    private float mMinScale = 0.25f;
    private float mMaxScale = 5f;

    private float mCenterScale = 1;
    private float mCenterX, mCenterY;
    private float mScale = 1;
    private float mTransX, mTransY;
    private boolean mReady;

    private Runnable mOnPathAddListener;
    private Runnable mOnGoPathClearListener;
    private Runnable mOnClearListener;

    public DoodleView(Context context, Bitmap bitmap, IDoodleListener listener) {
        super(context);
        mBitmap = bitmap;
        mListener = listener;
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    // ---- layout and drawing ----

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
        if (!mReady && w > 0 && h > 0) {
            mReady = true;
            if (mListener != null) mListener.onReady(this);
        }
    }

    private void fit() {
        if (mBitmap == null || getWidth() == 0 || getHeight() == 0) return;
        mCenterScale = Math.min(getWidth() / (float) mBitmap.getWidth(), getHeight() / (float) mBitmap.getHeight());
        mCenterX = (getWidth() - mBitmap.getWidth() * mCenterScale) / 2;
        mCenterY = (getHeight() - mBitmap.getHeight() * mCenterScale) / 2;
    }

    private float allScale() {
        return mCenterScale * mScale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap == null) return;
        canvas.save();
        canvas.translate(mCenterX + mTransX, mCenterY + mTransY);
        canvas.scale(allScale(), allScale());
        if (!mIsDrawableOutside) canvas.clipRect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        canvas.drawBitmap(mBitmap, 0, 0, null);
        int layer = canvas.saveLayer(0, 0, mBitmap.getWidth(), mBitmap.getHeight(), null);
        for (IDoodleItem item : mItems) item.draw(canvas);
        if (mDrawingItem != null) mDrawingItem.draw(canvas);
        canvas.restoreToCount(layer);
        canvas.restore();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDefaultTouchDetector != null) return mDefaultTouchDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    public void setDefaultTouchDetector(IDoodleTouchDetector touchGestureDetector) {
        mDefaultTouchDetector = touchGestureDetector;
    }

    public IDoodleTouchDetector getDefaultTouchDetector() {
        return mDefaultTouchDetector;
    }

    /** The stroke being drawn, shown before it is added. */
    void setDrawingItem(IDoodleItem item) {
        mDrawingItem = item;
        invalidate();
    }

    // ---- picture ----

    @Override
    public Bitmap getBitmap() {
        return mBitmap;
    }

    /** Puts a new picture under the strokes. */
    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        fit();
        invalidate();
    }

    public float getCenterScale() {
        return mCenterScale;
    }

    @Override
    public float toX(float touchX) {
        return (touchX - mCenterX - mTransX) / allScale();
    }

    @Override
    public float toY(float touchY) {
        return (touchY - mCenterY - mTransY) / allScale();
    }

    @Override
    public float getDoodleScale() {
        return mScale;
    }

    @Override
    public void setDoodleScale(float scale, float pivotX, float pivotY) {
        scale = Math.max(mMinScale, Math.min(mMaxScale, scale));
        float x = toX(pivotX), y = toY(pivotY);
        mScale = scale;
        mTransX = pivotX - mCenterX - x * allScale();
        mTransY = pivotY - mCenterY - y * allScale();
        invalidate();
    }

    @Override
    public void setDoodleTranslation(float transX, float transY) {
        mTransX = transX;
        mTransY = transY;
        invalidate();
    }

    @Override
    public float getDoodleTranslationX() {
        return mTransX;
    }

    @Override
    public float getDoodleTranslationY() {
        return mTransY;
    }

    public void setDoodleMinScale(float minScale) {
        mMinScale = minScale;
        if (mScale < minScale) setDoodleScale(minScale, getWidth() / 2f, getHeight() / 2f);
    }

    public void setDoodleMaxScale(float maxScale) {
        mMaxScale = maxScale;
    }

    public void setZoomerScale(float scale) {
        mZoomerScale = scale;
    }

    public float getZoomerScale() {
        return mZoomerScale;
    }

    public void setZoomerEnabled(boolean enabled) {
        mZoomerEnabled = enabled;
    }

    public void setIsDrawableOutside(boolean isDrawableOutside) {
        mIsDrawableOutside = isDrawableOutside;
        invalidate();
    }

    // ---- pen ----

    @Override
    public float getSize() {
        return mSize;
    }

    @Override
    public void setSize(float paintSize) {
        mSize = paintSize;
    }

    @Override
    public IDoodleColor getColor() {
        return mColor;
    }

    @Override
    public void setColor(IDoodleColor color) {
        mColor = color;
    }

    @Override
    public IDoodlePen getPen() {
        return mPen;
    }

    @Override
    public void setPen(IDoodlePen pen) {
        mPen = pen;
    }

    @Override
    public IDoodleShape getShape() {
        return mShape;
    }

    @Override
    public void setShape(IDoodleShape shape) {
        mShape = shape;
    }

    /** In edit mode the finger moves and zooms the picture instead of drawing. */
    @Override
    public boolean isEditMode() {
        return mEditMode;
    }

    @Override
    public void setEditMode(boolean editMode) {
        mEditMode = editMode;
    }

    public boolean isEraserMode() {
        return mEraserMode;
    }

    public void setEraserMode(boolean eraserMode) {
        mEraserMode = eraserMode;
    }

    /** The result of confirm() is the picture with the strokes. */
    public void setForEditPicture(boolean forEditPicture) {
        mForEditPicture = forEditPicture;
    }

    /** The result of insertImage() is the strokes alone, for a paper. */
    public void setForEditPaper(boolean forEditPaper) {
        mForEditPaper = forEditPaper;
    }

    // ---- items ----

    @Override
    public void addItem(IDoodleItem item) {
        if (item == null || mItems.contains(item)) return;
        mItems.add(item);
        if (!mRedoItems.isEmpty()) {
            mRedoItems.clear();
            if (mOnGoPathClearListener != null) mOnGoPathClearListener.run();
        }
        invalidate();
        if (mOnPathAddListener != null) mOnPathAddListener.run();
    }

    @Override
    public void removeItem(IDoodleItem item) {
        if (mItems.remove(item)) invalidate();
    }

    @Override
    public List<IDoodleItem> getAllItem() {
        return new ArrayList<>(mItems);
    }

    /** Takes back the last strokes; returns whether strokes remain. */
    public boolean undo(int step) {
        for (int i = 0; i < step && !mItems.isEmpty(); i++) {
            mRedoItems.add(mItems.remove(mItems.size() - 1));
        }
        invalidate();
        return !mItems.isEmpty();
    }

    public boolean revokeItems(int step) {
        return undo(step);
    }

    public boolean canRedo() {
        return !mRedoItems.isEmpty();
    }

    /** Puts back the last undone stroke; returns whether more can be put back. */
    public boolean redo() {
        if (!mRedoItems.isEmpty()) {
            mItems.add(mRedoItems.remove(mRedoItems.size() - 1));
            invalidate();
        }
        return !mRedoItems.isEmpty();
    }

    public void clearAll() {
        mItems.clear();
        mRedoItems.clear();
        invalidate();
        if (mOnClearListener != null) mOnClearListener.run();
    }

    @Override
    public void refresh() {
        invalidate();
    }

    public void setOnPathAddListener(Runnable listener) {
        mOnPathAddListener = listener;
    }

    public void setOnGoPathClearListener(Runnable listener) {
        mOnGoPathClearListener = listener;
    }

    public void setOnClearListener(Runnable listener) {
        mOnClearListener = listener;
    }

    // ---- output ----

    private Bitmap render(boolean withPicture) {
        Bitmap out = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        if (withPicture) canvas.drawBitmap(mBitmap, 0, 0, null);
        int layer = canvas.saveLayer(0, 0, out.getWidth(), out.getHeight(), null);
        for (IDoodleItem item : mItems) item.draw(canvas);
        canvas.restoreToCount(layer);
        return out;
    }

    /** Renders the picture with the strokes and hands it to onSaved. */
    public void confirm() {
        if (mBitmap == null || mListener == null) return;
        mListener.onSaved(this, render(true), null);
    }

    /** Renders the doodle for a paper (strokes alone when set for a paper) and hands it to onSaved. */
    public void insertImage() {
        if (mBitmap == null || mListener == null) return;
        mListener.onSaved(this, render(!mForEditPaper), null);
    }

    public void save() {
        if (mForEditPaper && !mForEditPicture) insertImage();
        else confirm();
    }
}
