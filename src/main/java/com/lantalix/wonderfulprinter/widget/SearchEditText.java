/*
 * Search input box with a magnifier icon on the left and a clear icon on the right that is shown
 * only while there is text. A text watcher calls updateDrawables after every edit. onTouchEvent
 * clears the text when a touch is released over the right-hand strip as wide as the clear icon.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.lantalix.beautifulprinter.R;

/**搜索输入框，两边各有一个Drawable，并且文本输入后右边Drawable变成清空所有文本**/
public class SearchEditText extends AppCompatEditText {

    public Drawable clearIcon;

    public Drawable searchIcon;

    public SearchEditText(Context context) {
        this(context, null);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        setTextColor(Color.parseColor("#333333"));//333
        setHintTextColor(Color.parseColor("#FF999999"));//hint999999
        // The density is truncated to an int. At density 2.75 the value is 2, giving paddings of
        // 20 and 12 pixels and a 16-pixel icon gap.
        int margin = (int) getResources().getDisplayMetrics().density;
        setPadding(margin * 10, 0, margin * 6, 0);
        setCompoundDrawablePadding(margin * 8);
        searchIcon = getResources().getDrawable(R.drawable.magnifier_icon);
        clearIcon = getResources().getDrawable(R.drawable.clear_icon);
        // Setting both icons with intrinsic bounds gives clearIcon the bounds that onTouchEvent
        // later reads for the width of its tap strip.
        setCompoundDrawablesWithIntrinsicBounds(searchIcon, null, clearIcon, null);

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDrawables();
            }
        });
        // Called once here, so a box that starts empty shows no clear icon.
        updateDrawables();
    }

    public final void updateDrawables() {
        // An empty box drops the right icon. Any text brings it back, keeping the same intrinsic
        // bounds.
        if (length() < 1) {
            setCompoundDrawablesWithIntrinsicBounds(searchIcon, null, null, null);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(searchIcon, null, clearIcon, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //抬起时落在右侧清除图标区域内则清空文本
        int eventX = (int) event.getRawX();
        int eventY = (int) event.getRawY();
        Rect drawable = new Rect();
        getGlobalVisibleRect(drawable);
        // The hit area is the view's visible rectangle narrowed to its rightmost strip, the width
        // of clearIcon. It is compared against the raw coordinates of the touch.
        drawable.left = drawable.right - clearIcon.getBounds().width();
        if(drawable.contains(eventX, eventY)) {
            int action = event.getAction();
            // Only the release clears the text. Every event still reaches the superclass, so
            // normal editing handling continues.
            if (action == MotionEvent.ACTION_UP) setText("");
        }
        return super.onTouchEvent(event);
    }
}
