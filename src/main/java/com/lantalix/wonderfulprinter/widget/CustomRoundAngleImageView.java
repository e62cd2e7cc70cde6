/*
 * Draws an image clipped to a rounded rectangle whose four corner radii come from XML attributes
 * or from setRadius. initAttrs fills the corner fields, falling back to the shared radius for any
 * corner left at the default. onLayout caches the view size, and onDraw builds a closed path with
 * a quadratic curve at each corner and clips the canvas to it before the image is drawn.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.lantalix.wonderfulprinter.R;

/**
 * Description: 自定义圆角图片控件
 */
public class CustomRoundAngleImageView extends AppCompatImageView {

    /**
     * Shared radius in pixels; it reaches drawing only through the corner fields, which copy it
     * when they are unset.
     */
    public int radius; //四个圆角半径
    public int topLeftRadius; // 左上角圆角半径
    public int bottomLeftRadius; // 左下角圆角半径
    public int topRightRadius; // 右上角圆角半径
    public int bottomRightRadius; // 右下角圆角半径

    /**
     * Marks a corner as unset: with radius 8 and the top-left value read as 0, the top-left corner
     * becomes 8.
     */
    public int defaultValue = 0; // 圆角半径默认值
    /**
     * Filled in onLayout; until the first layout both sizes are 0, so onDraw does not clip.
     */
    public float viewWidth; //图像宽度
    public float viewHeight; //图像高度

    public CustomRoundAngleImageView(Context context) {
        this(context, null);
        initAttrs(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttrs(context, attrs);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    /**
     * 初始化属性
     */
    public final void initAttrs(Context context, AttributeSet attrs){
        // Values are read by their position in the styleable array, and each position goes into
        // the field it is assigned to below; the array is recycled once all values are read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Custom_Round_Image_View);
        radius = typedArray.getDimensionPixelOffset(2, defaultValue);
        topLeftRadius = typedArray.getDimensionPixelOffset(1, defaultValue);
        bottomLeftRadius = typedArray.getDimensionPixelOffset(0, defaultValue);
        topRightRadius = typedArray.getDimensionPixelOffset(4, defaultValue);
        bottomRightRadius = typedArray.getDimensionPixelOffset(3, defaultValue);
        // The fallbacks run after every read, so each corner sees the final radius value.
        if (defaultValue == topLeftRadius) topLeftRadius = radius;
        if (defaultValue == bottomLeftRadius) bottomLeftRadius = radius;
        if (defaultValue == topRightRadius) topRightRadius = radius;
        if (defaultValue == bottomRightRadius) bottomRightRadius = radius;
        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Adds the larger left corner to the larger right corner; for top-left 10, bottom-left 20,
        // top-right 5 and bottom-right 5 this gives 20 + 5 = 25, so the view must be at least 25
        // px wide to be clipped.
        int radiusLineX = Math.max(topLeftRadius, bottomLeftRadius) + Math.max(topRightRadius, bottomRightRadius); // 水平方向
        int radiusLineY = Math.max(topLeftRadius, topRightRadius) + Math.max(bottomLeftRadius, bottomRightRadius); // 垂直方向
        // A view too small for its corners is drawn unclipped; before layout the strict height
        // test fails for non-negative radii.
        if (viewWidth >= radiusLineX && viewHeight > radiusLineY) {
            Path path = new Path();
            path.moveTo(topLeftRadius, 0);
            path.lineTo(viewWidth - topRightRadius, 0); // 顶部横线
            // Each corner is a quadratic curve whose control point is the view's own corner,
            // joining the end of one straight edge to the start of the next.
            path.quadTo(viewWidth, 0, viewWidth, topRightRadius); // 右上角
            path.lineTo(viewWidth, viewHeight - bottomRightRadius); //右边竖线
            path.quadTo(viewWidth, viewHeight, viewWidth - bottomRightRadius, viewHeight); // 右下角
            path.lineTo(bottomLeftRadius, viewHeight); // 底边横线
            path.quadTo(0, viewHeight, 0, viewHeight - bottomLeftRadius); // 左下角
            path.lineTo(0, topLeftRadius); // 左边竖线
            path.quadTo(0, 0, topLeftRadius, 0); // 左上角
            // The clip is set before super.onDraw, so the image is painted only inside the path.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // onDraw compares these cached sizes with the radii and uses them as the path's far edges.
        this.viewWidth = (float) getWidth();
        this.viewHeight = (float) getHeight();
    }

    /**
     * 设置图像圆角
     */
    public void setRadius(int radius){
        // Overwrites every corner, including ones set individually, and invalidate redraws with
        // the new path without a new layout.
        this.radius = radius;
        this.topLeftRadius = radius;
        this.topRightRadius = radius;
        this.bottomRightRadius = radius;
        this.bottomLeftRadius = radius;
        invalidate();
    }
}
