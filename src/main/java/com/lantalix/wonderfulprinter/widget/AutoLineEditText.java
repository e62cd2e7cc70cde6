/*
 * Behaves like StyleEditText, except that no onTextChanged logic runs at all. The empty override
 * never calls super, so neither StyleEditText's nor TextView's handling is reached.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AutoLineEditText extends StyleEditText {

    public AutoLineEditText(Context context) {
        super(context);
    }

    public AutoLineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLineEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 不处理文本变化，屏蔽父类的逻辑
    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {

    }

}
