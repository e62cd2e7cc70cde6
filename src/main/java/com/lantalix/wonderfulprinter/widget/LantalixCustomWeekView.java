/*
 * Draws the day cells of a one-row week strip for the haibin CalendarView WeekView base. Each hook
 * gets only x, so vertical positions are measured from the view's top. onPreviewHook sizes
 * circleRadius from the cell size before drawing. onDrawSelected paints the blurred selection
 * paint. onDrawText paints a filled circle for the selected day or today and then the number,
 * coloured by the scheme. onDrawScheme adds a coloured dot near the bottom edge.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class LantalixCustomWeekView extends WeekView {
    public int circleRadius;
    public Paint schemeTextPaint = new Paint();
    public Paint lunarTextPaint = new Paint();
    public Paint dotPaint = new Paint();
    public Paint selectedCirclePaint = new Paint();
    public Paint selectedTextPaint = new Paint();
    public float topOffset;
    public int dotBottomMargin;
    public float dotRadius;
    public float textBaseline;

    public LantalixCustomWeekView(Context context) {
        super(context);
        schemeTextPaint.setTextSize(dipToPx(context, 8));
        schemeTextPaint.setColor(Color.WHITE);
        schemeTextPaint.setAntiAlias(true);
        schemeTextPaint.setFakeBoldText(true);

        lunarTextPaint.setColor(0xFF489DFF);
        lunarTextPaint.setAntiAlias(true);
        lunarTextPaint.setTextAlign(Paint.Align.CENTER);

        selectedTextPaint.setAntiAlias(true);
        selectedTextPaint.setStyle(Paint.Style.FILL);
        selectedTextPaint.setTextAlign(Paint.Align.CENTER);
        selectedTextPaint.setFakeBoldText(true);
        selectedTextPaint.setColor(Color.WHITE);

        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setTextAlign(Paint.Align.CENTER);
        dotPaint.setColor(Color.RED);

        selectedCirclePaint.setAntiAlias(true);
        selectedCirclePaint.setStyle(Paint.Style.FILL);
        // This starting colour is overwritten in onDrawText before each circle it draws.
        selectedCirclePaint.setColor(0xFFEAEAEA);

        // At density 3.0 these give 21px, 9px and 6px.
        topOffset = dipToPx(getContext(), 7);
        dotBottomMargin = dipToPx(getContext(), 3);
        dotRadius = dipToPx(context, 2);
        Paint.FontMetrics paintMetric = selectedTextPaint.getFontMetrics();
        // The baseline is topOffset minus the descent, plus half the font height (bottom - top),
        // plus 1dp.
        textBaseline = topOffset - paintMetric.descent + (paintMetric.bottom - paintMetric.top) / 2 + dipToPx(getContext(), 1);

        // The solid blur mask is drawn through this software layer and adds a 28px halo outside
        // the selection circle.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(28, BlurMaskFilter.Blur.SOLID);
        mSelectedPaint.setMaskFilter(blurMaskFilter);


        // Calling setLayerType again keeps the software layer and makes selectedTextPaint the
        // layer paint.
        setLayerType(View.LAYER_TYPE_SOFTWARE, selectedTextPaint);
        BlurMaskFilter filter = new BlurMaskFilter(28, BlurMaskFilter.Blur.SOLID);
        selectedTextPaint.setMaskFilter(filter);

    }

    @Override
    public void onPreviewHook() {
        lunarTextPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        // The integer division truncates first: a smaller side of 90 gives 90 / 13 = 6, and 6 * 5
        // = 30.
        circleRadius = Math.min(mItemWidth, mItemHeight) / 13 * 5;
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // No dot is drawn for "未背" or "结束". "已背" gets 0xFF5BB43B, and any other scheme gets
        // 0xFFEB8E25.
        if (!calendar.getScheme().equals("未背") && !calendar.getScheme().equals("结束")) {
            if (calendar.getScheme().equals("已背")) {
                dotPaint.setColor(0xFF5BB43B);
            } else {
                dotPaint.setColor(0xFFEB8E25);
            }
            // Dividing by 2.0f keeps a half-pixel centre for odd widths: 45 gives 22.5, not 22.
            // The dot sits dotBottomMargin above the row's bottom.
            canvas.drawCircle(x + mItemWidth / 2.0f, mItemHeight - dotBottomMargin, dotRadius, dotPaint);
        }
    }

    /**
     * Draws a circle at the cell centre with the base class's blurred mSelectedPaint. Returning
     * true lets the library still draw the scheme for a selected cell.
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        canvas.drawCircle(cx, cy, circleRadius, this.mSelectedPaint);
        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        int top = -mItemHeight / 6;
        // With a single row there is no y offset, so the base class's mTextBaseLine is used
        // directly.
        float baselineY = mTextBaseLine;
        if (isSelected) {
            // A selected day gets opaque 0xFF5BB43B. An unselected today gets the same RGB at
            // alpha 0x27.
            selectedCirclePaint.setColor(0xFF5BB43B);
            canvas.drawCircle(cx, cy, circleRadius, selectedCirclePaint);
        } else if (calendar.isCurrentDay()) {
            selectedCirclePaint.setColor(0x275BB43B);
            canvas.drawCircle(cx, cy, circleRadius, selectedCirclePaint);
        }
        // This is reset to black on every call, so days outside the current month in the fallback
        // branch look like ordinary days.
        mOtherMonthTextPaint.setColor(Color.BLACK);
        if (isSelected) {
            // 绘制日期数字
            mSelectTextPaint.setColor(0xFFFFFFFF);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            // 绘制日期颜色
            if (calendar.getScheme() != null) {
                // A null, empty or "未背" scheme gives 0xffb3b3b3. "已背" on today gives 0xff333333,
                // and every other scheme gives black.
                if (calendar.getScheme().equals("未背") || TextUtils.isEmpty(calendar.getScheme())) {
                    mSchemeTextPaint.setColor(0xffb3b3b3);
                } else {
                    if (calendar.isCurrentDay() && calendar.getScheme().equals("已背")) {
                        mSchemeTextPaint.setColor(0xff333333);
                    } else {
                        mSchemeTextPaint.setColor(0xFF000000);
                    }
                }
            } else {
                mSchemeTextPaint.setColor(0xffb3b3b3);
            }
            // 绘制日期
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSchemeTextPaint);
        } else {
            // 绘制默认日期颜色
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : mOtherMonthTextPaint);
        }
    }


    /**
     * Rounds to the nearest pixel by adding 0.5 before the cast: 2dp at density 2.75 is 5.5, which
     * becomes 6.
     */
    public static int dipToPx(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }
}
