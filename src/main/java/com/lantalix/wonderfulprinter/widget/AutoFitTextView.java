/*
 * Switches the text size between a larger single-line value and a smaller multi-line value,
 * depending on whether the current layout has more than one line. Both sizes are display density
 * times a fixed dp count taken from the static PrinterDatabase.autoLogin flag: 20 and 16 when it
 * is set, 22 and 17 otherwise. fitText reruns on every text change and on each size change that
 * alters the width or height.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;

/**
 * Description: 适配文本大小
 */
public class AutoFitTextView extends AppCompatTextView {
    public TextPaint measurePaint;
    public int maxLines = 1;
    //单行的大小
    public float singleLineTextSize;
    //多行的大小
    public float multiLineTextSize;

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initTextPaint();
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fitText(text.toString(), getWidth(), getHeight());
    }

    public final void initTextPaint() {
        measurePaint = new TextPaint();
        measurePaint.set(this.getPaint());
        singleLineTextSize = getTextSize();

        if (PrinterDatabase.autoLogin){
            multiLineTextSize = getResources().getDisplayMetrics().density * 16;
        }else {
            multiLineTextSize = getResources().getDisplayMetrics().density * 17;
        }

    }

    public void fitText(String text, int textViewWidth, int textViewHeight) {

        getPaddingLeft();
        getPaddingRight();

        // The sizes are recomputed on every call, so a change to PrinterDatabase.autoLogin takes
        // effect on the next text or size change, not only at construction.
        if(PrinterDatabase.autoLogin){
            singleLineTextSize = getResources().getDisplayMetrics().density * 20;
            multiLineTextSize = getResources().getDisplayMetrics().density * 16;
        }else {
            singleLineTextSize = getResources().getDisplayMetrics().density * 22;
            multiLineTextSize = getResources().getDisplayMetrics().density * 17;
        }

        if (getLineCount() > 1) {
            // Sizes are applied in raw pixels because they are already scaled by density. For
            // example, density 3 with autoLogin false gives 66 px for one line and 51 px for
            // several.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, multiLineTextSize);
        } else {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, singleLineTextSize);
        }


    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw || h != oldh) {


            fitText(getText().toString(), w, h);
        }
    }
}
