/*
 * Shows an image in a resizable tile that can be panned, pinch-zoomed, resized by its edges, or
 * dragged onto another tile to swap images. onTouchEvent feeds every event to a
 * ScaleGestureDetector. Single-finger moves become an edge resize through this view's or its
 * parent's layout params, a pan of the image matrix, or, once the finger leaves the view, a system
 * drag with this view as local state. Each tile's drag listener blanks or shows the source, swaps
 * content on drop and restores the source when the drag ends. fitToView recomputes the fit scale
 * and zoom limits on size changes and swaps.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.FilterEntity;
import com.lantalix.wonderfulprinter.entity.ImageFilterType;
import com.lantalix.wonderfulprinter.entity.MirrorType;

import java.lang.reflect.Field;

/**
 * Description: 自定义可缩放的 ImageView
 */
public class DragImageView extends AppCompatImageView {

    /**
     * Width of the band along each edge in which a touch-down grabs that edge for resizing.
     */
    public static final float edgeSize = SizeUtils.dp2px(15);
    /**
     * Floor in pixels for any width or height that resizeView sets.
     */
    public static final int minSize = SizeUtils.dp2px(30);
    /**
     * Shared by all instances: set on touch-down and movement, cleared on up or cancel; while it
     * is set, any tile's ACTION_DOWN returns false, so one tile handles a gesture at a time.
     */
    public static boolean sDragging = false;
    /**
     * The tile that started the current drag; the drag listener falls back to it when the event's
     * local state is not a DragImageView.
     */
    public static DragImageView sDragSource;

    public String originPicPath; // 原图路径
    /**
     * Fit scale set by fitToView, which also resets the zoom limits below to 3x and 0.5x of it;
     * the initial 3 and 0.5 hold only until the first fit.
     */
    public float scale = 1.0f; // fit状态缩放系数
    public float maxScale = 3f * scale; //最大缩放系数
    public float minScale = 0.5f * scale; //最小缩放系数
    /**
     * Scaled touch slop in pixels from ViewConfiguration; shorter movements do not count as a pan
     * or a resize.
     */
    public float touchSlop;
    /**
     * Last pointer position; it is updated only after the slop is crossed, so early deltas are
     * measured from the down point.
     */
    public float lastX;
    public float lastY;
    /**
     * Holds the image's translation and scale; each change shows on screen only after
     * setImageMatrix.
     */
    public Matrix matrix = new Matrix();
    /**
     * Edge chosen at touch-down by getTouchBorder; NONE when the touch began away from every
     * enabled edge.
     */
    public Border border = Border.NONE;
    public Path borderPath = new Path();
    public Paint borderPaint = new Paint();
    public Drawable currentDrawable;
    /**
     * Cached in onSizeChanged for fitToView; centerImage reads the size into locals of the same
     * names instead.
     */
    public int viewWidth;
    public int viewHeight;
    public int drawableWidth;
    public int drawableHeight;
    /**
     * Orientation of the parent LinearLayout, read on attach; resizeView uses it to decide whether
     * this view's or the parent's size changes.
     */
    public int parentOrientation;
    public boolean resizing;
    public boolean moved;
    public boolean multiTouch;
    public boolean resizeLeftEnabled = false;
    public boolean resizeRightEnabled = false;
    public boolean resizeTopEnabled = false;
    public boolean resizeBottomEnabled = false;
    /**
     * hidden and visible together give three draw states: normal (false, true), blank (false,
     * false) and bordered placeholder (true, false).
     */
    public boolean hidden;
    public boolean visible = true;
    /**
     * True while a drag shadow is over this tile; exposed through isDragHovering.
     */
    public boolean dragHovering;
    public View.DragShadowBuilder dragShadowBuilder;
    /**
     * Kept so restoreDragListener can reattach it after startDragIfOutside clears it on the drag
     * source.
     */
    public View.OnDragListener dragListener;
    public MirrorType mirrorType = MirrorType.NONE;
    public FilterEntity filterEntity = new FilterEntity(R.string.filter_origin, ImageFilterType.GRAPHIC);
    public ScaleGestureDetector scaleDetector;
    public ViewGroup.LayoutParams selfLayoutParams;
    /**
     * The parent's own layout params, which resizeView edits for resizes across the parent's
     * orientation.
     */
    public ViewGroup.LayoutParams parentLayoutParams;
    public OnDragEndListener onDragEndListener;

