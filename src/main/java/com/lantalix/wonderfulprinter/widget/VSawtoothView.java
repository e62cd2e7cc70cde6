package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 竖直锯齿: HSawtoothView turned on its side, teeth down the left edge and the base strip beside them.
 */
public class VSawtoothView extends View {
    public Paint paint = new Paint();
    public Path path = new Path();
    public int toothHeight = SizeUtils.dp2px(4.5f);
    public int toothWidth = SizeUtils.dp2px(5.5f);
    public int baseWidth = SizeUtils.dp2px(1.5f);
    public int leftMargin = SizeUtils.dp2px(2f);
    public Rect baseRect = new Rect();

    public VSawtoothView(Context context) {
        this(context, null);
    }

    public VSawtoothView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VSawtoothView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(toothWidth + baseWidth + leftMargin, widthMeasureSpec);
        setMeasuredDimension(width, MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.translate(leftMargin, 0);
        path.reset();
        int height = getHeight();
        int count = height / toothHeight;
        if (height % toothHeight != 0) {
            count++;
        }
        if (count % 2 != 0) {
            count++;
        }
        path.moveTo(toothWidth, 0);
        for (int i = 0; i < count; i++) {
            path.lineTo((i % 2 == 0) ? 0 : toothWidth, toothHeight * (i + 1));
        }
        paint.setShadowLayer(SizeUtils.dp2px(2f), 0, 0, 0x16000000);
        canvas.drawPath(path, paint);
        baseRect.set(toothWidth, 0, toothWidth + baseWidth, height);
        paint.clearShadowLayer();
        canvas.drawRect(baseRect, paint);
    }
}
