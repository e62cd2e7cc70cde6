/*
 * Lets the user paint white, round-ended strokes over the image this view shows, keeps each stroke
 * with its own width, and hides or restores the newest strokes through a count instead of deleting
 * them. onDraw paints the image, then the strokes that are not hidden, and while a finger is down
 * a 1.5x magnified circle near the top corner. The touch handler records strokes in view pixels.
 * bitmapCanvas, sized to the bitmap by scaleCanvas, redraws them at bitmap scale onto a copy of
 * the source, so setSourceBitmap has to come before either result getter.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class EraserImageView extends ImageView {

    /**
     * Called by undo after one hidden stroke is shown again; the flag is true once no stroke stays
     * hidden.
     */
    public interface UnrevokeListener {

        void onUnrevoke(boolean isAllUnrevoked);

    }

    /**
     * Called by redo after one more stroke is hidden; the flag is true once every recorded stroke
     * is hidden.
     */
    public interface RevokeListener {

        void onRevoke(boolean isAllRevoked);
    }

    /**
     * Called on each ACTION_DOWN, right after the new stroke has been added to paths.
     */
    public interface DrawPathListener {

        void onDrawPath();

    }

    /**
     * Holds a stroke together with the width in effect when it began, so a later setStrokeWidth
     * leaves earlier strokes unchanged.
     */
    public class EraserPath {

        public Path path;

        public float strokeWidth;

        public EraserPath(Path path, float strokeWidth) {
            this.path = path;
            this.strokeWidth = strokeWidth;
        }

        public Path getPath() {
            return path;
        }

        public float getStrokeWidth() {
            return strokeWidth;
        }

    }

    /**
     * Recorded strokes, oldest first; the last revokedCount entries are hidden but stay here until
     * the next stroke begins.
     */
    public List<EraserPath> paths = new ArrayList<>();

    /**
     * The stroke in progress; the same Path object sits in the newest EraserPath, so each quadTo
     * on it also changes the recorded stroke.
     */
    public Path currentPath = null;

    public Paint strokePaint;

    /**
     * Draws into resultBitmap once setSourceBitmap has run; before that it has no bitmap.
     */
    public Canvas bitmapCanvas;

    public Bitmap sourceBitmap;

    /**
     * Mutable copy of sourceBitmap that getResultBitmap burns strokes into; sourceBitmap itself
     * stays as given and feeds the magnifier.
     */
    public Bitmap resultBitmap;

    /**
     * Width in px for new strokes; drawPath puts it back on strokePaint after drawing each stroke
     * at its own width.
     */
    public float eraserWidth;

    // 手写边框
    public Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Radius of the magnifier circle; 79 gives its grey ring width.
     */
    public final static int cursorSize = SizeUtils.dp2px(50);

    public final static int cursorBorder = SizeUtils.dp2px(2);

    /**
     * Reused on each frame and reset before the circle is added, so clips do not pile up.
     */
    public Path cursorClipPath = new Path();

    public final Matrix bitmapMatrix = new Matrix();


    /**
     * False from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; the magnifier is drawn only while
     * it is false.
     */
    public boolean strokeFinished = true;

    /**
     * Last touch point in view pixels; it is the control point of the next curve and the point the
     * magnifier centres on.
     */
    public float lastX;

    public float lastY;



    public boolean canErase;

    /**
     * How many strokes at the end of paths are hidden, kept between 0 and paths.size() by undo,
     * redo and the touch handler.
     */
    public int revokedCount;

    public RevokeListener revokeListener;

    public UnrevokeListener unrevokeListener;

    public DrawPathListener drawPathListener;

    /**
     * Bitmap width divided by view width, as set by scaleCanvas.
     */
    public float scale;



    public EraserImageView(Context context) {
        this(context, null);
    }

    public EraserImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EraserImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public final void init() {
        setClickable(true);
        currentPath = new Path();
        strokePaint = new Paint();
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        eraserWidth = SizeUtils.dp2px(14);
        strokePaint.setStrokeWidth(eraserWidth);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        bitmapCanvas = new Canvas();
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setColor(0xFF9C9C9C);
        cursorPaint.setStrokeWidth(cursorBorder);
    }

    /**
     * Also true when no stroke exists, since 0 >= 0.
     */
    public boolean isAllRevoked() {
        return revokedCount >= paths.size();
    }

    public boolean getCanErase() {
        return this.canErase;
    }

    public void setCanErase(boolean canErase) {
        this.canErase = canErase;
    }

    /**
     * Takes dp, stores px; only strokes begun after this call use it.
     */
    public void setStrokeWidth(float width) {
        eraserWidth = SizeUtils.dp2px(width);
        strokePaint.setStrokeWidth(eraserWidth);
    }

    /**
     * A null bitmap is ignored and the old state kept. The canvas scale is applied here in case
     * the view already has a size.
     */
    public void setSourceBitmap(Bitmap sourceBitmap) {
        if (sourceBitmap == null)
            return;
        this.sourceBitmap = sourceBitmap;
        resultBitmap = sourceBitmap.copy(sourceBitmap.getConfig(), true);
        bitmapCanvas = new Canvas(resultBitmap);
        scaleCanvas();
    }

    public Bitmap getSourceBitmap() {
        return sourceBitmap;
    }

    /**
     * Drops every stroke but not what getResultBitmap already drew into resultBitmap.
     */
    public void clear() {
        paths.clear();
        revokedCount = 0;
        invalidate();
    }

    public void setOnRevokeListener(RevokeListener l) {
        revokeListener = l;
    }

    public void setOnUnrevokeListener(UnrevokeListener l) {
        unrevokeListener = l;
    }

    public void setOnDrawPathListenr(DrawPathListener l) {
        drawPathListener = l;
    }

    /**
     * Shows the most recently hidden stroke again; does nothing if none is hidden.
     */
    public void undo() {
        if (revokedCount == 0)
            return;
        --revokedCount;
        invalidate();
        if (unrevokeListener != null) {
            unrevokeListener.onUnrevoke(revokedCount == 0);
        }
    }

    /**
     * Hides one more stroke from the end; does nothing once all are hidden.
     */
    public void redo() {
        if (revokedCount >= paths.size())
            return;
        ++revokedCount;
        invalidate();
        if (revokeListener != null) {
            revokeListener.onRevoke(revokedCount >= paths.size());
        }
    }

    /**
     * Draws the visible strokes into resultBitmap for good, then clears the history, so a second
     * call adds nothing. resultBitmap is null if no source was set.
     */
    public Bitmap getResultBitmap() {
        for (int i = 0; i < paths.size() - revokedCount; ++i) {
            EraserPath eraserPath = paths.get(i);
            drawPath(bitmapCanvas, eraserPath);
        }
        clear();
        return resultBitmap;
    }

    public Bitmap getResultBitmapWithoutClear() {
        if (resultBitmap == null)
            return resultBitmap;
        Bitmap copy = resultBitmap.copy(resultBitmap.getConfig(), true);
        Canvas copyCanvas = new Canvas(copy);
        // Uses the same view-to-bitmap scale as bitmapCanvas, so paths in view pixels land at
        // bitmap size while the history is kept.
        copyCanvas.concat(bitmapCanvas.getMatrix());
        for (int i = 0; i < paths.size() - revokedCount; ++i) {
            EraserPath eraserPath = paths.get(i);
            drawPath(copyCanvas, eraserPath);
        }
        return copy;
    }

    /**
     * Sets the stroke's own width, then restores eraserWidth, because the touch handler reads
     * strokePaint's width as the width for new strokes.
     */
    public final void drawPath(Canvas canvas, EraserPath eraserPath) {
        strokePaint.setStrokeWidth(eraserPath.getStrokeWidth());
        canvas.drawPath(eraserPath.getPath(), strokePaint);
        strokePaint.setStrokeWidth(eraserWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < paths.size() - revokedCount; ++i) {
            EraserPath eraserPath = paths.get(i);
            drawPath(canvas, eraserPath);
        }

        if (sourceBitmap != null && !strokeFinished) {
            cursorClipPath.reset();
            // View width per bitmap pixel; e.g. a 1080 px wide view on a 2160 px bitmap gives 0.5,
            // so the bitmap is drawn at 0.75 inside the magnifier.
            float imgRatio = (getWidth() * 1.0f / sourceBitmap.getWidth());
            // When the finger is within two radii of the left edge the magnifier goes to the
            // top-right corner, otherwise to the top-left.
            if (lastX < cursorSize * 2) {
                canvas.drawCircle(getWidth() - cursorSize - cursorBorder, cursorSize + cursorBorder,
                        cursorSize + cursorBorder * 1.0f / 2, cursorPaint);
                cursorClipPath.addCircle(getWidth() - cursorSize - cursorBorder, cursorSize + cursorBorder,
                        cursorSize, android.graphics.Path.Direction.CW);
                // The clip keeps the black fill, bitmap and strokes inside the circle; onDraw ends
                // here, so it is never restored.
                canvas.clipPath(cursorClipPath);
                canvas.drawColor(0xFF000000);
                // Shifts so the touch point, once scaled by 1.5, sits near the circle centre:
                // x·1.5 moves to getWidth() − cursorSize.
                canvas.translate(getWidth() - cursorSize - lastX * 1.5f, cursorSize - lastY * 1.5f);
            } else {
                canvas.drawCircle(cursorSize + cursorBorder, cursorSize + cursorBorder,
                        cursorSize + cursorBorder * 1.0f / 2, cursorPaint);
                cursorClipPath.addCircle(cursorSize + cursorBorder, cursorSize + cursorBorder,
                        cursorSize, android.graphics.Path.Direction.CW);
                canvas.clipPath(cursorClipPath);
                canvas.drawColor(0xFF000000);
                canvas.translate(cursorSize - lastX * 1.5f, cursorSize - lastY * 1.5f);
            }
            // Drawn through the matrix because the bitmap needs the view scale times 1.5. The
            // canvas is scaled only after this, so strokes in view pixels match it.
            bitmapMatrix.setScale(imgRatio * 1.5f, imgRatio * 1.5f);
            canvas.drawBitmap(sourceBitmap, bitmapMatrix, null);
            canvas.scale(1.5f, 1.5f);
            for (int i = 0; i < paths.size() - revokedCount; ++i) {
                EraserPath eraserPath = paths.get(i);
                drawPath(canvas, eraserPath);
            }
        }
    }

    @SuppressWarnings("all")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canErase)
            return true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new stroke drops the hidden strokes from the end of paths, so they can no
                // longer be shown again.
                strokeFinished = false;
                currentPath = new Path();
                if (revokedCount != 0) {
                    for (int i = 0; i < revokedCount; ++i) {
                        paths.remove(paths.size() - 1);
                    }
                    revokedCount = 0;
                }
                paths.add(new EraserPath(currentPath, strokePaint.getStrokeWidth()));
                if (drawPathListener != null) {
                    drawPathListener.onDrawPath();
                }
                lastX = event.getX();
                lastY = event.getY();
                currentPath.moveTo(lastX, lastY);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                strokeFinished = true;
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                strokeFinished = true;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // Uses the previous point as control and the midpoint to the new point as end,
                // which smooths the line; e.g. last (0,0) and new (10,4) give a curve ending at
                // (5,2).
                currentPath.quadTo(lastX, lastY, lastX + (event.getX() - lastX) / 2,
                        lastY + (event.getY() - lastY) / 2);
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                break;
        }
        // Consumes every event, also when canErase is false.
        return true; // indicate event was handled
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // While erasing, asks the parent not to intercept, so a scrolling container cannot take
        // over a stroke.
        if (canErase) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Only runs once the view has a size. setMatrix(null) stops repeated calls from compounding;
     * e.g. a 2000 px wide bitmap in a 1000 px wide view gives scale 2, so (100,50) is drawn at
     * (200,100).
     */
    public final void scaleCanvas() {
        int width = getWidth();
        int height = getHeight();
        if (width != 0 && height != 0) {
            scale = bitmapCanvas.getWidth() / (width * 1.0f);
            bitmapCanvas.setMatrix(null);
            bitmapCanvas.scale(scale, scale);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        scaleCanvas();
    }



}
