/*
 * A password field whose end compound drawable toggles visibility. It starts as a hidden password
 * input. A touch released over a strip at the view's right edge, as wide as the end drawable's
 * bounds, swaps the end icon and switches the input type between hidden and visible password. The
 * cursor position saved on ACTION_DOWN is set again after the switch.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.lantalix.beautifulprinter.R;

public class PasswordEditText extends AppCompatEditText {
    public Drawable endDrawable;
    public boolean passwordVisible;

    public int cursorPosition = 0;
    public Drawable closeEyeDrawable;
    public Drawable openEyeDrawable;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDrawables();
    }

    public final void initDrawables() {
        // 设置默认输入类型为密码
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        // 获取初始的End Drawable
        endDrawable = getCompoundDrawables()[2];
        float scale = getContext().getResources().getDisplayMetrics().density;
        endDrawable.getIntrinsicWidth();

        // 获取两个状态的drawable
        closeEyeDrawable = getResources().getDrawable(R.drawable.login_close_eye);
        openEyeDrawable = getResources().getDrawable(R.drawable.login_eye_icon);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // 检测按压范围
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        Rect rect = new Rect();
        getGlobalVisibleRect(rect);

        // 矫正按压区域大小
        rect.left = rect.right - endDrawable.getBounds().width();

        // 如果在区域内则切换
        if (rect.contains(x, y)) {
            // Only events inside the strip act here: ACTION_DOWN saves the cursor and ACTION_UP
            // toggles.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                cursorPosition = getSelectionStart();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // 显示
                if (!passwordVisible) {
                    // This keeps the left drawable and gives the new end icon its intrinsic
                    // bounds, which then set the tap-strip width for the next touch.
                    setCompoundDrawablesWithIntrinsicBounds(
                            getCompoundDrawables()[0],
                            null,
                            openEyeDrawable,
                            null);
                    setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    setCompoundDrawablesWithIntrinsicBounds(
                            getCompoundDrawables()[0],
                            null,
                            closeEyeDrawable,
                            null);
                    setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // 切换状态
                passwordVisible = !passwordVisible;
                // 保持光标
                setSelection(cursorPosition);
            }
        }
        // Every event, including taps on the icon, still reaches the EditText's own touch
        // handling.
        return super.onTouchEvent(event);
    }


}
