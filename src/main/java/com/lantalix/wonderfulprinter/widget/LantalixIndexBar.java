/*
 * Draws a vertical strip of index labels taken from a SparseArray, one fixed-height item each,
 * with the selected item on a filled circle. onMeasure fixes the height to itemHeight times the
 * entry count. onLayout computes textOffsetY to centre text within an item, and onDraw walks
 * entries in key order. Touches turn Y into a position, update selectedIndex and redraw, and the
 * listener receives the SparseArray key at that position.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lantalix.beautifulprinter.R;

public class LantalixIndexBar extends View {
    public TextPaint textPaint;
    public Paint circlePaint;
    public float textSize = SizeUtils.sp2px(11f);
    public int textColor = 0xFF333333;//文字颜色
    public int selectedTextColor = 0xFFFFFFFF;
    public float itemHeight = SizeUtils.dp2px(14f);//条目高度
    /**
     * This is the baseline offset from an item's top, set in onLayout. onDraw draws nothing while
     * it and the top padding sum to zero or less.
     */
    public float textOffsetY;
    /**
     * This is a position in indexArray, not a key. It can become -1 when getIndexAt finds no
     * items.
     */
    public int selectedIndex = 0;
    public SparseArray<String> indexArray = new SparseArray<>();
    public OnCharIndexChangedListener listener;

    public LantalixIndexBar(Context context) {
        super(context);
        initPaints(context, null);
    }

    public LantalixIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context, attrs);

    }

    public LantalixIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context, attrs);

    }

    public final void initPaints(Context context, AttributeSet attrs) {
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(ColorUtils.getColor(R.color.main_color));
    }


    @Override
    public void onDraw(Canvas canvas) {
        //x坐标轴居中
        float x = getPaddingLeft() + ((getWidth() - getPaddingLeft() - getPaddingRight()) / 2.0f);
        float y = getPaddingTop() + textOffsetY;
        if (x <= 0 || y <= 0) return;
        // The circle centre starts half an item down from the view's top and moves with y, one
        // item per drawn label.
        float cy = itemHeight / 2;
        for (int i = 0; i < indexArray.size(); i++) {
            String char1 = indexArray.get(indexArray.keyAt(i));
            // Empty labels draw nothing and do not advance y, so later labels move up a row. i
            // still counts them when compared with selectedIndex.
            if (!TextUtils.isEmpty(char1)) {
                if (i == selectedIndex) {
                    canvas.drawCircle(x, cy, SizeUtils.dp2px(7f), circlePaint);
                }
                textPaint.setColor(i == selectedIndex ? selectedTextColor : textColor);
                canvas.drawText(char1, x, y, textPaint);
                y = y + itemHeight; //进入下一个条目绘制
                cy = cy + itemHeight;
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        final Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        final float textHeight = fontMetrics.bottom - fontMetrics.top;
        final float totalHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        //文字居中
        textOffsetY = itemHeight - (itemHeight - textHeight) / 2 - fontMetrics.bottom;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (indexArray == null || indexArray.size() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // The height is exact and ignores the parent's spec: 26 entries at 42px give 1092px.
            int height = (int) (itemHeight * indexArray.size());
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // ACTION_DOWN reports any valid position. ACTION_MOVE below reports only when the
                // position changes, and ACTION_UP or ACTION_CANCEL only when it differs from the
                // last one.
                int index = getIndexAt(event);
                if (index != -1 && listener != null) {
                    listener.onIndexChanged(indexArray.keyAt(index));
                }
                selectedIndex = index;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                int index1 = getIndexAt(event);
                if (listener != null && index1 != selectedIndex && index1 != -1) {
                    listener.onIndexChanged(indexArray.keyAt(index1));
                }
                selectedIndex = index1;
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                int index2 = getIndexAt(event);
                if (index2 != selectedIndex) {
                    selectedIndex = index2;
                    invalidate();
                    if (selectedIndex != -1 && listener != null) {
                        listener.onIndexChanged(indexArray.keyAt(index2));
                    }
                }
                break;
        }
        // Returning true consumes ACTION_DOWN so that the later move and up events keep arriving
        // here.
        return true;//这个对于事件的接收很重要
    }

    public void setIndexArray(SparseArray<String> indexArray) {
        this.indexArray = indexArray;
        // requestLayout makes onMeasure re-size the height for the new entry count.
        requestLayout();
    }

    public void setOnCharIndexChangedListener(OnCharIndexChangedListener listener) {
        this.listener = listener;
    }

    public final int getIndexAt(MotionEvent event) {
        if (itemHeight <= 0) return -1;
        // Divides the offset below the top padding by itemHeight, then clamps to 0 to size - 1.
        // For example, Y 100, padding 10 and item 42 give 2. An empty array gives -1.
        int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
        if (index < 0) {
            index = 0;
        } else if (index >= indexArray.size()) {
            index = indexArray.size() - 1;
        }
        return index;
    }

    public interface OnCharIndexChangedListener {
        /**
         * Receives the SparseArray key of the touched entry, not its position.
         */
        void onIndexChanged(int index);
    }
}
