/*
 * Shows banner text that can switch to a vertical layout; onDraw rotates the whole view -90
 * degrees instead of laying the text out sideways. setHorizontal swaps the layout params between a
 * strip of screen width minus 42 dp and the same size turned on end. After the next global layout,
 * it scrolls so the end of the text is visible. getBitmap renders the current layout onto white in
 * an RGB_565 bitmap.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

/**
 * 可在水平与垂直方向之间切换显示的横幅文本
 */
public class BannerTextView extends TextView {

    public boolean horizontal = true;

    public BannerTextView(Context context) {
        this(context, null);
    }

    public BannerTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0); // 0代表defStyleAttr=0
    }

    public BannerTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScrolling();
    }

    public final void initScrolling() {
        setMovementMethod(new ScrollingMovementMethod());
        setGravity(Gravity.CENTER_VERTICAL);
        setSingleLine(true);
    }



    public void updateScrollPosition() {
        if (isHorizontal()) {
            int width = getWidth();
            float measureText = getPaint().measureText(getText().toString());

            if (measureText > width) {
                // When the measured text is wider than the view, the view scrolls right by the
                // overflow so the tail shows: 900 px of text in a 600 px view scrolls to x = 300.
                scrollTo((int) measureText - width, 0);
            } else {
                scrollTo(0, 0);
            }

        } else {

            int height = getHeight();

            int lineCount = getLineCount();

            // getLineTop(lineCount) is the bottom of the last line. Any overflow below the view
            // height is scrolled into view; shorter text keeps its current scroll.
            int lineTop = getLayout().getLineTop(lineCount);

            if (lineTop > height) {

                scrollTo(0, lineTop - height);
            }

        }

    }

    public Bitmap getBitmap() {
        // Empty text, or text for which StringUtils.e returns true, yields null.
        if (TextUtils.isEmpty(getText()) || StringUtils.isSpace(getText().toString())) {
            return null;
        }

        if (getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }

        Bitmap b;
        Canvas c;
        int height = getLayout().getHeight();

        if (isHorizontal()) {
            b = Bitmap.createBitmap((int) getPaint().measureText(getText().toString()),
                    getHeight(),
                    Bitmap.Config.RGB_565);
        } else {

            b = Bitmap.createBitmap(getWidth(),
                    height + SizeUtils.dp2px(20),
                    Bitmap.Config.RGB_565);
        }

        c = new Canvas(b);

        // Horizontal output keeps the view height and moves the layout down by half the spare
        // space: a 60 px layout in a 145 px view shifts by (145 - 60) / 2 = 42.
        if (isHorizontal())
            c.translate(0, (getHeight() - height) / 2);
        c.drawColor(Color.WHITE);
        getLayout().draw(c);
        return b;
    }

    @Override
    public void onDraw(Canvas canvas) {

        // Rotating -90 degrees about the centre displaces the box, and translating by half the
        // height-width difference puts the rotated box's top-left back at the original one. With
        // width 400 and height 1000, that shift is x + 300 and y - 300.
        if (!horizontal) {
            //垂直时

            setTranslationX(getHeight() / 2 - getWidth() / 2);
            setTranslationY(-(getHeight() / 2 - getWidth() / 2));
            setRotation(-90);
            getText().toString();
        } else {
            setTranslationX(0);
            setTranslationY(0);
            setRotation(0);

        }
        super.onDraw(canvas);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (horizontal) {
            // Horizontal ignores the parent's specs and is always screen width minus 42 dp by 145
            // dp.
            setMeasuredDimension(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(42), SizeUtils.dp2px(145));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
        if (!horizontal) {
            //垂直布局
            setEms(1);
            setSingleLine(false);
            setGravity(Gravity.CENTER_HORIZONTAL);
            ViewGroup.LayoutParams layoutParams =  getLayoutParams();
            // Vertical swaps the horizontal size: width SizeUtils.dp2px(145) and height ScreenUtils.getScreenWidth() - SizeUtils.dp2px(42),
            // as in onMeasure.
            layoutParams.width = SizeUtils.dp2px(145);
            layoutParams.height = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(42);
            setLayoutParams(layoutParams);

        } else {
            setSingleLine(true);
            setGravity(Gravity.CENTER_VERTICAL);
            ViewGroup.LayoutParams layoutParams =  getLayoutParams();
            layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(42);
            setLayoutParams(layoutParams);
        }
        // The listener removes itself after its first run, so each setHorizontal call scrolls
        // once, after the new size has been laid out.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                updateScrollPosition();
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        requestLayout();
        invalidate();

        // Nudging the extra spacing up and back leaves its value as before, but each change makes
        // TextView discard and rebuild its layout under the new single-line and gravity settings.
        setLineSpacing(getLineSpacingExtra() + 0.0001f, getLineSpacingMultiplier());
        setLineSpacing(getLineSpacingExtra() - 0.0001f, getLineSpacingMultiplier());


    }

    public boolean isHorizontal() {
        return horizontal;
    }


}
