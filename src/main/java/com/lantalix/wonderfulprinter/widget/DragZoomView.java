package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.blankj.utilcode.util.SizeUtils;
import com.lantalix.beautifulprinter.R;

/**
 * Shows one bitmap that can be dragged around its parent and zoomed. The view sizes itself to the
 * scaled bitmap and keeps its centre on centerPoint (parent coordinates). While editable it draws
 * a dashed frame and a rotate handle at the top right corner; a tap on the handle calls the right
 * click listener.
 */
public class DragZoomView extends View {

    public interface OnRightClickListener {
        void onRightClick();
    }

    private Bitmap bitmap;
    private Bitmap rotateIcon;
    private float scale = 1f;
    private float maxScale = Float.MAX_VALUE;
    private float minScale = 0.2f;
    private final PointF centerPoint = new PointF();
    private boolean editable;
    private OnRightClickListener rightClickListener;

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int handleSize = SizeUtils.dp2px(24);
    private final int touchSlop;

    private float downRawX;
    private float downRawY;
    private float downCenterX;
    private float downCenterY;
    private boolean dragging;
    private boolean downOnHandle;

    public DragZoomView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.parseColor("#FF7A45"));
        borderPaint.setStrokeWidth(SizeUtils.dp2px(1));
        borderPaint.setPathEffect(new DashPathEffect(new float[]{SizeUtils.dp2px(4), SizeUtils.dp2px(3)}, 0));
        rotateIcon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_rotate);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setRightClickListener(OnRightClickListener listener) {
        this.rightClickListener = listener;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        invalidate();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Shows a new bitmap at the current scale and centre.
     */
    public void setImageBitamp(Bitmap bitmap) {
        this.bitmap = bitmap;
        requestLayout();
        invalidate();
    }

    /**
     * Same as setImageBitamp; used after the picture was turned.
     */
    public void refreshImageBitmap(Bitmap bitmap) {
        setImageBitamp(bitmap);
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
        if (scale > maxScale) {
            setImageScale(maxScale);
        }
    }

    /**
     * Sets the scale as given, without the zoom bounds.
     */
    public void setScale(float scale) {
        this.scale = scale;
        requestLayout();
        invalidate();
    }

    public float getImageScale() {
        return scale;
    }

    /**
     * Zooms to the given scale, kept between the minimum and maxScale.
     */
    public void setImageScale(float imageScale) {
        setScale(Math.max(minScale, Math.min(maxScale, imageScale)));
    }

    /**
     * A zoom gesture ended: the view is placed again around its centre.
     */
    public void onScaleEnd() {
        applyPosition();
    }

    public void setCenterPoint(PointF point) {
        centerPoint.set(point.x, point.y);
        applyPosition();
    }

    public PointF getCenterPoint() {
        return new PointF(centerPoint.x, centerPoint.y);
    }

    private int scaledWidth() {
        return bitmap == null ? 0 : Math.round(bitmap.getWidth() * scale);
    }

    private int scaledHeight() {
        return bitmap == null ? 0 : Math.round(bitmap.getHeight() * scale);
    }

    private void applyPosition() {
        setX(centerPoint.x - scaledWidth() / 2f);
        setY(centerPoint.y - scaledHeight() / 2f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(scaledWidth(), scaledHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyPosition();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        canvas.save();
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        canvas.restore();
        if (editable) {
            float inset = borderPaint.getStrokeWidth() / 2;
            canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, borderPaint);
            if (rotateIcon != null) {
                canvas.drawBitmap(rotateIcon, null, handleRect(), bitmapPaint);
            }
        }
    }

    private RectF handleRect() {
        return new RectF(getWidth() - handleSize, 0, getWidth(), handleSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                requestFocus();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downCenterX = centerPoint.x;
                downCenterY = centerPoint.y;
                dragging = false;
                downOnHandle = editable && handleRect().contains(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    // Two fingers belong to the parent's zoom gesture.
                    return false;
                }
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    centerPoint.set(downCenterX + dx, downCenterY + dy);
                    applyPosition();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging && downOnHandle && rightClickListener != null) {
                    rightClickListener.onRightClick();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
