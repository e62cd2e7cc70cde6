/*
 * Shows a bitmap sticker inside a rotatable frame with four corner handles. Finger gestures move,
 * resize, rotate, pinch-scale, delete or edit the sticker. refreshSticker turns the bitmap size,
 * imageScale and imageDegree into rotated corner points, a bounding content box and a draw matrix.
 * It then calls updatePosition to place the view around centerPoint in its parent. For borderless
 * bubbles, text is drawn live over the bitmap, either wrapped horizontally by a StaticLayout or
 * laid out in vertical columns by layoutVerticalText and drawTextLines. For other bubbles, setText
 * bakes the text into a copy of the bubble image. The constructor needs an Activity context whose
 * layout has a view with id scroll_view, because onMeasure reads that view's size.
 */
package com.lantalix.wonderfulprinter.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.StickerStatus;
import com.lantalix.wonderfulprinter.entity.StickerType;
import com.lantalix.wonderfulprinter.entity.TextSetting;
import com.lantalix.wonderfulprinter.foundation.utils.TypefaceUtils;
import com.lantalix.wonderfulprinter.ui.editpaper.EditPaperActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class StickerView extends View {
    /**
     * Looked up from the hosting Activity in the constructor. Each onMeasure copies its size into
     * parentWidth/parentHeight, which dragSticker compares finger positions against.
     */
    public ViewGroup scrollView;
    /**
     * Touch modes: findTouchedPart returns one of these, a second finger sets ZOOM, and
     * onTouchEvent keeps the current one in touchMode until the finger lifts.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 7;
    private static final int ROTATE = 3;
    private static final int RESIZE = 4;
    private static final int DEL = 5;
    private static final int OUTSIDE = 6;

    private static final int EDITTEXT = 8;
    /**
     * The view's left/top in parent coordinates, as last computed by updatePosition. Adding them
     * to event coordinates keeps previousPoint and currentPoint in parent space, so deltas stay
     * valid while the view itself moves under the finger.
     */
    public int touchOffsetX, touchOffsetY;
    /**
     * Shift computed by computeCorners that moves the rotated bounding box so its top-left lands
     * at the origin. The bitmap matrix, the frame corners and the text in onDraw all use this same
     * shift.
     */
    public float centerOffsetX, centerOffsetY;
    public PointF previousPoint = new PointF();
    public PointF currentPoint = new PointF();
    /**
     * Sticker center in parent coordinates. updatePosition derives the view's left/top from it,
     * and drags and scaling change it.
     */
    public PointF centerPoint = new PointF();
    public PointF scratchPoint = new PointF();

    public int touchMode = NONE;
    /**
     * Accumulates without wrapping. The matrix takes it modulo 360, while computeCorners and
     * onDraw use the raw value, which gives the same trig result.
     */
    public float imageDegree = 0;
    /**
     * Multiplier on the bitmap size. refreshSticker clamps it to 0.25..5 except for borderless
     * bubbles, where text width or height may force it.
     */
    public float imageScale = 1.0f;
    /**
     * Horizontal scale used only for vertical text: final width divided by bitmap width.
     * drawTextLines uses it to find the right edge where the first column starts.
     */
    public float textScaleX = 1.0f;
    /**
     * imageScale captured when the second finger goes down, so pinch scaling is relative to the
     * gesture start rather than compounding on every move.
     */
    public float initialScale;
    public Matrix matrix = new Matrix();
    /**
     * Frame corners in view coordinates, offset by half a handle. They are the frame path and the
     * handle centers: lt deletes, rt rotates, rb resizes, lb fires the crop listener.
     */
    public Point ltPoint = new Point();
    public Point rtPoint = new Point();
    public Point rbPoint = new Point();
    public Point lbPoint = new Point();
    public StickerType stickerType = StickerType.PICTURE;
    public Path path = new Path();
    public Path scratchPath = new Path();
    public Bitmap bitmap;             //the bitmap show in the sticker
    public int frameWidth = 1;
    public int frameColor = 0xFF00B9F5;
    public int framePadding = 0;
    public Drawable rotateDrawable;
    public Drawable deleteDrawable;
    public Drawable resizeDrawable;
    public Drawable cropDrawable;
    public Paint borderPaint;
    /**
     * Intrinsic size of rotateDrawable. It is added once to each content dimension, so handles
     * centered on the corners still fit inside the view bounds. All four handles are drawn and
     * hit-tested at this size.
     */
    public int handleWidth, handleHeight;
    /**
     * Axis-aligned bounding box of the rotated, padded frame, e.g. a 100x50 frame at 90 degrees
     * gives 50x100.
     */
    public int contentWidth, contentHeight;
    public float pinchStartDistance;
    public DisplayMetrics displayMetrics;

    public boolean editable = true;
    public boolean moved, dragged;
    /**
     * When true, updatePosition calls layout() at once instead of setting margins and requesting
     * layout. ACTION_DOWN resets it, as do resize, rotate and the scaling setters; only
     * dragSticker turns it on.
     */
    public boolean useDirectLayout = false;
    public String text = "";
    /**
     * Horizontal text layout built by refreshSticker for borderless bubbles, wrapping at the
     * sticker width; onDraw draws it.
     */
    public StaticLayout textLayout;
    public Rect textBounds = new Rect();
    /**
     * Unmodified copy of the bubble image. setText draws onto a fresh copy of it each time, so
     * earlier text does not pile up.
     */
    public Bitmap bubbleBitmap;
    public TextPaint textPaint = new TextPaint();

    /**
     * One reused metrics object. refreshSticker (vertical branch) and drawTextLines refill it at
     * the scaled text size, and layoutVerticalText reads it without refilling, so it relies on
     * refreshSticker having filled it first.
     */
    public Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
    /**
     * Insets inside the bubble bitmap. setText clips its text to this area and lays it out inside
     * it.
     */
    public Rect bubblePaddingRect = new Rect();
    /**
     * When true, text is drawn on the canvas over the bitmap instead of being baked into it, and
     * the imageScale clamp is skipped.
     */
    public boolean borderlessBubble;
    public float bubbleScale = 1.0f;
    public TextSetting textSetting = new TextSetting();
    /**
     * getStickerStatus fills and returns this same instance each time.
     */
    public StickerStatus stickerStatus = new StickerStatus();
    public boolean interactive = true;
    /**
     * Set through setTag(boolean). On first measure the sticker is placed at the parent's center
     * instead of just outside the paper.
     */
    public boolean centerOnParent = false;
    /**
     * Factor applied to textPaint's size only for the duration of layout or drawing; the paint's
     * stored size stays unscaled between calls.
     */
    public float textSizeScale = 1.0f;
    /**
     * Midpoints of the bottom and right frame edges in parent coordinates, computed on
     * ACTION_DOWN. scaleByTouch measures the finger's distance from them.
     */
    public PointF bottomHandlePoint = new PointF();
    public PointF rightHandlePoint = new PointF();
    /**
     * Taken from the view on the first onMeasure. Until then margin updates in updatePosition,
     * scaleSticker and the center methods have nothing to write to.
     */
    public FrameLayout.LayoutParams layoutParams;
    public PaintFlagsDrawFilter drawFilter;
    //竖排文字删除线和下划线的画笔
    public Paint decorationPaint = new Paint();
    /**
     * Decoration line width at text size 20; setTextSetting scales it in proportion to the text
     * size.
     */
    public int baseStrokeWidth = SizeUtils.dp2px(1.0f);

    public OnRemoveListener onRemoveListener;

    /*
    裁剪监听
     */
    public OnCropListener onCropListener;

    //竖排文字支持
    public float maxCharWidth;//竖排文字中最宽字符的宽度
    /**
     * Filled by layoutVerticalText and read by drawTextLines for per-column alignment; keys are
     * column indices.
     */
    public SparseIntArray lineLengths = new SparseIntArray();//记录每行文字的长度

    /**
     * Called after the view has removed itself from its FrameLayout parent on release over the
     * delete handle.
     */
    public interface OnRemoveListener {
        void onRemove();
    }

    /**
     * Receives this view when a finger is released over the lower-left handle.
     */
    public interface OnCropListener {
        void onCrop(View stickerView);
    }


    public void setOnRemoveListener(OnRemoveListener onRemoveListener) {
        this.onRemoveListener = onRemoveListener;
    }

    public void setOnCropListener(OnCropListener onCropListener) {
        this.onCropListener = onCropListener;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Rect getBubblePaddingRect() {
        return bubblePaddingRect;
    }

    public PointF getCenterPoint() {
        return centerPoint;
    }

    public int getFrameColor() {
        return frameColor;
    }

    public int getFramePadding() {
        return framePadding;
    }

    public int getFrameWidth() {
        return frameWidth;
    }

    public float getImageDegree() {
        return imageDegree;
    }

    public float getImageScale() {
        return imageScale;
    }

    public Drawable getRtDrawable() {
        return rotateDrawable;
    }

    public StickerType getStickerType() {
        return stickerType;
    }

    public String getText() {
        return text;
    }

    public TextSetting getTextSetting() {
        return textSetting;
    }

    /**
     * Copies the live fields into the shared stickerStatus. Margins are written only once
     * layoutParams is known; otherwise the previous margin values stay.
     */
    public StickerStatus getStickerStatus() {
        stickerStatus.setDegree(imageDegree);
        stickerStatus.setScale(imageScale);
        stickerStatus.setStickerType(stickerType);
        stickerStatus.setCenterPoint(centerPoint);
        stickerStatus.setLBPoint(lbPoint);
        stickerStatus.setLTPoint(ltPoint);
        stickerStatus.setRBPoint(rbPoint);
        stickerStatus.setRTPoint(rtPoint);
        stickerStatus.setTextSetting(textSetting);
        stickerStatus.setText(text);
        if (layoutParams != null) {
            stickerStatus.setLeftMargin(layoutParams.leftMargin);
            stickerStatus.setTopMargin(layoutParams.topMargin);
        }
        return stickerStatus;
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setBorderlessBubble(boolean borderlessBubble) {
        this.borderlessBubble = borderlessBubble;
    }

    /**
     * Only sets textSizeScale. Unlike setL3Scale it leaves imageScale alone, and neither refreshes
     * the sticker.
     */
    public void setL3ScaleForDraft(float l3Scale) {
        this.textSizeScale = l3Scale;
    }

    public void setScale(float scale) {
        this.imageScale = scale;
    }

    public void setStickerType(StickerType stickerType) {
        this.stickerType = stickerType;
    }

    /**
     * An overload taking boolean, so it does not touch View's tag; it only sets centerOnParent for
     * the first placement.
     */
    public void setTag(boolean isScreenShoot) {
        this.centerOnParent = isScreenShoot;
    }


    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * readAttributes must run before initView, because initView keeps a rotate drawable given by
     * attributes and only loads defaults for handles still null. The cast throws
     * ClassCastException if the context is not an Activity.
     */
    public StickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
        scrollView = (ViewGroup) ((Activity) getContext()).findViewById(R.id.scroll_view);//获取scroll view
        initView();
    }

    /**
     * The 0dp padding and 1dp width are computed first so they serve as fallbacks when the styled
     * attributes omit those values. The bitmap is null when no drawable attribute is given.
     */
    public final void readAttributes(AttributeSet attrs) {
        displayMetrics = getContext().getResources().getDisplayMetrics();
        framePadding = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 0, displayMetrics);
        frameWidth = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics);

        TypedArray a = getContext().obtainStyledAttributes(attrs,
                com.lantalix.wonderfulprinter.R.styleable.SingleTouchView);

        bitmap = drawableToBitmap(a.getDrawable(6));
        framePadding = a.getDimensionPixelSize(4, framePadding);
        frameWidth = a.getDimensionPixelSize(5, frameWidth);
        frameColor = a.getColor(3, 0xFF00B9F5);
        imageScale = a.getFloat(7, 1.0f);
        imageDegree = a.getFloat(1, 0.0f);

        rotateDrawable = a.getDrawable(0);
        editable = a.getBoolean(2, true);
        // TypedArray instances are pooled and must be recycled after reading.
        a.recycle();
    }

    /**
     * Overrides the attribute frame color with the theme color, sets placeholder text and a
     * default 20sp top-centered text setting, and loads missing handle drawables. refreshSticker
     * returns early here if no bitmap came from the attributes.
     */
    public final void initView() {
        this.setClickable(true);
        this.setFocusable(true);
        setFocusableInTouchMode(true);
        drawFilter = new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG);
        frameColor = getResources().getColor(R.color.main_color);
        text = getResources().getString(R.string.double_click_text);
        textPaint.setAntiAlias(true);
        textSetting.setTextSize(20.0f);
        textSetting.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // With borderlessBubble false and no bubbleBitmap yet, the setText call inside this
        // returns before drawing anything, so running it before borderPaint exists is harmless.
        setTextSetting(textSetting);

        borderPaint = new Paint();

        borderPaint.setAntiAlias(true);
        borderPaint.setFilterBitmap(true);
        borderPaint.setColor(frameColor);
        borderPaint.setStrokeWidth(frameWidth);
        borderPaint.setStyle(Paint.Style.STROKE);

        decorationPaint.setAntiAlias(true);
        decorationPaint.setColor(Color.BLACK);
        decorationPaint.setStrokeWidth(baseStrokeWidth);
        if (rotateDrawable == null) {
            rotateDrawable = getContext().getResources().getDrawable(
                    R.drawable.icon_rotate);
        }
        if (deleteDrawable == null) {
            deleteDrawable = getContext().getResources().getDrawable(
                    R.drawable.aviary_delete_knob);
        }
        if (resizeDrawable == null) {
            resizeDrawable = getContext().getResources().getDrawable(
                    R.drawable.aviary_resize_knob);
        }
        if (cropDrawable == null) {
            cropDrawable = getContext().getResources().getDrawable(
                    R.drawable.aviary_crop_knob);
        }

        // The rotate icon defines the size used for every handle.
        handleWidth = rotateDrawable.getIntrinsicWidth();
        handleHeight = rotateDrawable.getIntrinsicHeight();

        refreshSticker();
    }

    /**
     * Renders the drawable at its intrinsic size, using 50px for any dimension without a positive
     * intrinsic size, as drawables such as plain colors report. Returns null for a null drawable
     * or when memory runs out.
     */
    public final Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        try {
            Bitmap bitmap = Bitmap
                    .createBitmap(
                            drawable.getIntrinsicWidth() <= 0 ? 50 : drawable
                                    .getIntrinsicWidth(),
                            drawable.getIntrinsicHeight() <= 0 ? 50 : drawable
                                    .getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * The measured size is the content box plus one handle per axis, so half a handle overhangs
     * each side of the frame. On the first measure with a parent, centerPoint is placed at the
     * parent center, just right of the paper in landscape, or just below it in portrait. For
     * example, a 1000x1400 portrait parent and 200x100 content give a center of (500, 1450).
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        parentHeight = scrollView.getHeight();
        parentWidth = scrollView.getWidth();

        int widthSize = 0, heightSize = 0;
        ViewGroup parent = (ViewGroup) this.getParent();
        // A center x of exactly 0 counts as not yet placed, so such a sticker is placed again on
        // the next measure.
        if (parent != null && centerPoint.x == 0) {
            int pw = parent.getWidth();
            int ph = parent.getHeight();
            if (centerOnParent) {
                centerPoint.set(pw / 2, ph / 2);
            } else if (EditPaperActivity.IS_HORIZONTAL) {//横页时直接放置到图纸右边外围上
                centerPoint.set(pw + contentWidth / 2, ph / 2);
            } else {
                centerPoint.set(pw / 2, ph + contentHeight / 2);
            }
        }

        if (layoutParams == null) {
            layoutParams = (FrameLayout.LayoutParams) this.getLayoutParams();
            // Now that layoutParams exists, refreshing writes the first margins.
            refreshSticker();
        }

        widthSize = contentWidth + handleWidth;
        heightSize = contentHeight + handleHeight;

        setMeasuredDimension(widthSize, heightSize);
    }

    public final void refreshSticker() {
        if (bitmap == null) {
            return;
        }
        int width;
        float height;
        if (!borderlessBubble) {
            // Clamps, e.g. 6 becomes 5 and 0.1 becomes 0.25. Borderless bubbles skip this so text
            // can push the scale beyond the range.
            if (imageScale <= 0.25f) {
                imageScale = 0.25f;
            } else if (imageScale >= 5.0f) {
                imageScale = 5.0f;
            }
        }
        width = (int) (bitmap.getWidth() * imageScale);
        if (borderlessBubble) {
            // Empty text would make the widths array empty and widths[length - 1] throw, so the
            // placeholder is restored first.
            if (TextUtils.isEmpty(text)) {
                text = getResources().getString(R.string.double_click_text);
            }
            // Horizontal text: width grows to at least the widest single character, measured at
            // the unscaled size, and imageScale follows. Example: a 100px bitmap at 0.5 gives
            // width 50; a 64px widest character raises width to 64 and imageScale to 0.64.
            if (!textSetting.isVerticalText()) {
                float[] widths = new float[text.length()];
                textPaint.getTextWidths(text, widths);
                Arrays.sort(widths);
                if (width < widths[widths.length - 1]) {
                    width = (int) widths[widths.length - 1];
                    imageScale = width * 1.0f / bitmap.getWidth();
                }
                // The text size is scaled only while the layout is built, so its height matches
                // what onDraw draws at the same scaled size. Extra line spacing is lineSpacing *
                // 10 * density.
                float textSize = textPaint.getTextSize();
                textPaint.setTextSize(textSizeScale * textSize);
                textLayout = new StaticLayout(text, textPaint, width,
                        textSetting.getTextAligment(), 1.0f, textSetting.getLineSpacing() * 10 * getResources().getDisplayMetrics().density, false);
                height = textLayout.getHeight();
                textPaint.setTextSize(textSize);
            } else {
                // Vertical text: height comes from the bitmap but is at least one character tall.
                // Width comes from layoutVerticalText, which reads the fontMetrics refreshed here
                // at the scaled size.
                height = bitmap.getHeight() * imageScale;
                float textSize = textPaint.getTextSize();
                textPaint.setTextSize(textSizeScale * textSize);
                textPaint.getFontMetrics(fontMetrics);
                float singleCharHeight = fontMetrics.bottom - fontMetrics.top;
                if (height < singleCharHeight) {//高度不足一个字符时
                    imageScale = singleCharHeight * 1.0f / bitmap.getHeight();
                    height = singleCharHeight;
                }
                width = (int) layoutVerticalText(height);
                textPaint.setTextSize(textSize);
            }
        } else {
            height = (int) (bitmap.getHeight() * imageScale);
        }

        // The frame is the content grown by framePadding on every side.
        computeCorners(-framePadding, -framePadding, width + framePadding,
                (int) height + framePadding, imageDegree);

        // Vertical text scales x by textScaleX and y by imageScale; horizontal text stretches y to
        // the layout height; other types scale uniformly.
        if (borderlessBubble) {
            if (textSetting.isVerticalText()) {
                textScaleX = width * 1.0f / bitmap.getWidth();
                matrix.setScale(textScaleX, imageScale);
            } else {
                matrix.setScale(imageScale, 1.0f * height / bitmap.getHeight());
            }
        } else {
            matrix.setScale(imageScale, imageScale);
        }

        // Rotating about the unpadded content center, then shifting by centerOffset plus half a
        // handle, applies the same transform computeCorners gave the frame, so bitmap and frame
        // line up.
        matrix.postRotate(imageDegree % 360, width / 2, height / 2.0f);
        matrix.postTranslate(centerOffsetX + handleWidth / 2, centerOffsetY
                + handleHeight / 2);  //把图片移到画框截取的中间

        updatePosition();
    }

    /**
     * Example: center (500, 1450) with a 240x140 view box gives left 380, top 1380. Those values
     * become touchOffset and are applied by direct layout or by margins.
     */
    public final void updatePosition() {

        int width = contentWidth + handleWidth;
        int height = contentHeight + handleHeight;
        int left = (int) (centerPoint.x - (width / 2));
        int top = (int) (centerPoint.y - (height / 2));
        if (touchOffsetX != left || touchOffsetY != top) {
            touchOffsetX = left;
            touchOffsetY = top;
        }

        if (useDirectLayout) {
            this.layout(left, top, left + width, top + height);
        } else {
            if (layoutParams != null) {
                layoutParams.leftMargin = left;
                layoutParams.topMargin = top;
            }
            // Skips requestLayout while a layout pass is already running.
            if (!isInLayout()) {
                this.requestLayout();
            }
        }
    }

    /**
     * Rotates the four rectangle corners about its center; positive degrees turn clockwise on
     * screen because y grows downward. It then records the bounding box and shifts the corners so
     * the box begins half a handle in from the view edge. Example: (0,0)-(100,50) at 90 degrees
     * gives corner x values 25..75 and y values -25..75. That is a 50x100 box with centerOffset
     * (-25, 25). The compound += on int Points truncates the float offsets.
     */
    public final void computeCorners(int w, int h, int w2, int h2, float degree) {
        Point p1 = new Point(w, h);
        Point p2 = new Point(w2, h);
        Point p3 = new Point(w2, h2);
        Point p4 = new Point(w, h2);
        Point center = new Point((w + w2) / 2, (h + h2) / 2);
        ltPoint = rotatePoint(center, p1, degree);
        rtPoint = rotatePoint(center, p2, degree);
        rbPoint = rotatePoint(center, p3, degree);
        lbPoint = rotatePoint(center, p4, degree);
        int maxX = max(ltPoint.x, rtPoint.x, rbPoint.x, lbPoint.x);
        int minX = min(ltPoint.x, rtPoint.x, rbPoint.x, lbPoint.x);
        contentWidth = maxX - minX;
        int maxY = max(ltPoint.y, rtPoint.y, rbPoint.y, lbPoint.y);
        int minY = min(ltPoint.y, rtPoint.y, rbPoint.y, lbPoint.y);
        contentHeight = maxY - minY;

        PointF pointF = new PointF((maxX + minX) * 1.0f / 2,
                (maxY + minY) * 1.0f / 2);
        float offsetX = contentWidth * 1.0f / 2 - pointF.x;
        centerOffsetX = offsetX;
        float offsetY = contentHeight * 1.0f / 2 - pointF.y;
        centerOffsetY = offsetY;
        int offsetHandleX = handleWidth / 2;
        int offsetHandleY = handleHeight / 2;
        ltPoint.x += (offsetX + offsetHandleX);
        rtPoint.x += (offsetX + offsetHandleX);
        rbPoint.x += (offsetX + offsetHandleX);
        lbPoint.x += (offsetX + offsetHandleX);
        ltPoint.y += (offsetY + offsetHandleY);
        rtPoint.y += (offsetY + offsetHandleY);
        rbPoint.y += (offsetY + offsetHandleY);
        lbPoint.y += (offsetY + offsetHandleY);
    }

    /**
     * Approximates the bottom-edge midpoint in parent coordinates from the view bounds and half
     * the corners' spread. The branch depends on whether rotation has put the lower-right corner
     * at or right of the upper-right one.
     */
    public final void computeBottomHandle() {
        float xCenter;
        float yCenter;
        if (rbPoint.x >= rtPoint.x) {
            xCenter = getRight() - 1.0f * handleHeight / 2 - (1.0f * (rbPoint.x - lbPoint.x) / 2);
        } else {
            xCenter = getLeft() + 1.0f * handleWidth / 2 + 1.0f * Math.abs(rbPoint.x - lbPoint.x) / 2;
        }
        yCenter = getBottom() - 1.0f * handleHeight / 2 - 1.0f * Math.abs((rbPoint.y - lbPoint.y)) / 2;
        bottomHandlePoint.set(xCenter, yCenter);
    }

    /**
     * Same idea for the right-edge midpoint, branching on whether the lower-right corner is at or
     * below the upper-right one.
     */
    public final void computeRightHandle() {
        float yCenter;
        float xCenter;
        if (rbPoint.y >= rtPoint.y) {
            yCenter = getBottom() - 1.0f * handleWidth / 2 - (1.0f * (rbPoint.y - rtPoint.y) / 2);
        } else {
            yCenter = getTop() + 1.0f * (rtPoint.y - rbPoint.y) / 2;
        }
        xCenter = getRight() - 1.0f * handleWidth / 2 - 1.0f * Math.abs((rbPoint.x - rtPoint.x)) / 2;
        rightHandlePoint.set(xCenter, yCenter);
    }

    /**
     * Finds p's polar angle around center with asin per quadrant, adds degree, then converts back
     * with rounding. Example: center (0,0), p (10,0), degree 90 gives angle 0 then 90 degrees, so
     * the result is (0,10). When p equals center, the center object itself is returned.
     */
    public static Point rotatePoint(Point center, Point p, float degree) {
        Point delta = new Point();
        delta.x = p.x - center.x;
        delta.y = p.y - center.y;
        Point rp = new Point();
        double r = Math.sqrt(delta.x * delta.x + delta.y * delta.y);
        if (delta.x == 0 && delta.y == 0) {
            return center;
        }
        double angle = 0.0;
        if (delta.x >= 0 && delta.y >= 0) {
            angle = Math.asin(delta.y / r);
        } else if (delta.x < 0 && delta.y >= 0) {
            angle = Math.asin(Math.abs(delta.x) / r) + Math.PI * 0.5;
        } else if (delta.x < 0 && delta.y < 0) {
            angle = Math.asin(Math.abs(delta.y) / r) + Math.PI;
        } else if (delta.x >= 0 && delta.y < 0) {
            angle = Math.asin(delta.x / r) + Math.PI * 1.5;
        }
        angle = toRadians(toDegrees(angle) + degree);
        rp.x = (int) Math.round(Math.cos(angle) * r);
        rp.y = (int) Math.round(r * Math.sin(angle));
        rp.x += center.x;
        rp.y += center.y;
        return rp;
    }

    public final float distance(PointF p1, PointF p2) {
        float x = p2.x - p1.x;
        float y = p2.y - p1.y;
        return (float) Math.sqrt(x * x + y * y);
    }

    public static double toRadians(double angle) {
        return angle * Math.PI / 180.0;
    }

    public static double toDegrees(double radians) {
        return radians * 180.0 / Math.PI;
    }

    /**
     * Arrays.asList is backed by the varargs array, so sorting it in place and taking the last
     * element gives the maximum.
     */
    public int max(Integer... args) {
        List<Integer> list = Arrays.asList(args);
        Collections.sort(list);
        return list.get(list.size() - 1);
    }

    public int min(Integer... args) {
        List<Integer> list = Arrays.asList(args);
        Collections.sort(list);
        return list.get(0);
    }

    /**
     * While focused, the parent is asked not to intercept, so scrolling containers do not take
     * over the gesture.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (isFocused()) {
            this.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(event);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A locked sticker gets plain View handling only.
        if (!editable) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                moved = false;
                dragged = false;
                useDirectLayout = false;
                touchMode = findTouchedPart(event.getX(), event.getY());
                // Returning false for a touch outside the frame leaves the gesture unconsumed, so
                // the rest of it goes elsewhere.
                if (touchMode == OUTSIDE) {
                    return false;
                }
                // The handle midpoints are taken once per gesture, at the position the view has
                // when the finger goes down.
                previousPoint.set(event.getX() + touchOffsetX, event.getY() + touchOffsetY);
                computeBottomHandle();
                computeRightHandle();
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                // Zoom starts only if the fingers are more than 10px apart, keeping the later
                // division by the start distance away from tiny values.
                if ((pinchStartDistance = pointerDistance(event)) > 10f) {
                    touchMode = ZOOM;
                    initialScale = imageScale;
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // Resetting the mode stops the remaining finger from resuming the pinch as a drag.
                touchMode = NONE;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                currentPoint.set(event.getX() + touchOffsetX, event.getY() + touchOffsetY);
                float diffX = currentPoint.x - previousPoint.x;
                float diffY = currentPoint.y - previousPoint.y;
                // dragged marks a step of more than 10px on either axis since the previous event.
                // moved becomes true on the next move after such a step and stays true until the
                // next ACTION_DOWN.
                if (dragged) {
                    moved = true;
                }
                if (Math.abs(diffX) <= 10 && Math.abs(diffY) <= 10) {
                    dragged = false;
                } else {
                    dragged = true;
                }
                if (touchMode == DRAG) {
                    dragSticker();
                } else if (touchMode == RESIZE) {
                    scaleByTouch();
                } else if (touchMode == ROTATE) {
                    rotateSticker();
                } else if (touchMode == ZOOM) {
                    scaleByPinch(event);
                }
                // Handlers work on per-event deltas, so the previous point advances on every move.
                previousPoint.set(currentPoint);
                break;
            }
            case MotionEvent.ACTION_UP: {
                // The parent is cast to FrameLayout; removal comes before the listener so the
                // listener sees the view already gone.
                if (touchMode == DEL) {
                    ((FrameLayout) this.getParent()).removeView(this);
                    if (onRemoveListener != null) {
                        onRemoveListener.onRemove();
                    }
                } else if (touchMode == EDITTEXT) {
                    if (onCropListener != null) {
                        onCropListener.onCrop(this);
                    }
                }
                // Direct layout moves the view without touching its margins, so they are synced
                // from the real position before the next layout pass.
                layoutParams.topMargin = this.getTop();
                layoutParams.leftMargin = this.getLeft();
                if (!isInLayout()) {
                    this.requestLayout();
                }
                touchMode = NONE;
                break;
            }
        }

        // After a real move the event is consumed without super, so View's click handling never
        // sees the release.
        if (moved)
            return true;
        return super.onTouchEvent(event);
    }

    public final float pointerDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Hit test in view coordinates with a radius of half the smaller handle side, e.g. 24px for a
     * 48x48 handle. Handles are checked in the order delete, resize, rotate, lower-left, so when
     * handles overlap on a small sticker the earlier one wins. Otherwise the frame polygon,
     * clipped to the view bounds, decides between DRAG and OUTSIDE.
     */
    public final int findTouchedPart(float x, float y) {

        PointF point = new PointF(x, y);
        PointF rtPointF = new PointF(rtPoint);
        PointF ltPointF = new PointF(ltPoint);
        PointF rbPointF = new PointF(rbPoint);
        PointF lbPointF = new PointF(lbPoint);

        float dis = distance(point, rtPointF);
        float dis1 = distance(point, ltPointF);
        float dis2 = distance(point, rbPointF);
        float dis3 = distance(point, lbPointF);

        if (dis1 < Math.min(handleWidth / 2, handleHeight / 2)) {
            return DEL;
        } else if (dis2 < Math.min(handleWidth / 2, handleHeight / 2)) {
            return RESIZE;
        } else if (dis < Math.min(handleWidth / 2, handleHeight / 2)) {
            return ROTATE;
        } else if (dis3 < Math.min(handleWidth / 2, handleHeight / 2)) {
            return EDITTEXT;
        } else {
            Path area = new Path();
            area.moveTo(ltPoint.x, ltPoint.y);
            area.lineTo(rtPoint.x, rtPoint.y);
            area.lineTo(rbPoint.x, rbPoint.y);
            area.lineTo(lbPoint.x, lbPoint.y);
            area.close();
            RectF rectF = new RectF(0, 0, getWidth(), getHeight());

            Region region = new Region();
            region.setPath(area,
                    new Region((int) rectF.left, (int) rectF.top,
                            (int) rectF.right, (int) rectF.bottom));

            if (region.contains((int) x, (int) y)) {
                return DRAG;
            } else {
                return OUTSIDE;
            }

        }
    }

    /**
     * Decided once per gesture while still false: direct layout is used when moving back toward
     * the paper (left in landscape, up in portrait) from beyond its extent. Example: portrait
     * paper 1400 tall, finger at y 1500 moving up gives direct layout; at y 1300 it uses margins.
     */
    public final void dragSticker() {
        if (!useDirectLayout) {
            if (EditPaperActivity.IS_HORIZONTAL)
                useDirectLayout = currentPoint.x - previousPoint.x < 0;
            else useDirectLayout = currentPoint.y - previousPoint.y < 0;

            if (EditPaperActivity.IS_HORIZONTAL) {  //如果是横页
                if (currentPoint.x < parentWidth) useDirectLayout = false;
            } else {
                if (currentPoint.y < parentHeight) useDirectLayout = false;
            }
        }
        centerPoint.x += currentPoint.x - previousPoint.x;
        centerPoint.y += currentPoint.y - previousPoint.y;
        updatePosition();
    }

    public int parentWidth, parentHeight;


    /**
     * Example: start distance 200, current 300 and initialScale 1.2 give 1.8. Values above 5 are
     * stored but not applied until a later refreshSticker clamps them.
     */
    public final void scaleByPinch(MotionEvent event) {
        float currentDistance = pointerDistance(event);
        float scale = currentDistance / pinchStartDistance;
        imageScale = initialScale * scale;

        if (imageScale <= 5.0f) {
            refreshSticker();
        }
    }

    /**
     * Normal stickers scale by the finger's distance from the center over half the bitmap
     * diagonal. For a 200x150 bitmap the half diagonal is 125, so 250px gives 2. Borderless
     * bubbles divide the distance to the bottom (or, for vertical text, right) edge midpoint by
     * half the bitmap width (or height). For example, 150px over a 200px width gives 1.5.
     */
    public final void scaleByTouch() {

        int xCenter = bitmap.getWidth() / 2;
        int yCenter = bitmap.getHeight() / 2;

        float maxDistance = (float) Math.sqrt(xCenter * xCenter
                + yCenter * yCenter);//maxDistance为图片最对角线长度的一半
        float currentDistance = distance(centerPoint, currentPoint);

        float currentWidth;
        int size;
        if (textSetting.isVerticalText()) {
            currentWidth = distance(currentPoint, rightHandlePoint);
            size = bitmap.getHeight();
        } else {
            currentWidth = distance(currentPoint, bottomHandlePoint);
            size = bitmap.getWidth();
        }
        float temp = currentWidth / (size * 1.0f / 2);
        imageScale = borderlessBubble ? temp : currentDistance / maxDistance;
        useDirectLayout = false;
        refreshSticker();
    }

    public final void rotateSticker() {
        //根据余弦定理求出点击到中心的线段和每次拖动的点到中心的线段夹角
        double pa = distance(centerPoint, previousPoint);
        double pb = distance(previousPoint, currentPoint);
        double pc = distance(centerPoint, currentPoint);
        double cosb = (pa * pa + pc * pc - pb * pb) / (pa * 2 * pc);
        // Rounding can push the cosine slightly above 1, where acos would return NaN.
        if (cosb >= 1) {
            cosb = 1f;
        }
        float degree = (float) toDegrees(Math.acos(cosb));

        PointF PC = new PointF(previousPoint.x - centerPoint.x, previousPoint.y
                - centerPoint.y);
        PointF PD = new PointF(currentPoint.x - centerPoint.x, currentPoint.y
                - centerPoint.y);
        // With y pointing down, a positive cross product means the finger turned clockwise on
        // screen, the same direction positive degrees rotate in rotatePoint and Matrix.
        float res_cross = PC.x * PD.y - PC.y * PD.x;
        float degree_flag = 1;
        if (res_cross < 0) {
            degree_flag = -1.0f;
        }
        degree = degree * degree_flag;
        imageDegree += degree;
        useDirectLayout = false;
        refreshSticker();
    }

    /**
     * Does not refresh; the caller must call refreshSticker or another refreshing method
     * afterwards.
     */
    public void setL3Scale(float l3Scale) {
        imageScale *= l3Scale;
        textSizeScale = l3Scale;
        useDirectLayout = false;
    }

    /**
     * Divides out the old textSizeScale and applies the new one, e.g. imageScale 1.5 at factor 1.5
     * moved to 2 becomes 2.0. The center is rebuilt from the margins and view size scaled by the
     * same ratio. Bubbles are re-rendered so their baked text uses the new size.
     */
    public void scaleSticker(float endScaleRatio) {

        if (layoutParams == null) {
            return;
        }
        useDirectLayout = false;

        imageScale = imageScale / textSizeScale * endScaleRatio;
        centerPoint.x = layoutParams.leftMargin * endScaleRatio / textSizeScale + this.getWidth() * endScaleRatio / textSizeScale / 2;
        centerPoint.y = layoutParams.topMargin * endScaleRatio / textSizeScale + this.getHeight() * endScaleRatio / textSizeScale / 2;
        textSizeScale = endScaleRatio;

        refreshSticker();
        if (stickerType == StickerType.BUBBLE) {
            setText(text);
        }

    }

    public void setImageBitamp(Bitmap newBitmap) {
        bitmap = newBitmap;
        refreshSticker();
    }

    /**
     * Keeps the passed object itself, so later drags also move the caller's PointF.
     */
    public void setCenterPoint(PointF centerPoint) {
        this.centerPoint = centerPoint;
        updatePosition();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        invalidate();
    }

    public void setFrameColor(int frameColor) {
        if (this.frameColor == frameColor) {
            return;
        }
        this.frameColor = frameColor;
        borderPaint.setColor(frameColor);
        invalidate();
    }

    /**
     * The argument is in dp and converted to pixels; only a real change triggers a refresh.
     */
    public void setFramePadding(int padding) {
        if (framePadding == (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, padding, displayMetrics)) {
            return;
        }
        framePadding = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, padding, displayMetrics);
        refreshSticker();
    }

    /**
     * Width affects only the stroke, so a redraw is enough without recomputing geometry.
     */
    public void setFrameWidth(int width) {
        if (frameWidth == (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, width, displayMetrics)) {
            return;
        }
        frameWidth = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, width, displayMetrics);
        borderPaint.setStrokeWidth(frameWidth);
        invalidate();
    }


    public void setImageDegree(float degree) {
        if (imageDegree != degree) {
            this.imageDegree = degree;
            refreshSticker();
        }
    }

    /**
     * Bubbles keep a mutable copy as their pristine image before setText bakes text into the
     * working bitmap.
     */
    public void setImageDrawable(Drawable drawable) {
        bitmap = drawableToBitmap(drawable);
        if (stickerType == StickerType.BUBBLE) {
            bubbleBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            setText(text);
        } else {
            refreshSticker();
        }
    }

    public void setImageResource(int resource) {
        setImageDrawable(getContext().getResources().getDrawable(resource));
    }

    public void setImageScale(float scale) {
        if (imageScale != scale) {
            imageScale = scale;
            refreshSticker();
        }
    }

    public void setRtDrawable(Drawable rotateDrawable2) {
        this.rotateDrawable = rotateDrawable2;
        handleWidth = rotateDrawable2.getIntrinsicWidth();
        handleHeight = rotateDrawable2.getIntrinsicHeight();
        refreshSticker();
    }

    /**
     * Restores fields only: paint, matrix, geometry and layout are not recomputed here, and
     * textSetting is assigned without passing through setTextSetting.
     */
    public void setStickerStatus(StickerStatus stickerStatus) {
        this.stickerStatus = stickerStatus;
        imageDegree = stickerStatus.getDegree();
        imageScale = stickerStatus.getScale();
        stickerType = stickerStatus.getStickerType();
        centerPoint = stickerStatus.getCenterPoint();
        lbPoint = stickerStatus.getLBPoint();
        ltPoint = stickerStatus.getLTPoint();
        rbPoint = stickerStatus.getRBPoint();
        rtPoint = stickerStatus.getRTPoint();
        text = stickerStatus.getText();
        textSetting = stickerStatus.getTextSetting();
        if (layoutParams != null) {
            layoutParams.leftMargin = stickerStatus.getLeftMargin();
            layoutParams.topMargin = stickerStatus.getTopMargin();
        }
    }

    /**
     * Borderless bubbles only need new geometry. Other bubbles redraw onto a fresh copy of
     * bubbleBitmap, clipped to the padding area and wrapping at its inner width. The current
     * bitmap is recycled before being replaced, and then the geometry is refreshed. Without a
     * bubbleBitmap the text is only stored.
     */
    public void setText(String text) {
        this.text = text;

        if (borderlessBubble) {
            refreshSticker();
            invalidate();
            return;
        }

        if (bubbleBitmap == null)
            return;

        Bitmap formatBitmap = bubbleBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(formatBitmap);
        canvas.setDrawFilter(drawFilter);
        canvas.save();
        canvas.clipRect(bubblePaddingRect.left, bubblePaddingRect.top, bubbleBitmap.getWidth() - bubblePaddingRect.right, bubbleBitmap.getHeight() - bubblePaddingRect.bottom);
        canvas.translate(bubblePaddingRect.left, bubblePaddingRect.top); // position the refer to left and top padding
        //缩放
        float textSize = textPaint.getTextSize();
        textPaint.setTextSize(1.0f * textSize * textSizeScale);
        StaticLayout textLayout = new StaticLayout(this.text, textPaint,
                bubbleBitmap.getWidth() - bubblePaddingRect.left - bubblePaddingRect.right,
                textSetting.getTextAligment(), 1.0f, textSetting.getLineSpacing() * 10 * getResources().getDisplayMetrics().density, false);
        textLayout.draw(canvas);
        canvas.restore();
        textPaint.setTextSize(textSize);

        bitmap.recycle();
        setBitmap(formatBitmap);

        refreshSticker();
        invalidate();
    }

    /**
     * Stores the size as unscaled pixels and resets the flags to anti-alias plus underline or
     * strike-through as set. Decoration lines scale with the size, e.g. size 40 gives 2dp. setText
     * then re-renders with the new paint.
     */
    public void setTextSetting(TextSetting textSetting) {
        this.textSetting = textSetting;
        textPaint.setTextSize(SizeUtils.sp2px(textSetting.getTextSize()));
        textPaint.setTypeface(Typeface.create(TypefaceUtils.loadFileTypeface(textSetting.getTypeFacePath()), textSetting.getStyle()));
        textPaint.setFlags(textSetting.isUnderLine() ? (Paint.ANTI_ALIAS_FLAG | Paint.UNDERLINE_TEXT_FLAG) : Paint.ANTI_ALIAS_FLAG);
        textPaint.setFlags(textSetting.isStrikeThrough() ? (textPaint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG) : textPaint.getFlags());
        textPaint.setColor(textSetting.getTextColor());
        decorationPaint.setStrokeWidth(baseStrokeWidth * (this.textSetting.getTextSize() / 20f));//线宽随字号缩放
        setText(this.text);
    }

    /**
     * Values are truncated to whole pixels; nothing is re-rendered until the next setText.
     */
    public void setBubblePadding(float paddingLeft, float paddingTop, float paddingRight, float paddingBottom) {
        bubblePaddingRect.left = (int) paddingLeft;
        bubblePaddingRect.right = (int) paddingRight;
        bubblePaddingRect.top = (int) paddingTop;
        bubblePaddingRect.bottom = (int) paddingBottom;
    }

    /**
     * Uses integer half of the parent width and moves only when the center differs.
     */
    public void centerHorizontal() {
        if (layoutParams == null) {
            return;
        }
        ViewGroup parent = ((ViewGroup) getParent());
        if (parent.getWidth() / 2 != centerPoint.x) {
            useDirectLayout = false;
            centerPoint.set(parent.getWidth() / 2, centerPoint.y);
            updatePosition();
        }
    }

    public void centerVertical() {
        if (layoutParams == null) {
            return;
        }
        ViewGroup parent = ((ViewGroup) getParent());
        if (parent.getHeight() / 2 != centerPoint.y) {
            useDirectLayout = false;
            centerPoint.set(centerPoint.x, parent.getHeight() / 2);
            updatePosition();
        }
    }

    /**
     * Builds columns of floor(height / characterHeight) characters, starting a new one on a
     * newline or a full column. It records each column's count and returns the columns' width plus
     * one line spacing per column. Example: height 100, character height 24 and ten characters
     * give 4 per column and counts 4, 4, 2. With a widest character of 20 and spacing 5 that is
     * 3*20 + 3*5 = 75. Widths are measured with the paint as currently scaled.
     */
    public final float layoutVerticalText(float height) {
        //计算行间距
        float lineSpacing = textSetting.getLineSpacing() * 10 * getResources().getDisplayMetrics().density;
        //计算最大行中最多能写多少个字符
        float characterHeight = fontMetrics.bottom - fontMetrics.top;
        int maxCharacterInRow = (int) (height / characterHeight);
        //置最大字符宽度
        float[] widths = new float[text.length()];
        textPaint.getTextWidths(text, 0, text.length(), widths);
        Arrays.sort(widths);
        float totalWidth = widths[widths.length - 1];
        maxCharWidth = totalWidth;
        //开始编排行
        int rowIndex = 0;
        int indexInRow = 0;
        lineLengths.clear();
        int max = text.length();
        for (int i = 0; i < max; i++) {
            if (text.startsWith("\n", i)) {
                totalWidth += maxCharWidth;
                lineLengths.put(rowIndex, indexInRow);
                rowIndex++;
                indexInRow = 0;
                continue;
            }
            if (indexInRow == maxCharacterInRow) {
                totalWidth += maxCharWidth;
                lineLengths.put(rowIndex, indexInRow);
                rowIndex++;
                indexInRow = 0;
            }
            indexInRow++;
            if (i == max - 1) {
                lineLengths.put(rowIndex, indexInRow);
            }
        }
        rowIndex++;
        return totalWidth + rowIndex * lineSpacing;
    }

    public final void drawTextLines(Canvas canvas) {
        int textFlag = textPaint.getFlags();
        // Paint underline and strike-through would draw horizontally, so they are switched off
        // here and drawn as vertical lines below; the saved flags are restored at the end.
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        //建立变量
        textPaint.getFontMetrics(fontMetrics);
        float characterHeight = fontMetrics.bottom - fontMetrics.top;
        float startX = bitmap.getWidth() * textScaleX;
        float curX;
        float curY;
        float height = bitmap.getHeight() * imageScale;
        //计算最大行中最多能写多少个字符
        int maxCharacterInRow = (int) (height / characterHeight);
        textPaint.setTextAlign(Paint.Align.CENTER);
        //字符与行对齐方式
        Layout.Alignment alignment = textSetting.getTextAligment();
        //行间距
        float lineSpacing = textSetting.getLineSpacing() * 10 * getResources().getDisplayMetrics().density;
        int rowIndex = 0;
        int indexInRow = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.startsWith("\n", i)) {
                rowIndex++;
                indexInRow = 0;
                continue;
            }
            if (indexInRow == maxCharacterInRow) {
                rowIndex++;
                indexInRow = 0;
            }
            // Columns run right to left from startX; each character is centered in its column,
            // e.g. column 1 with width 20 and spacing 5 sits at startX - 5 - 30.
            curX = startX - rowIndex * lineSpacing - (rowIndex * maxCharWidth + maxCharWidth / 2.0f);
            // Subtracting the ascent-side top puts the baseline so the glyph's top touches the
            // cell top.
            curY = indexInRow * characterHeight - fontMetrics.top;
            int rows = lineLengths.get(rowIndex);//取得每行的字数
            // Center alignment adds half the free column height and opposite alignment adds all of
            // it, using the counts from layoutVerticalText.
            if (alignment == Layout.Alignment.ALIGN_CENTER) {
                curY += ((height - rows * characterHeight) / 2.0f);
            } else if (alignment == Layout.Alignment.ALIGN_OPPOSITE) {
                curY += (height - rows * characterHeight);
            }
            canvas.drawText(text.substring(i, i + 1), curX, curY, textPaint);
            //竖排删除线和下划线
            if (textSetting.isStrikeThrough()) {
                canvas.drawLine(curX, curY + fontMetrics.top, curX, curY + fontMetrics.top + characterHeight, decorationPaint);
            }
            if (textSetting.isUnderLine()) {
                // The underline is drawn down the left edge of the column.
                canvas.drawLine(curX - maxCharWidth / 2.0f, curY + fontMetrics.top, curX - maxCharWidth / 2.0f, curY + fontMetrics.top + characterHeight, decorationPaint);
            }
            indexInRow++;
        }
        textPaint.setFlags(textFlag);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (bitmap == null) {
            return;
        }
        canvas.setDrawFilter(drawFilter);
        // borderPaint is passed so bitmap filtering applies; its stroke settings do not affect
        // bitmap drawing.
        canvas.drawBitmap(bitmap, matrix, borderPaint);

        if (borderlessBubble) {
            if (textSetting.isVerticalText()) {
                canvas.save();
                // Text is drawn in a canvas rotated about the view center and shifted by the same
                // offsets as the bitmap, at the scaled text size, with the paint size restored
                // afterwards.
                canvas.rotate(imageDegree, this.getWidth() / 2, this.getHeight() / 2);
                canvas.translate(centerOffsetX + handleWidth / 2, centerOffsetY + handleHeight / 2);
                float textSize = textPaint.getTextSize();
                textPaint.setTextSize(textSizeScale * textSize);
                this.drawTextLines(canvas);
                textPaint.setTextSize(textSize);
                canvas.restore();
            } else {
                canvas.save();
                canvas.rotate(imageDegree, this.getWidth() / 2, this.getHeight() / 2);
                canvas.translate(centerOffsetX + handleWidth / 2, centerOffsetY + handleHeight / 2);
                float textSize = textPaint.getTextSize();
                textPaint.setTextSize(textSizeScale * textSize);
                // drawTextLines leaves the paint center-aligned, so left alignment is set again
                // before the horizontal layout draws.
                textPaint.setTextAlign(Paint.Align.LEFT);
                textLayout.draw(canvas);
                textPaint.setTextSize(textSize);
                canvas.restore();
            }
        }

        // Frame and handles appear only while editable; the crop handle is drawn only for picture
        // stickers.
        if (!editable) {
            return;
        }

        path.reset();
        path.moveTo(ltPoint.x, ltPoint.y);
        path.lineTo(rtPoint.x, rtPoint.y);
        path.lineTo(rbPoint.x, rbPoint.y);
        path.lineTo(lbPoint.x, lbPoint.y);
        path.lineTo(ltPoint.x, ltPoint.y);
        canvas.drawPath(path, borderPaint);
        rotateDrawable.setBounds(rtPoint.x - handleWidth / 2,
                rtPoint.y - handleHeight / 2, rtPoint.x + handleWidth / 2,
                rtPoint.y + handleHeight / 2);
        rotateDrawable.draw(canvas);
        resizeDrawable.setBounds(rbPoint.x - handleWidth / 2,
                rbPoint.y - handleHeight / 2, rbPoint.x + handleWidth / 2,
                rbPoint.y + handleHeight / 2);
        resizeDrawable.draw(canvas);
        deleteDrawable.setBounds(ltPoint.x - handleWidth / 2,
                ltPoint.y - handleHeight / 2, ltPoint.x + handleWidth / 2,
                ltPoint.y + handleHeight / 2);
        deleteDrawable.draw(canvas);
        if (stickerType == StickerType.PICTURE) {
            cropDrawable.setBounds(lbPoint.x - handleWidth / 2,
                    lbPoint.y - handleHeight / 2, lbPoint.x + handleWidth / 2,
                    lbPoint.y + handleHeight / 2);
            cropDrawable.draw(canvas);
        }

    }
}
