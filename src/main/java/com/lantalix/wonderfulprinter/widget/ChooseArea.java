/*
 * A draggable crop-quadrilateral overlay drawn over a BottomImageView. It has six handles: corners
 * 0 top-left, 1 top-right, 2 bottom-right and 3 bottom-left, then midpoints 4 of the right edge
 * and 5 of the left edge. setCorners and setBottomView must both be called before the first draw,
 * which reads the bottom view's size once. A down touch near a handle selects it, and moves then
 * drag a corner freely or slide a whole side sideways. Up reorders the corners, checks their
 * angles and notifies the listener. Each accepted event is forwarded to the bottom view's
 * magnifier and triggers a redraw.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.utils.Logger;

public class ChooseArea extends View {

    public Paint handleStrokePaint;
    public Paint handleFillPaint;
    public Paint areaPaint;
    public int viewWidth, viewHeight;
    /**
     * Six slots in the index order given above; null until setCorners is called.
     */
    public Point points[] = null;
    /**
     * -1 means no handle is being dragged.
     */
    public int selectedIndex = -1;
    /**
     * Set on each down from whether a handle was hit, and read in dispatchTouchEvent.
     */
    public boolean interceptTouch;
    /**
     * Until the first draw viewWidth and viewHeight are 0, so touches before then are clamped to
     * (0,0).
     */
    public boolean sizeInitialized = false;
    public BottomImageView bottomView = null;
    public Context context;

    public ChooseArea(Context context) {
        super(context);
        this.context = context;
        initPaints();
    }

    public ChooseArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints();
    }

    public ChooseArea(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaints();
    }

    public PointChangeListener pointChangeListener;

    public interface PointChangeListener {
        void onPointsChanged(Point[] points);
    }

    /**
     * Copies the four corners so later drags do not move the caller's Point objects, then derives
     * both midpoints. No redraw is requested here.
     */
    public void setCorners(Point leftTop, Point rightTop, Point rightBottom, Point leftBottom) {
        points = new Point[6];
        points[0] = new Point(leftTop);
        points[1] = new Point(rightTop);
        points[2] = new Point(rightBottom);
        points[3] = new Point(leftBottom);
        points[4] = midpoint(rightTop, rightBottom);
        points[5] = midpoint(leftBottom, leftTop);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!sizeInitialized) {
            if (bottomView == null) {
                throw new IllegalStateException("you must set the bottom view !");
            }
            viewWidth = bottomView.getWidth();
            viewHeight = bottomView.getHeight();
            sizeInitialized = true;
        }

        // Reorders the handles as 0,1,4,2,3,5 so the path walks the perimeter: top-left,
        // top-right, right midpoint, bottom-right, bottom-left, left midpoint, and closes back.
        Point points[] = new Point[6];
        points[0] = this.points[0];
        points[1] = this.points[1];
        points[2] = this.points[4];
        points[3] = this.points[2];
        points[4] = this.points[3];
        points[5] = this.points[5];
        Path path = buildPath(points);
        canvas.drawPath(path, areaPaint);
        for (int i = 0; i < this.points.length; i++) {
            // Each handle is a 12dp translucent white disc inside a 13dp green ring.
            canvas.drawCircle(this.points[i].x, this.points[i].y, SizeUtils.dp2px(12), handleFillPaint);
            canvas.drawCircle(this.points[i].x, this.points[i].y, SizeUtils.dp2px(13), handleStrokePaint);
        }
    }

    /**
     * Returns the first handle in index order within 80 pixels, not the closest one, so corners
     * win over midpoints when handles overlap. It returns -1 when no corners are set or nothing is
     * in range.
     */
    public final int findNearestPoint(float x, float y) {
        if (this.points == null) {
            return -1;
        }
        for (int i = 0; i < this.points.length; i++) {
            double dist = Math.sqrt((this.points[i].x - x) * (this.points[i].x - x) + (this.points[i].y - y) * (this.points[i].y - y));
            if (dist - 80 <= 0) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (interceptTouch) {
            // Once a handle has been grabbed, every later event of the gesture asks the parent not
            // to intercept it, so scrolling containers cannot take over the drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Rewrites the event itself, so the bottom view later sees the clamped position too.
        // Example: with a 1000x1100 bottom view, (-30,1200) becomes (0,1100).
        clampToBounds(event, viewWidth, viewHeight);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                Logger.info("ACTION_DOWN");
                int index = findNearestPoint(event.getX(), event.getY());
                // A down away from every handle returns false, so this view does not receive the
                // rest of that gesture and the magnifier never appears.
                if (index == -1) {
                    interceptTouch = false;
                    return false;
                }
                interceptTouch = true;
                selectedIndex = index;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
            // A second finger cancels the selection. Later moves in the same gesture then return
            // false at the selectedIndex check.
            case MotionEvent.ACTION_POINTER_UP:
                selectedIndex = -1;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (selectedIndex == -1)
                    return false;
                switch (selectedIndex) {
                    case 0:
                        updatePoint(event);
                        // Dragging a corner recomputes the midpoint of the side that corner
                        // belongs to: left for 0 and 3, right for 1 and 2.
                        points[5] = midpoint(points[3], points[0]);
                        break;
                    case 1:
                    case 2:
                        updatePoint(event);
                        points[4] = midpoint(points[1], points[2]);
                        break;
                    case 3:
                        updatePoint(event);
                        points[5] = midpoint(points[3], points[0]);
                        break;
                    case 4:
                        // The finger's offset from the right midpoint is added to both right
                        // corners, each clamped to 0..viewWidth, and then the midpoint jumps to
                        // the finger; its y is unchanged. Example: midpoint 800, finger 850,
                        // corners 780 and 820 become 830 and 870. If clamping stops a corner, the
                        // midpoint stays off-centre until up recomputes it.
                        points[1].x = clampX(points[1].x + ((int) event.getX() - this.points[4].x));
                        points[2].x = clampX(points[2].x + ((int) event.getX() - this.points[4].x));
                        points[selectedIndex].x = (int) event.getX();
                        break;
                    case 5:
                        points[0].x = clampX(points[0].x + ((int) event.getX() - this.points[5].x));
                        points[3].x = clampX(points[3].x + ((int) event.getX() - this.points[5].x));
                        points[selectedIndex].x = (int) event.getX();
                        break;
                }
                Logger.info("move x=" + event.getX() + "y=" + event.getY());
                break;
            case MotionEvent.ACTION_UP:
                // Runs even when a second finger has cleared the selection, so corners are always
                // reordered and the listener notified at the end of a grabbed gesture.
                validateCorners();
                selectedIndex = -1;
                notifyPointsChanged();
                break;
            default:
                // Other actions, such as cancel, return false without being forwarded, so the
                // magnifier keeps its last visibility.
                return false;
        }
        Logger.info("move x=" + event.getX() + "y=" + event.getY());
        bottomView.handleTouch(event);
        invalidate();
        return true;
    }

    /**
     * 三角形的边关系除必须满足a + b &gt; c，这里限定边关系必须满足(a2 + b2 -c2)/2ab <0.707
     * 即 需要保证任意角的变化范围是 45°~135°
     */
    public final boolean isAngleValid(double a, double b, double c) {
        // Passes when the cosine's magnitude is at most 0.707, where c is the side opposite the
        // angle. A zero a or b divides by zero: an infinite quotient fails, while NaN (when c
        // equals the other side) passes.
        return !(Math.abs((a * a + b * b - c * c) / (2 * a * b)) > 0.707);
    }

    public final double distance(Point p1, Point p2) {
        return Math.sqrt(Math.pow(p1.x - p2.x, 2) + Math.pow(p1.y - p2.y, 2));
    }

    public final void updatePoint(MotionEvent event) {
        points[selectedIndex].x = (int) event.getX();
        points[selectedIndex].y = (int) event.getY();
    }

    //整理四个角的顺序，并检测当前四边形是否可以裁剪
    //表现为(a2 + b2 -c2)/2ab <0.707, 任一角都满足。图像边对比系数为0.707即45°
    public final void validateCorners() {
        boolean valid = true;
        // Each pair is compared once in this order, and a swap is not rechecked against earlier
        // pairs. Example: if top-left is dragged right of top-right, the first swap restores the
        // left-right order.
        if (points[0].x > points[1].x) {
            swapPoints(0, 1);
        }

        if (points[0].y > points[3].y) {
            swapPoints(0, 3);
        }

        if (points[3].x > points[2].x) {
            swapPoints(3, 2);
        }

        if (points[1].y > points[2].y) {
            swapPoints(1, 2);
        }
        // Midpoints must be rebuilt because the swaps replace corner objects and positions.
        points[4] = midpoint(points[1], points[2]);
        points[5] = midpoint(points[3], points[0]);

        // a to d are the sides, and e (0 to 2) and f (1 to 3) are the diagonals. Each check below
        // pairs the two sides meeting at one corner with the diagonal opposite it: corner 0 uses
        // a, d, f; corner 1 a, b, e; corner 2 b, c, f; corner 3 c, d, e.
        double a = distance(points[0], points[1]);
        double b = distance(points[2], points[1]);
        double c = distance(points[3], points[2]);
        double d = distance(points[3], points[0]);
        double e = distance(points[2], points[0]);
        double f = distance(points[3], points[1]);
        valid = valid & isAngleValid(a, d, f);
        valid = valid & isAngleValid(a, b, e);
        valid = valid & isAngleValid(b, c, f);
        valid = valid & isAngleValid(c, d, e);
        // A failing shape only produces a toast. The corners are kept and the caller still
        // notifies the listener.
        if (!valid) {
            ToastUtils.showShort(R.string.can_not_crop);
        }
    }

    public final void swapPoints(int i, int j) {
        // Fresh copies keep any Point from being shared between two slots.
        Point old = new Point(points[i]);
        points[i] = new Point(points[j]);
        points[j] = new Point(old);
    }

    public final Point midpoint(Point a, Point b) {
        // Integer halves truncate, for example (1,3) and (2,4) give (1,3).
        return new Point((b.x + a.x) / 2, (b.y + a.y) / 2);
    }

    public final Path buildPath(Point... points) {
        Path path = new Path();
        path.moveTo(points[0].x, points[0].y);
        for (int i = 1; i < points.length; i++) {
            path.lineTo(points[i].x, points[i].y);
        }

        path.close();
        return path;
    }

    public final void initPaints() {
        handleStrokePaint = new Paint();
        handleStrokePaint.setStyle(Paint.Style.STROKE);
        handleStrokePaint.setStrokeWidth(SizeUtils.dp2px(1));
        handleStrokePaint.setColor(Color.argb(255, 91, 180, 59));
        handleStrokePaint.setAntiAlias(true);

        handleFillPaint = new Paint();
        handleFillPaint.setStyle(Paint.Style.FILL);
        handleFillPaint.setStrokeWidth(SizeUtils.dp2px(1));
        handleFillPaint.setColor(Color.argb(141, 255, 255, 255));
        handleFillPaint.setAntiAlias(true);

        areaPaint = new Paint();
        areaPaint.setStyle(Paint.Style.STROKE);
        areaPaint.setStrokeWidth(SizeUtils.dp2px(1));
        areaPaint.setColor(Color.argb(255, 91, 180, 59));
        areaPaint.setAntiAlias(true);
    }

    /**
     * Clamps to the bottom view's size rather than this view's, then writes the result back into
     * the event.
     */
    public final void clampToBounds(MotionEvent event, int bottomWidth, int bottomHeight) {
        float x = event.getX();
        float y = event.getY();
        if (x < 0) {
            x = 0;
        } else if (x > bottomWidth) {
            x = bottomWidth;
        }

        if (y < 0) {
            y = 0;
        } else if (y > bottomHeight) {
            y = bottomHeight;
        }
        event.setLocation(x, y);
    }

    public final void notifyPointsChanged() {
        if (pointChangeListener != null) {
            // Passes the live array, so the listener sees later drags unless it copies the values.
            pointChangeListener.onPointsChanged(points);
        }
    }

    /**
     * Limits an x to 0..viewWidth; only the midpoint drags use it, while corner drags rely on the
     * event clamp.
     */
    public final int clampX(int xx) {
        if (xx < 0) {
            xx = 0;
        } else if (xx > viewWidth) {
            xx = viewWidth;
        }
        return xx;
    }

    public void setBottomView(BottomImageView bottomView) {
        this.bottomView = bottomView;
    }

    public void setPointChangeListener(PointChangeListener pointChangeListener) {
        this.pointChangeListener = pointChangeListener;
    }
}
