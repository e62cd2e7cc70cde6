/*
 * Keeps an edit field from taking Enter once one more line would not fit in the height of its
 * parent view, and records whether the latest touch move step was more vertical than horizontal.
 * When EditPaperActivity.IS_HORIZONTAL is set, each measure pass widens the field by 3 sp. Every
 * constructor installs the editor action listener, so the Enter limit holds however the view is
 * created.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.lantalix.wonderfulprinter.ui.editpaper.EditPaperActivity;

public class ItalicEditText extends StyleEditText {

    public PointF lastTouch = new PointF(0, 0);
    public boolean verticalSwipe = false;
    public int mostLines = 1;

    public ItalicEditText(Context context) {
        super(context);
        initEditorAction();
    }

    public ItalicEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initEditorAction();
    }

    public ItalicEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initEditorAction();
    }


    public final void initEditorAction() {
        setOnEditorActionListener(((v, actionId, event) -> {
            return handleEnterKey(v, actionId, event);
        }));
    }

    private boolean handleEnterKey(TextView v, int actionId, KeyEvent event) {
        // A null event means the action came from the keyboard's action button rather than a key
        // press, so it is passed on unhandled.
        if (event == null) return false;
        ViewGroup vg = (ViewGroup) getParent();
        if (vg == null) return false;
        // The fitting line count is parent height over the per-line height, truncated: 300 px with
        // 40 px text and 10 px extra spacing gives 6.
        int realLines = (int) (vg.getHeight() / (getLineSpacingExtra() + getTextSize()));
        // With 6 lines shown, 6 + 1 > 6, so Enter is consumed and no new line is added. Returning
        // false lets default handling go ahead.
        if (getLineCount()+1 > realLines && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            return true;
        }
        return false;
    }

    /**
     * 记录最近一次滑动是否以垂直方向为主
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Down resets the reference point, so the first move is measured from where the
                // touch began.
                lastTouch.set(ev.getX(), ev.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX() - lastTouch.x;
                float moveY = ev.getY() - lastTouch.y;
                // The reference moves with each event, so verticalSwipe reflects only the latest
                // step. A tie, such as dx = 5 and dy = 5, counts as horizontal.
                lastTouch.set(ev.getX(), ev.getY());
                verticalSwipe = Math.abs(moveX) < Math.abs(moveY);
                break;
            default:
                break;
        }

        // Events always reach the normal dispatch, so the tracking never blocks editing.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        if (EditPaperActivity.IS_HORIZONTAL) {
            // Only the width changes: 3 sp is converted to pixels and added, and the measured
            // height is kept.
            setMeasuredDimension(width + SizeUtils.sp2px(3.0F), getMeasuredHeight());
        }
    }

    public void setMostLines(int lines) {
        this.mostLines = lines;
    }


}
