/*
 * Draws evenly spaced dashed guide lines: horizontal rows in portrait mode and vertical columns in
 * landscape mode, gridSpacing apart and starting one spacing in. The line count is the usable
 * length divided by the spacing. That length is the height minus bottomMargin in portrait and the
 * width minus sideMargin in landscape. setPortrait switches the mode and requests a redraw.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 得到横竖的网格
 */

public class CameraGuideLineView extends View {

  /**
   * 画笔
   */
  public Paint linePaint = new Paint();

  /**
   * 线的颜色
   */
  public final int lineColor = Color.parseColor("#B3FFFFFF");
  public Paint textPaint = new Paint();
  /**
   * 是否竖屏
   */
  public boolean portrait = true;
  /**
   * 每个网格的宽度
   */
  public int gridSpacing = SizeUtils.dp2px(40);
  /**
   * 网格的起始位置
   */
  public int gridOffset = SizeUtils.dp2px(0);
  /**
   * 网格右边距
   */
  public int gridMargin = SizeUtils.dp2px(0);
  /**
   * 最下面刻度的距离
   */
  public int bottomMargin = SizeUtils.dp2px(65 + 30);
  /**
   * 横屏的情况下用于计算刻度的边距
   */
  public int sideMargin = SizeUtils.dp2px(38);
  /**
   * 虚线每段的长度
   */
  public int dashLength = SizeUtils.dp2px(3);
  /**
   * 线的宽度
   */
  public int strokeWidth = SizeUtils.dp2px(0.5f);

  /**
   * 得到画面
   *
   * @param context 上下文
   * @param attrs   xml里设置的值
   */
  public CameraGuideLineView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    linePaint.setColor(lineColor);
    linePaint.setStyle(Paint.Style.STROKE);
    linePaint.setAntiAlias(true);

    linePaint.setStrokeWidth(strokeWidth);
    // Equal on and off intervals of dashLength with phase 0, so dashes and gaps are each 3dp.
    linePaint.setPathEffect(new DashPathEffect(new float[]{dashLength, dashLength}, 0f));
    textPaint.setColor(Color.parseColor("#F1F1F1"));
    textPaint.setAntiAlias(true);

    textPaint.setTextSize(SizeUtils.sp2px(16));

    //实时监听布局大小
    addOnLayoutChangeListener(new OnLayoutChangeListener() {
      @Override
      public void onLayoutChange(View v, int left, int top, int right, int bottom,
          int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int orientation = getResources().getConfiguration().orientation;
      }
    });
  }

  /**
   * 绘制网格线
   *
   * @param canvas 画布
   */
  @Override
  public void onDraw(Canvas canvas) {
    //确定长度和宽度
    int x = canvas.getWidth();
    int y = canvas.getHeight();
    // Example: portrait, a 1920px canvas, bottomMargin 285px and spacing 120px at density 3 give
    // (1920-285)/120 = 13 rows, at y = 120 through 1560. If the usable length is shorter than one
    // spacing, the count is 0 and nothing is drawn.
    int count = (portrait ? (y - bottomMargin) : (x - sideMargin)) / gridSpacing;
    if (portrait) {
      //横线
      for (int i = 1; i < (count + 1); i++) {
        // Rows run from gridOffset to the width minus gridMargin; both are 0, so each row spans
        // the full width.
        canvas.drawLine(gridOffset, gridSpacing * i, x - gridMargin, gridSpacing * i, linePaint);
      }
    } else {
      //竖线
      for (int i = 1; i < (count + 1); i++) {
        // Columns sit at gridOffset plus a multiple of the spacing and run the full canvas height.
        canvas.drawLine(gridOffset + gridSpacing * i, 0, gridOffset + gridSpacing * i, y,
            linePaint);
      }
    }
  }

  public void setPortrait(boolean portrait) {
    this.portrait = portrait;
    invalidate();
  }
}
