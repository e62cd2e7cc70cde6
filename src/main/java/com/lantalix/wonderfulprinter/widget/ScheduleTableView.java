/*
 * Draws a timetable background bitmap scaled to the view width and lets taps place the current
 * text into grid cells drawn over it. setTemplateBmp triggers layout, where measureHeight derives
 * the scale from the view and bitmap widths, sets the bitmap matrix and text size, and returns the
 * scaled height. The origin and cell sizes are given in bitmap pixels and multiplied by that scale
 * when findCellRect maps a tap to a cell. onTouchEvent adds or removes the tapped cell's entry in
 * dataMap, and onDraw renders each entry centered in its rectangle. Taps change nothing until
 * setText has supplied non-empty text.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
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
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.lantalix.wonderfulprinter.foundation.utils.TypefaceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 课表的View
 * 需要setCellSize、setStartPoint、setTemplateBmp、setText
 *
 */

public class ScheduleTableView extends View {

    /**
     * 每一个单元格的宽度
     */
    public float cellWidth;

    /**
     * 每一个单元格的高度
     */
    public float cellHeight;

    /**
     * 模板图片，即课表背景
     */
    public Bitmap templateBitmap;

    /**
     * 线条画笔
     */
    public Paint linePaint;

    public float strokeWidth;

    public float strokeScale;

    /**
     * 缩放模板图片的矩阵
     */
    public Matrix matrix;

    /**
     * 绘制时开启位图过滤
     */
    public PaintFlagsDrawFilter drawFilter;

    public Path path;

    public ArrayList<RectF> selectedRects = new ArrayList<>();

    /**
     *  画文本内容的画笔
     */
    public Paint textPaint;

    /**
     * Base text size of 12.6 scaled pixels set once in initPaint. measureHeight multiplies this
     * base rather than the current size, so repeated measures give the same result.
     */
    public float baseTextSize;

    /**
     *  要显示的文本内容
     */
    public String currentText = "";

    /**
     * 默认缩放比例
     */
    public float scale = 1f;

    /**
     * 起始点
     */
    public PointF origin = new PointF();

    /**
     * 每个区域对应的数据
     */
    public HashMap<RectF, String> dataMap = new HashMap<>();

    public ScheduleTableView(Context context) {
        this(context, null);
    }