    public DragImageView(Context context) {
        super(context);
        init();
    }

    public DragImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DragImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化
     */
    public final void init() {

        setBackgroundColor(Color.WHITE);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // 使用 MATRIX 缩放类型
        setScaleType(ScaleType.MATRIX);

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        dragShadowBuilder = new ImageDragShadowBuilder(this);

        // border init
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(SizeUtils.dp2px(6));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(getResources().getColor(R.color.main_color));

        // Registers the listener at construction, so the tile can take drops from the start.
        setupDragListener();

        // scale detector init
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // curScale is the matrix's current x scale; a factor is applied only while zooming
                // in below the maximum or out above the minimum, so pinching past a limit has no
                // effect.
                float curScale = getScaleOf(DragImageView.this);
                float scale = detector.getScaleFactor();

                if (DragImageView.this.getDrawable() == null) return true;

                if ((curScale < getMaxScaleOf(DragImageView.this) && scale > 1.0f) || (curScale > getMinScaleOf(DragImageView.this) && scale < 1.0f)) {
                    // 最大范围修正 scale
                    if (scale * curScale > getMaxScaleOf(DragImageView.this)) {
                        // With a maximum of 3 and a current scale of 2.8, a factor of 1.2 would
                        // give 3.36, so it becomes 3 / 2.8 ≈ 1.07 and the result lands exactly on
                        // 3.
                        scale = getMaxScaleOf(DragImageView.this) / curScale;
                    }
                    // 最小范围修正 scale
                    if (scale * curScale < getMinScaleOf(DragImageView.this)) {
                        scale = getMinScaleOf(DragImageView.this) / curScale;
                    }

                    // Scales around the pinch focus, then centerImage closes edge gaps or centers
                    // a small image; setImageMatrix comes last so the corrected matrix is what
                    // gets drawn.
                    getMatrixOf(DragImageView.this).postScale(scale, scale, detector.getFocusX(), detector.getFocusY());
                    centerImageOf(DragImageView.this);
                    setImageMatrix(getMatrixOf(DragImageView.this));
                }
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                // A pinch ending below the fit scale snaps back through fitToView, which also
                // resets any pan.
                if (getScaleOf(DragImageView.this) < getFitScaleOf(DragImageView.this)) {
                    fitToViewOf(DragImageView.this);
                }
            }
        });
        // HACK: set the detector's mMinSpan to 1 via reflection
        try {
            // If the field cannot be found or set, the exception is printed and the detector keeps
            // its own minimum span.
            Field field = scaleDetector.getClass().getDeclaredField("mMinSpan");
            field.setAccessible(true);
            field.set(scaleDetector, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化拖拽监听器
     */
    public final void setupDragListener() {
        // The stored reference is what restoreDragListener puts back.
        dragListener = (v, event) -> onDrag(v, event);
        setOnDragListener(dragListener);
    }

    private boolean onDrag(View view, DragEvent event) {

        final int action = event.getAction();

        // This returns true for every action of a drag started by a DragImageView; a view must
        // accept ACTION_DRAG_STARTED to receive the later drop and end events.
        switch (action) {
            case DragEvent.ACTION_DRAG_STARTED:
                // Only drags whose local state is a DragImageView are accepted.
                if (!(event.getLocalState() instanceof DragImageView)) {
                    return false;
                }
                break;

            case DragEvent.ACTION_DRAG_ENTERED:
                // Focus makes onDraw outline this target while the shadow is over it, and the
                // source goes blank, with no image and no border unless it is focused.
                dragHovering = true;
                requestFocus();// 获取焦点
                // The local state is the source view passed to startDragAndDrop; only such drags
                // are accepted, so the sDragSource branches are not reached.
                if ((event.getLocalState() instanceof DragImageView)) {
                    ((DragImageView) event.getLocalState()).hideContent();
                } else {
                    sDragSource.hideContent();
                }
                break;

            case DragEvent.ACTION_DRAG_LOCATION:
                break;

            case DragEvent.ACTION_DRAG_EXITED:
                // Leaving the target removes its outline and turns the source into a bordered
                // placeholder.
                dragHovering = false;
                clearFocus();// 关闭焦点
                if ((event.getLocalState() instanceof DragImageView)) {
                    ((DragImageView) event.getLocalState()).showPlaceholder();
                } else {
                    sDragSource.showPlaceholder();
                }
                break;

            case DragEvent.ACTION_DROP:
                if (event.getLocalState() instanceof DragImageView) {
                    DragImageView source = (DragImageView) event.getLocalState();
                    // Swaps image, original path and mirror type between this target and the
                    // source; the true returned below marks the drop as handled.
                    swapWith(source);
                } else {
                    swapWith(sDragSource);
                }
                dragHovering = false;
                break;

            case DragEvent.ACTION_DRAG_ENDED:
                // Every tile that accepted the drag gets this event, so each one restores the
                // source, which dest holds from the local state, and fires its own end listener if
                // one is set.
                DragImageView dest = (event.getLocalState() != null) ? (DragImageView) event.getLocalState() :
                        sDragSource;
                dest.restoreDragListener();
                dest.clearFocus();// 关闭焦点
                dest.showContent();
                dragHovering = false;
                clearFocus();// 关闭焦点
                if (this.onDragEndListener != null) {
                    this.onDragEndListener.onDragEnd();
                }
                break;

            default:
                break;
        }
        return true;
    }

    /**
     * 与另一视图交换图片及属性
     */
    public final void swapWith(DragImageView dragViewOf) {

        // Both drawables and this tile's path are captured first, since the first setImageDrawable
        // replaces what getDrawable would return.
        String tempOriginPicPath = getOriginPicPath();
        Drawable tempDrawable = dragViewOf.getDrawable();
        Drawable originDrawable = getDrawable();
        // Keeps this tile's mirror type for the other tile: VMIRROR and HMIRROR carry over, and
        // any other value becomes NONE.
        MirrorType tempMirrorType = MirrorType.NONE;
        switch (mirrorType) {
            case VMIRROR:
                tempMirrorType = MirrorType.VMIRROR;
                break;
            case HMIRROR:
                tempMirrorType = MirrorType.HMIRROR;
                break;
        }

        mirrorType = dragViewOf.mirrorType;
        // Each tile refits after its new drawable is set, so its fit scale and zoom limits match
        // the new image; the filter entity is not exchanged.
        setImageDrawable(tempDrawable);
        setOriginPicPath(dragViewOf.getOriginPicPath());
        refit();

        dragViewOf.setImageDrawable(originDrawable);
        dragViewOf.setOriginPicPath(tempOriginPicPath);
        dragViewOf.refit();
        dragViewOf.mirrorType = tempMirrorType;
    }

    /**
     * 显示占位图
     */
    public final void showPlaceholder() {
        // Placeholder state: no image, and onDraw draws the border whether or not the tile is
        // focused.
        hidden = true;
        visible = false;
        invalidate();
    }

    /**
     * 隐藏图片
     */
    public final void hideContent() {
        // Blank state: no image, and a border only while the tile is focused.
        hidden = false;
        visible = false;
        invalidate();
    }

    /**
     * 显示图片
     */
    public final void showContent() {
        hidden = false;
        visible = true;
        invalidate();
    }

    /**
     * 恢复拖拽监听器
     */
    public void restoreDragListener() {
        // Reattaches the listener that startDragIfOutside removed when this tile began a drag.
        setOnDragListener(dragListener);
    }

    /**
     * 自适应视图
     */
    public void refit() {
        fitToView();
    }

    /**
     * 拖拽结束监听器
     */
    public interface OnDragEndListener {
        /**
         * 拖动结束
         */
        void onDragEnd();
    }

    /**
     * 设置拖拽结束监听器
     */
    public void setOnDragEndListener(final OnDragEndListener onDragEndListener) {
        // Called on ACTION_DRAG_ENDED and on a touch-up that ends a drag this tile started; null
        // means no callback.
        this.onDragEndListener = onDragEndListener;
    }

    public static float getScaleOf(DragImageView dragImageView) {
        return dragImageView.getCurScale();
    }

    public static float getMaxScaleOf(DragImageView dragImageView) {
        return dragImageView.maxScale;
    }

    public static float getMinScaleOf(DragImageView dragImageView) {
        return dragImageView.minScale;
    }

    public static Matrix getMatrixOf(DragImageView dragImageView) {
        return dragImageView.matrix;
    }

    public static void centerImageOf(DragImageView dragImageView) {
        dragImageView.centerImage();
    }

    public static float getFitScaleOf(DragImageView dragImageView) {
        return dragImageView.scale;
    }

    public static void fitToViewOf(DragImageView dragImageView) {
        dragImageView.fitToView();
    }

    private float getCurScale() {
        // Only the x scale is read; fitToView and onScale always pass equal x and y factors, so it
        // stands for the whole zoom.
        float[] value = new float[9];
        matrix.getValues(value);
        return value[Matrix.MSCALE_X];
    }

    /**
     * 绘制
     */
    @Override
    public void onDraw(Canvas canvas) {

        // The image is drawn only in the normal state; the border is added when focused or in the
        // placeholder state, so a focused tile shows both.
        if (!hidden && visible) {
            super.onDraw(canvas);
        }
        if (isFocused() || hidden) {// 拖动和占位状态持续显示边框
            // The outline is rebuilt each frame from the current size, so it follows any resize.
            borderPath.reset();
            borderPath.moveTo(0, 0);
            borderPath.lineTo(getWidth(), 0);
            borderPath.lineTo(getWidth(), getHeight());
            borderPath.lineTo(0, getHeight());
            borderPath.lineTo(0, 0);
            canvas.drawPath(borderPath, borderPaint);
        }
    }

    /**
     * 记录自身及父布局的布局参数
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The parent must be a LinearLayout, or these casts throw; its params and orientation are
        // cached for resizeView.
        selfLayoutParams = getLayoutParams();
        parentLayoutParams = ((ViewGroup) getParent()).getLayoutParams();
        parentOrientation = ((LinearLayout) getParent()).getOrientation();
    }

    /**
     * 尺寸变化后重新适应视图
     * @param w 宽度
     * @param h 高度
     * @param oldw 原宽度
     * @param oldh 原高度
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A resize from resizeView arrives here after layout, so the image is refitted to the new
        // size and any pan or zoom is reset.
        viewWidth = getWidth();
        viewHeight = getHeight();

        fitToView();
    }

    /**
     * 适应视图大小
     */
    public final void fitToView() {
        // Starts from identity; with no drawable the matrix stays identity and the scale fields
        // keep their old values.
        matrix.reset();
        currentDrawable = getDrawable();
        if (currentDrawable == null) {
            return;
        }

        // Between them the four cases below cover every size combination, and each picks a scale
        // at which the image covers the view on both axes; when a side ties, the later matching
        // case wins.
        drawableWidth = currentDrawable.getIntrinsicWidth();
        drawableHeight = currentDrawable.getIntrinsicHeight();
        // 图片小于 view 的宽高时取放大比例为 view/drawable 的最大比例
        if (viewWidth > drawableWidth && viewHeight > drawableHeight) {
            // With view sizes still 0 and a drawable of positive size, only the second case
            // matches and the scale is 0 until onSizeChanged runs.
            scale = Math.max(1f * viewWidth / drawableWidth, 1f * viewHeight / drawableHeight);
        }
        // 图片大于 view 的宽高时取缩小比例为 view/drawable 的最大比例
        if (viewWidth <= drawableWidth && viewHeight <= drawableHeight) {
            scale = Math.max(1f * viewWidth / drawableWidth, 1f * viewHeight / drawableHeight);
        }
        // 图片高小于 view 的高时取放大比例为 view/drawable 的高比例
        if (viewWidth <= drawableWidth && viewHeight >= drawableHeight) {
            // For a 300x600 view and a 400x300 drawable this gives 600 / 300 = 2, making the image
            // 800x600, which overflows at the sides.
            scale = 1f * viewHeight / drawableHeight;
        }
        // 图片宽小于 view 的宽时取放大比例为 view/drawable 的宽比例
        if (viewWidth >= drawableWidth && viewHeight <= drawableHeight) {
            scale = 1f * viewWidth / drawableWidth;
        }
        // 最大，最小缩放范围于 fit 的 0.5～3
        maxScale = 3 * scale;
        minScale = 0.5f * scale;

        // The translation puts the drawable's center on the view's center, and the scale is then
        // taken about that point; for the same sizes dx = -50 and dy = 150, and after scaling by 2
        // the image spans x -250..550 and y 0..600.
        float dx = viewWidth / 1f / 2 - drawableWidth / 1f / 2;
        float dy = viewHeight / 1f / 2 - drawableHeight / 1f / 2;
        matrix.postTranslate(dx, dy);
        matrix.postScale(scale, scale, viewWidth / 1f / 2, viewHeight / 1f / 2);
        setImageMatrix(matrix);
    }

    private RectF getMatrixRectF() {
        // Maps the drawable's intrinsic bounds through the matrix to get its on-screen rectangle;
        // with no drawable the result is an empty rect at the origin.
        Drawable drawable = getDrawable();
        RectF rectF = new RectF();
        if (drawable != null) {
            rectF.set(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            matrix.mapRect(rectF);
        }
        return rectF;
    }

    /**
     * 触摸移动图片
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // The pinch detector sees every event first, including the ones handled below.
        scaleDetector.onTouchEvent(event);

        // Once a second finger appears the gesture counts as multi-touch, which stops panning and
        // suppresses the click until the next touch-down.
        if (event.getPointerCount() > 1) {//多手指触摸
            multiTouch = true;
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Another tile is mid-gesture; returning false means this view gets no further
                // events of this gesture.
                if (sDragging) return false;
                moved = false;
                multiTouch = false;
                resizing = false;
                lastX = event.getX();
                lastY = event.getY();
                // The edge is fixed here and held for the whole gesture.
                border = getTouchBorder(event);
                sDragging = true;
                break;

            case MotionEvent.ACTION_MOVE:
                // After a pinch, later single-finger moves go straight to super, so no pan or
                // resize happens for the rest of the gesture.
                if (multiTouch) return super.onTouchEvent(event);
                // 移动距离
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;

                // On an enabled edge, resizing starts once the slop is crossed; until then control
                // falls through, so the same movement can also mark the gesture as moved.
                if (border != Border.NONE) {// 触摸边框
                    if (resizing) {// 触摸边框滑动
                        // lastX and lastY are updated after each step, so the next delta is
                        // incremental.
                        resizeView(dx, dy);
                        lastX = event.getX();
                        lastY = event.getY();
                        return super.onTouchEvent(event);
                    } else {
                        resizing = exceedsTouchSlop(dx, dy);
                    }
                }

                // Once panning has begun, a finger at or past the view's edge hands off to a
                // system drag and skips this pan step.
                if (moved && startDragIfOutside(event)) {
                    return super.onTouchEvent(event);
                }

                if (!moved) {// 触摸移动
                    // lastX and lastY stay at the down point here: with a slop of 8, a finger at
                    // (6, 8) is 10 px away and crosses it, and the next move pans by its full
                    // offset from the down point.
                    moved = exceedsTouchSlop(dx, dy);
                    sDragging = true;
                    return super.onTouchEvent(event);
                }

                // 拖拽移动图片
                matrix.postTranslate(dx, dy);
                setImageMatrix(matrix);

                lastX = event.getX();
                lastY = event.getY();
                sDragging = true;
                return super.onTouchEvent(event);

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // In this class visible turns false only on a tile that started a drag, so this
                // touch-up ends it: the drag is cancelled on API 24 and up, the end listener
                // fires, and the tile and its listener are restored.
                if (!visible && event.getAction() == MotionEvent.ACTION_UP) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        cancelDragAndDrop();
                    }
                    if (this.onDragEndListener != null) {
                        this.onDragEndListener.onDragEnd();
                    }
                    showContent();
                    restoreDragListener();
                }
                // 移动后边缘回弹
                if (moved) {
                    // Pulls the panned image back so no gap remains at the view's edges.
                    clampEdges();
                }
                sDragging = false;
                // Returning without calling super keeps a moved, pinched or resized gesture from
                // also counting as a click.
                if (moved || multiTouch || resizing) {
                    return true;
                }
                break;
            default:
                // Any other action also marks a gesture as in progress.
                sDragging = true;
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 边缘回弹
     */
    public final void clampEdges() {
        // For each axis the second test overrides the first, so an image narrower than the view
        // aligns right: a view 300 wide with an image at 50..250 gets deltaX 50, moving it to
        // 100..300.
        RectF rect = getMatrixRectF();
        float deltaX = 0;
        float deltaY = 0;
        final float width = getWidth();
        final float height = getHeight();

        // Drawable 顶部在 View 下方时，y 向上平移，底边靠上平移
        if (rect.top > 0) {
            deltaY = -rect.top;
        }

        // Drawable 底部在 View 上方时，y 向下平移，顶边靠下平移
        if (rect.bottom < height) {
            deltaY = height - rect.bottom;
        }

        // Drawable 左边在 View 右边时，x 向左平移，右边靠左平移
        if (rect.left > 0) {
            deltaX = -rect.left;
        }

        // Drawable 右边在 View 左边时，x 向右平移，左边靠右平移
        if (rect.right < width) {
            deltaX = width - rect.right;
        }

        // Only translation is applied; the scale is left as it is.
        matrix.postTranslate(deltaX, deltaY);
        setImageMatrix(matrix);
    }

    /**
     * 触摸调整边框
     */
    public final void resizeView(float dx, float dy) {
        switch (border) {
            case LEFT:
            case RIGHT:
                // A resize along the parent's orientation changes this view's own size; across it,
                // it changes the parent's size. The left and top edges negate the delta so that an
                // outward drag enlarges the view.
                if (border == Border.LEFT) {
                    dx = -dx;
                }
                if (parentOrientation == LinearLayout.HORIZONTAL) {
                    // With a horizontal parent, dragging the right edge 20 px outward on a 200 px
                    // tile gives width 220, as does a -20 px drag on the left edge once negated;
                    // no size goes below minSize.
                    selfLayoutParams.width = Math.max(minSize, getWidth() + Math.round(dx));// 限制最小值
                    setLayoutParams(selfLayoutParams);
                } else {
                    parentLayoutParams.width = Math.max(minSize, getWidth() + Math.round(dx));
                    // Changed parent params take effect only after a layout request on the parent;
                    // setLayoutParams requests one for the view's own params.
                    getParent().requestLayout();
                }
                break;

            case TOP:
            case BOTTOM:
                if (border == Border.TOP) {
                    dy = -dy;
                }
                if (parentOrientation == LinearLayout.HORIZONTAL) {
                    parentLayoutParams.height = Math.max(minSize, getHeight() + Math.round(dy));
                    getParent().requestLayout();
                } else {
                    selfLayoutParams.height = Math.max(minSize, getHeight() + Math.round(dy));
                    setLayoutParams(selfLayoutParams);
                }
                break;

            case NONE:
                break;
        }
    }

    /**
     * 触摸边界
     */
    public final Border getTouchBorder(MotionEvent event) {
        // Edges are tested bottom, top, left, right, so a corner picks the vertical edge first,
        // and a disabled edge falls through to the next test.
        if (event.getY() > getHeight() - edgeSize && resizeBottomEnabled) {
            return Border.BOTTOM;
        }
        if (event.getY() < edgeSize && resizeTopEnabled) {
            return Border.TOP;
        }
        if (event.getX() < edgeSize && resizeLeftEnabled) {
            return Border.LEFT;
        }
        if (event.getX() > getWidth() - edgeSize && resizeRightEnabled) {
            return Border.RIGHT;
        }
        return Border.NONE;
    }

    /**
     * 缩放居中
     */
    public final void centerImage() {
        float dx = 0;
        float dy = 0;
        final RectF rect = getMatrixRectF(); // Drawable 的宽高及与 matrix 的相对平移缩放
        final float rectWidth = rect.width();
        final float rectHeight = rect.height();
        final float viewWidth = getWidth(); // imageView 的宽高
        final float viewHeight = getHeight();

        // An axis at least as large as the view has its gaps closed as in clampEdges; a smaller
        // axis is centered by the later tests, which overwrite dx or dy.
        if (rectWidth >= viewWidth) {
            if (rect.left > 0) {
                dx = -rect.left;//Drawable 左边在 View 右边时，x 向左平移，右边靠左平移
            }
            if (rect.right < getWidth()) {
                dx = getWidth() - rect.right;//Drawable 右边在 View 左边时，x 向右平移，左边靠右平移
            }
        }

        if (rectHeight >= viewHeight) {
            if (rect.top > 0) {
                dy = -rect.top;//Drawable 顶部在 View 下方时，y 向上平移，底边靠上平移
            }
            if (rect.bottom < getHeight()) {
                dy = getHeight() - rect.bottom;//Drawable 底部在 View 上方时，y 向下平移，顶边靠下平移
            }
        }

        if (rectWidth < viewWidth) {
            // Moves the rect's center to the view's center: for a view 300 wide and a rect at
            // 0..200, dx = 150 - 200 + 100 = 50, giving 50..250.
            dx = viewWidth / 2 - rect.right + rectWidth / 2;//Drawable 宽小于 View 的宽时，居中
        }
        if (rectHeight < viewHeight) {
            dy =
                    viewHeight / 2 - rect.bottom + rectHeight / 2;//Drawable 高小于 View 的高时，居中
        }

        // Only the matrix changes; callers must call setImageMatrix afterwards, as onScale does.
        matrix.postTranslate(dx, dy);
    }

    /**
     * touch超出drag
     */
    public final boolean startDragIfOutside(MotionEvent event) {
        // Reaching any side, including exactly 0 or the full width or height, starts the drag.
        if (event.getX() >= getWidth() || event.getX() <= 0 || event.getY(
        ) >= getHeight() || event.getY() <= 0) {
            // Without its listener this tile does not take part in its own drag; the other tiles
            // restore it on ACTION_DRAG_ENDED, and onTouchEvent restores it on touch-up.
            setOnDragListener(null);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                // This tile is passed as the local state, which is how every listener finds the
                // source; no ClipData is attached.
                startDragAndDrop(null, dragShadowBuilder, this, View.DRAG_FLAG_GLOBAL);
            } else {
                startDrag(null, dragShadowBuilder, this, 0);
            }
            // The static reference is the fallback source for listeners, and the placeholder
            // outlines the emptied slot.
            sDragSource = this;
            showPlaceholder();
            return true;
        }
        return false;
    }

    /**
     * 移动大于touchslop
     */
    public final boolean exceedsTouchSlop(float dx, float dy) {
        // Euclidean distance compared inclusively: a move of (3, 4) is 5 px.
        return Math.sqrt(dx * dx + dy * dy) >= touchSlop;
    }

    /**
     * 获取bitmap
     */
    public Bitmap getBitmap() {
        // Returns null when there is no drawable or it is not a BitmapDrawable.
        Drawable drawable = getDrawable();
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable d = (BitmapDrawable) drawable;
            return d.getBitmap();
        }
        return null;
    }

    public FilterEntity getFilterEntity() {
        return this.filterEntity;
    }

    public void setFilterEntity(final FilterEntity filterEntity) {
        this.filterEntity = filterEntity;
    }

    public String getOriginPicPath() {
        return originPicPath;
    }

    public void setOriginPicPath(String originPicPath) {
        this.originPicPath = originPicPath;
    }

    public MirrorType getMirrorType() {
        return mirrorType;
    }

    public void setMirrorType(MirrorType mirrorType) {
        this.mirrorType = mirrorType;
    }

    /**
     * 视图边框，左，上，右，下，无
     */
    public enum Border {
        /**
         * NONE means no edge was grabbed, and resizeView does nothing.
         */
        LEFT, TOP, RIGHT, BOTTOM, NONE
    }

    /**
     * All edges start disabled; since the edge is chosen at touch-down, a change applies from the
     * next touch.
     */
    public void setResizeLeftEnable(boolean enable) {
        this.resizeLeftEnabled = enable;
    }

    public boolean isDragHovering() {
        return dragHovering;
    }

    public void setResizeRightEnable(boolean enable) {
        this.resizeRightEnabled = enable;
    }

    public void setResizeTopEnable(boolean enable) {
        this.resizeTopEnabled = enable;
    }

    public void setResizeBottomEnable(boolean enable) {
        this.resizeBottomEnabled = enable;
    }
}
