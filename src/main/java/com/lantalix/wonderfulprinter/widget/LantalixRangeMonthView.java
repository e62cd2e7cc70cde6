/*
 * Draws day cells for a month grid that selects date ranges. onPreviewHook sets circleRadius to a
 * quarter of the smaller cell side and makes scheme marks outlines. onDrawSelected joins
 * neighbouring selected days with bars so a range reads as one capsule. onDrawText picks a paint
 * based on selection, scheme, today and whether the day is in this month, in range and not
 * intercepted. It then puts a dot below today's number.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.RangeMonthView;
import com.lantalix.beautifulprinter.R;

public class LantalixRangeMonthView extends RangeMonthView {
    public int circleRadius;
    public Paint todayPaint;

    public LantalixRangeMonthView(Context context) {
        super(context);
        todayPaint = new Paint();
        int color = ColorUtils.getColor(R.color.main_color);
        todayPaint.setColor(color);
        todayPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    public void onPreviewHook() {
        // For example, a 100 by 120 cell gives a radius of 100 / 4 = 25.
        circleRadius = Math.min(mItemWidth, mItemHeight) / 4;
        // Scheme circles are drawn as outlines rather than fills.
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        canvas.drawCircle(cx, cy, circleRadius, mSchemePaint);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected, boolean isSelectedPre, boolean isSelectedNext) {
        final int cx = x + mItemWidth / 2;
        final int cy = y + mItemHeight / 2;

        // If both neighbours are selected, a full-width bar with no circle is drawn. If only the
        // previous one is, a left half-bar plus a circle closes the right end. If only the next
        // one is, a right half-bar plus a circle closes the left end. If neither is, the circle is
        // drawn alone.
        if (isSelectedPre) {
            if (isSelectedNext) {
                canvas.drawRect(x, cy - circleRadius, x + mItemWidth, cy + circleRadius, this.mSelectedPaint);
            } else {
                canvas.drawRect(x, cy - circleRadius, cx, cy + circleRadius, this.mSelectedPaint);
                canvas.drawCircle(cx, cy, circleRadius, this.mSelectedPaint);
            }
        } else {
            if (isSelectedNext) {
                canvas.drawRect(cx, cy - circleRadius, x + mItemWidth, cy + circleRadius, this.mSelectedPaint);
            }
            canvas.drawCircle(cx, cy, circleRadius, this.mSelectedPaint);
        }
        return false;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float cTop = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        boolean isInRange = isInRange(calendar);
        // A day that onCalendarIntercept rejects counts as disabled and falls back to the
        // other-month paint.
        boolean isEnable = !onCalendarIntercept(calendar);
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cTop, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cTop,
                    calendar.isCurrentDay() ? mCurDayTextPaint : (calendar.isCurrentMonth() && isInRange && isEnable) ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cTop,
                    calendar.isCurrentDay() ? mCurDayTextPaint : (calendar.isCurrentMonth() && isInRange && isEnable) ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
        if (calendar.isCurrentDay()) {
            // Today's dot sits below the circle, at circleRadius plus SizeUtils.dp2px(7f) under the centre.
            cy = cy + circleRadius + SizeUtils.dp2px(7f);
            // The dot uses todayPaint with a 3dp radius.
            canvas.drawCircle(cx, cy, SizeUtils.dp2px(3f), todayPaint);
        }
    }
}