    public ScheduleTableView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScheduleTableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The paints and matrix must exist before the first measure, because measureHeight writes
        // into matrix and textPaint.
        initPaint();
    }

    /**
     * 计算点击的所在矩形区域
     * 用 Math.ceil((getX() - origin.x * scale) / (cellWidth * scale)) 得到列号xNum，Y轴同理得到行号yNum，
     * 左边界： origin.x * scale + (xNum - 1) * cellWidth * scale
     * 上边界： origin.y * scale + (yNum - 1) * cellHeight * scale
     * 右边界： 左边界 + (int) (cellWidth * scale)
     * 下边界： 上边界 + (int) (cellHeight * scale)
     */
    public final RectF findCellRect(MotionEvent event) {
        // Touch positions are in view pixels while origin is in bitmap pixels, so the origin is
        // scaled first. Example: origin (10,20), scale 2, cellWidth 50 and touch x 130 give 130 −
        // 20 = 110, and 110 / 100 = 1.1, which ceil turns into column 2. Then left = 20 + 1 × 100
        // = 120 and right = 220.
        float getX = (event.getX() - origin.x * scale) ;
        float getY = (event.getY() - origin.y * scale);
        float xNum = (float) Math.ceil(getX / (cellWidth * scale));
        float yNum = (float) Math.ceil(getY / (cellHeight * scale));
        // A touch exactly at or before the origin gives a column or row of 0 or less, and an empty
        // RectF is returned.
        if (xNum < 1 || yNum < 1) return new RectF();
        float left = origin.x * scale + (xNum - 1) * cellWidth * scale;
        float top = origin.y * scale + (yNum - 1) * cellHeight * scale;
        // The cell size is truncated to whole pixels here. With cellWidth × scale = 33.7, the
        // rectangle is 33 wide, but the next cell starts 33.7 later.
        float right = left + ((int) (cellWidth * scale));
        float bottom = top + ((int) (cellHeight * scale));
        return new RectF(left, top, right, bottom);
    }

    public final void initPaint() {
        drawFilter = new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG);
        strokeScale = getResources().getDisplayMetrics().density / 3;

        linePaint = new Paint();
        linePaint.setColor(Color.BLACK);
        strokeWidth = SizeUtils.dp2px(1f);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        Typeface typeface = Typeface.create(TypefaceUtils.loadAssetTypeface("simheis.ttf"), Typeface.BOLD);
        textPaint.setTypeface(typeface);
        baseTextSize = getResources().getDisplayMetrics().scaledDensity * 12.6f;
        textPaint.setTextSize(baseTextSize);
        // Center alignment lets onDraw pass the cell's horizontal midpoint as the x position.
        textPaint.setTextAlign(Paint.Align.CENTER);

        path = new Path();
        matrix = new Matrix();
    }

    public final int measureHeight(int width, int heightMeasureSpec) {
        int ms = MeasureSpec.getSize(heightMeasureSpec);
        // Without a template, the spec size is returned unchanged, and scale, matrix and text size
        // keep their previous values.
        if (this.templateBitmap == null) return ms;
        float bmpWidth = templateBitmap.getWidth();
        // Example: a 1080-pixel view width and a 540-pixel bitmap give scale 2. The bitmap is
        // drawn at double size and the view becomes twice the bitmap height.
        scale = width * 1.0f / bmpWidth;
        float bmpHeight = templateBitmap.getHeight();
        float scaleHeight = bmpHeight * scale;
        matrix.setScale(scale, scale);

        // Text scaling factor: a 540-wide bitmap gives 270. A 1080-pixel view at density 3 is 360
        // dp wide, and 360 / 270 ≈ 1.33, so the text grows by a third.
        float bmpDensity = bmpWidth * 1.0f / 2f;
        float dip = (width * 1.0f / getResources().getDisplayMetrics().density) / bmpDensity;
        textPaint.setTextSize(baseTextSize * dip);
        return (int) scaleHeight;
    }

    public HashMap<RectF, String> getDataMap() {
        return dataMap;
    }

    /**
     * Cell sizes are in template bitmap pixels and are scaled the same way as the origin.
     */
    public void setCellSize(float cellWidth, float cellHeight) {
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Bitmap filtering smooths the template when the matrix scales it up or down.
        canvas.setDrawFilter(drawFilter);
        // With no template, nothing is drawn, not even existing entries.
        if (templateBitmap == null) return;
        canvas.drawBitmap(templateBitmap, matrix, null);
        // Keys already hold view-pixel rectangles, so the entries are drawn without the matrix.
        for (Map.Entry<RectF, String> entry : dataMap.entrySet()) {
            canvas.save();
            String subject = entry.getValue();
            RectF rect = entry.getKey();
            if (subject.length() <= 4) {
                Rect drawRect = new Rect();
                // Adding half of (|ascent| − descent) to the cell's vertical center puts the
                // middle of the glyphs on that center line.
                float y = rect.top + (float) (rect.height() / 2f) + (float) ((Math.abs(textPaint.ascent()) - textPaint.descent()) / 2f);
                textPaint.getTextBounds(subject, 0, subject.length(), drawRect);
                float x = rect.left + rect.width() / 2f;
                canvas.drawText(subject, x, y, textPaint);
            } else {
                // Text longer than four characters is split after the fourth character. The first
                // part is centered on the upper quarter line, and the rest, whatever its length,
                // on the three-quarter line.
                String line1 = subject.substring(0, 4);
                String line2 = subject.substring(4);
                float y1 = rect.top + (float) (rect.height() / 4f) + (float) ((Math.abs(textPaint.ascent()) - textPaint.descent()) / 2f);
                float y2 = rect.top + (float) (rect.height() / 4f * 3f) + (float) ((Math.abs(textPaint.ascent()) - textPaint.descent()) / 2f);
                float x = rect.left + rect.width() / 2f;
                canvas.drawText(line1, x, y1, textPaint);
                canvas.drawText(line2, x, y2, textPaint);
            }
            canvas.restore();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int ms = MeasureSpec.getSize(widthMeasureSpec);
        this.setMeasuredDimension(ms, measureHeight(ms, heightMeasureSpec));
    }

    /**
     * ACTION_DOWN returns true, so this view receives the rest of the gesture, including the
     * ACTION_UP that edits dataMap.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking removes the pointer index, so the multi-touch forms of these actions match the
        // same cases.
        int m = event.getAction() & MotionEvent.ACTION_MASK;
        switch (m) {
            case MotionEvent.ACTION_DOWN: {
                break;
            }
            case MotionEvent.ACTION_UP: {
                // With no text to place, a release is passed to the default handling and dataMap
                // is left unchanged.
                if (TextUtils.isEmpty(currentText)) {
                    return super.onTouchEvent(event);
                }
                // Only releases to the right of and below the scaled origin are mapped to a cell.
                if (event.getX() > origin.x * scale && event.getY() > origin.y * scale) {
                    RectF rect = findCellRect(event);

                    Iterator<Map.Entry<RectF, String>> iterator = dataMap.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<RectF, String> entry = iterator.next();
                        // A stored rectangle that contains the tapped cell and holds the same text
                        // is removed, so tapping a filled cell twice toggles it. If the cell holds
                        // different text, nothing matches here, and put replaces the value because
                        // RectF compares by value.
                        if (entry.getKey().contains(rect) && currentText.equals(entry.getValue())) {
                            iterator.remove();
                            invalidate();
                            return super.onTouchEvent(event);
                        }
                    }
                    // The key is in view pixels at the scale current when the tap happened.
                    dataMap.put(rect, currentText);
                    invalidate();
                }
                break;
            }
            default: {
                break;
            }
        }
        //上面默认拦截
        return true;
    }

    public void setDataMap(HashMap<RectF, String> map) {
        if (map == null) return;
        // The caller's map object itself is kept, so later taps add to and remove from that same
        // map.
        this.dataMap = map;
        invalidate();
    }

    public void setStartPoint(Point point) {
        // The point is in template bitmap pixels and is multiplied by scale wherever it is used.
        origin.set(point.x, point.y);
    }

    public void setText(String text) {
        currentText = text;
    }

    public void setTemplateBmp(Bitmap templateBmp) {
        this.templateBitmap = templateBmp;
        // requestLayout runs measureHeight again, which recomputes scale, matrix and text size for
        // the new bitmap.
        requestLayout();
    }
}
