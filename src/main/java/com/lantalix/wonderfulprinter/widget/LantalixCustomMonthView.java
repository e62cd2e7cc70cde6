/*
 * Draws each day cell of a month grid for the haibin CalendarView library, through the hooks its
 * MonthView base calls. onPreviewHook sizes circleRadius from the current cell size, so it must
 * run before the draw hooks. onDrawSelected paints the inherited selection paint, which the
 * constructor gives a solid blur through a software layer. onDrawText paints a filled circle for
 * the selected day or today and then the day number. onDrawScheme adds a coloured dot under the
 * cell, and the text colour also depends on the Calendar's scheme string.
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
import com.haibin.calendarview.MonthView;

public class LantalixCustomMonthView extends MonthView {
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

    public LantalixCustomMonthView(Context context) {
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

        // 选择背景圆圈Paint
        selectedCirclePaint.setAntiAlias(true);
        selectedCirclePaint.setStyle(Paint.Style.FILL);
        selectedCirclePaint.setColor(0xFF5BB43B);

        // 日期下方点点paint
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setTextAlign(Paint.Align.CENTER);
        dotPaint.setColor(Color.RED);

        // Pixel sizes come from dipToPx, so they follow screen density; at density 2.0 these are
        // 14px, 6px and 4px.
        topOffset = dipToPx(getContext(), 7);
        dotBottomMargin = dipToPx(getContext(), 3);
        dotRadius = dipToPx(context, 2);
        Paint.FontMetrics paintMetric = selectedTextPaint.getFontMetrics();
        // The baseline is topOffset, minus the descent, plus half the full font height (bottom -
        // top), plus 1dp. For example, topOffset 14, descent 5, height 30 and 1dp = 2 gives 14 - 5
        // + 15 + 2 = 26.
        textBaseline = topOffset - paintMetric.descent + (paintMetric.bottom - paintMetric.top) / 2 + dipToPx(getContext(), 1);

        // The blur mask filter is drawn through the software layer set here. SOLID keeps the
        // circle opaque and adds a 28px blurred halo outside its edge.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(28, BlurMaskFilter.Blur.SOLID);
        mSelectedPaint.setMaskFilter(blurMaskFilter);

        // This second setLayerType call keeps the software layer but replaces the layer paint with
        // selectedTextPaint.
        setLayerType(View.LAYER_TYPE_SOFTWARE, selectedTextPaint);
        BlurMaskFilter filter = new BlurMaskFilter(28, BlurMaskFilter.Blur.SOLID);
        selectedTextPaint.setMaskFilter(filter);

    }

    @Override
    public void onPreviewHook() {
        // Runs before cells are drawn and recomputes circleRadius for the current cell size.
        // Dividing before multiplying truncates: a smaller side of 100 gives 100 / 13 = 7, and 7 *
        // 5 = 35.
        lunarTextPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        circleRadius = Math.min(mItemWidth, mItemHeight) / 13 * 5;
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // A dot is drawn for every scheme except "未背" and "结束". "已背" gets 0xFF5BB43B and any other
        // scheme gets 0xFFEB8E25, so dotPaint's colour is reset on each call.
        if (!calendar.getScheme().equals("未背") && !calendar.getScheme().equals("结束")) {
            if (calendar.getScheme().equals("已背")) {
                dotPaint.setColor(0xFF5BB43B);
            } else {
                dotPaint.setColor(0xFFEB8E25);
            }
            // The dot is centred horizontally, with its centre dotBottomMargin above the cell's
            // bottom edge.
            canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - dotBottomMargin, dotRadius, dotPaint);
        }
    }

    /**
     * Draws a blurred circle of circleRadius at the cell centre using the base class's
     * mSelectedPaint. Under the library's contract, returning true lets onDrawScheme still run for
     * a selected cell.
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        canvas.drawCircle(cx, cy, circleRadius, this.mSelectedPaint);
        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // mTextBaseLine comes from the base class and is offset by the cell's top y.
        float top = y + mTextBaseLine;
        // The circle is drawn before the number so the text sits on top. A selected day uses
        // opaque 0xFF5BB43B, and an unselected today uses the same RGB at alpha 0x27, giving a
        // faint version.
        if (isSelected) {
            selectedCirclePaint.setColor(0xFF5BB43B);
            canvas.drawCircle(cx, cy, circleRadius, selectedCirclePaint);
        } else if (calendar.isCurrentDay()) {
            selectedCirclePaint.setColor(0x275BB43B);
            canvas.drawCircle(cx, cy, circleRadius, selectedCirclePaint);
        }
        // This is reset to black on every call, so days from other months that reach the last
        // branch get black numbers.
        mOtherMonthTextPaint.setColor(Color.BLACK);
        if (isSelected) {
            // 绘制选择天数
            mSelectTextPaint.setColor(0xFFFFFFFF);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top, mSelectTextPaint);
        } else if (hasScheme) {
            // 绘制日期颜色
            if (calendar.getScheme() != null) {
                // Colour priority: an empty or "未背" scheme gives 0xffb3b3b3, and a null scheme
                // (the else below) gets the same. "已背" on today gives 0xff333333, and any other
                // scheme gives black.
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
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top, mSchemeTextPaint);
        } else {
            // 绘制默认日期 颜色
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top, calendar.isCurrentDay() ? mCurDayTextPaint : mOtherMonthTextPaint);
        }
    }

    /**
     * Adds 0.5 before truncating so the result rounds to the nearest pixel. For example, 3dp at
     * density 1.5 is 4.5, which becomes 5.
     */
    public static int dipToPx(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int)(dip * density + 0.5f);
    }
}
