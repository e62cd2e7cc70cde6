/*
 * A title bar that inflates view_title_bar into itself and reads its settings from styled
 * attributes in the two-argument constructor. onFinishInflate applies those settings once the
 * child views can be found. The values stay in public fields so that reset can apply them again
 * later. The text setters show a view for non-empty text and set it to GONE for empty text. The
 * listener setters wrap each listener in ThrottleClickListener before attaching it to a child view
 * or area, and the left area calls onBackPressed on the host Activity unless it is replaced. The
 * one-argument constructor reads no attributes and inflates nothing.
 */
package com.lantalix.wonderfulprinter.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;

import com.blankj.utilcode.util.SizeUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;

public class CommonTitleBar extends RelativeLayout {

    /**
     * These fields hold the values read from the attributes; reset reads them again to restore the
     * bar.
     */
    public int leftIconRes;
    public String leftText;

    public String title;

    public String rightText;
    public int rightIconRes;

    public Drawable rightBackground;

    public ColorStateList rightTextColor;

    public boolean lineVisible;

    /**
     * When true, setTitleTxt adds the ic_video drawable to the right of the title, unless
     * PrinterDatabase.firstLaunch is true.
     */
    public boolean doubtVisible;
    public View toolbarLine;
    public TextView titleText;
    public ToolbarPrintViewWithImage rightTextView;
    public ImageView rightButton;
    /**
     * Passed to rightTextView in onFinishInflate; when true, it keeps the right text view visible
     * there and in reset, even with empty rightText.
     */
    public boolean forPrint;
    public ImageView leftButton;
    public TextView titleLeftText;
    public TextView calendarText;
    public RelativeLayout calendarLayout;

    public String extraText;


    public CommonTitleBar(Context context) {
        super(context);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The numeric indices are positions in the CommonTitleBar styleable array, so they must
        // follow the order of that attribute declaration.
        TypedArray ta = context.obtainStyledAttributes(attrs, com.lantalix.wonderfulprinter.R.styleable.CommonTitleBar);

        leftText = ta.getString(4);
        leftIconRes = ta.getResourceId(3, 0);
        title = ta.getString(10);
        rightText = ta.getString(9);
        rightIconRes = ta.getResourceId(7, 0);
        // Defaults: the line is shown, doubt and forPrint are off, and a missing icon id reads as
        // 0, which later means no icon.
        lineVisible = ta.getBoolean(5, true);
        doubtVisible = ta.getBoolean(1, false);
        extraText = ta.getString(0);
        rightBackground = ta.getDrawable(6);
        rightTextColor = ta.getColorStateList(8);
        forPrint = ta.getBoolean(2, false);

        // In the layout editor preview this inflates and returns. onFinishInflate also stops early
        // there, so no attribute is applied in preview.
        if (isInEditMode()) {
            LayoutInflater.from(context).inflate(R.layout.view_title_bar, this);
            return;
        }

        // Inflating with this as the root makes the layout's views children of the bar, which lets
        // findViewById in onFinishInflate reach them.
        LayoutInflater.from(context).inflate(R.layout.view_title_bar, this);

        ta.recycle();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        if (isInEditMode()) {
            return;
        }

        // The lookups happen here. Every setter below uses these fields, so none may be called
        // before inflation finishes.
        toolbarLine = findViewById(R.id.toolbar_line);

        leftButton = findViewById(R.id.title_left_btn);

        titleLeftText = findViewById(R.id.title_left);

        titleText = findViewById(R.id.title_middle);

        rightButton = findViewById(R.id.title_right_btn);

        rightTextView = findViewById(R.id.title_right);

        calendarText = findViewById(R.id.calendat_text_view);

        calendarLayout = findViewById(R.id.calendar_layout);

        if (leftIconRes != 0) {
            leftButton.setImageResource(leftIconRes);
        }

        // The icon is set as the button's background, not its image; an id of 0 hides the button.
        if (rightIconRes != 0) {
            rightButton.setBackgroundResource(rightIconRes);
            rightButton.setVisibility(VISIBLE);
        } else {
            rightButton.setVisibility(GONE);
        }

        if (rightBackground != null) {
            rightTextView.setBackground(rightBackground);
        }

        if (rightTextColor != null) {
            rightTextView.setTextColor(rightTextColor);
        }

        // The text setters run after the right-side background and color are set, and they decide
        // each view's visibility from whether its text is empty.
        setLeftTxtBtn(leftText);

        setTitleTxt(title);

        setRightTxtBtn(rightText);

        setLineVisibility(lineVisible);

        // This is the default back action; setLeftBtnOnclickListener replaces it.
        findViewById(R.id.title_left_area).setOnClickListener(new DebouncedClickListener(this::goBack));

        rightTextView.setForPrint(forPrint);

        // Overrides the GONE that setRightTxtBtn sets when rightText is empty.
        if (forPrint) {
            rightTextView.setVisibility(VISIBLE);
        }

    }

    /**
     * Puts the texts, the right button and the line back to the values read from the layout
     * attributes, as onFinishInflate first applied them.
     */
    public void reset() {
        // Only texts, visibility and the line are restored; listeners, colors, fonts and a title
        // drawable stay as last set.
        rightButton.setVisibility(rightIconRes != 0 ? VISIBLE : GONE);
        setLeftTxtBtn(leftText);
        setTitleTxt(title);
        setRightTxtBtn(rightText);
        if (forPrint) {
            rightTextView.setVisibility(VISIBLE);
        }
        setLineVisibility(lineVisible);
    }

    public void hideRightViews() {
        rightTextView.setVisibility(GONE);
        rightButton.setVisibility(GONE);
    }

    public void showLeftViews() {
        titleLeftText.setVisibility(VISIBLE);
        leftButton.setVisibility(VISIBLE);
    }

    public void hideLeftViews() {
        titleLeftText.setVisibility(GONE);
        leftButton.setVisibility(GONE);
    }

    /**
     * Shows the whole right area and both of its views, even when no right icon or text was
     * configured.
     */
    public void showRightArea() {
        findViewById(R.id.title_right_area).setVisibility(VISIBLE);
        rightTextView.setVisibility(VISIBLE);
        rightButton.setVisibility(VISIBLE);
    }

    /**
     * Passing false only stores the flag; a drawable already placed stays. The padding of 2 is in
     * pixels.
     */
    public void setDoubtVisibility(boolean visibile) {
        doubtVisible = visibile;
        if (doubtVisible) {
            titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_video), null);
            titleText.setCompoundDrawablePadding(2);
        }
    }

    public void setLeftBtnOnclickListener(View.OnClickListener listener) {
        // Wraps the listener with a 500L argument and replaces the default goBack listener on the
        // left area.
        listener = new ThrottleClickListener(listener, 500L);
        findViewById(R.id.title_left_area)
                .setOnClickListener(listener);
    }

    public void setLeftTxtBtn(@StringRes int leftTxtBtn) {
        setLeftTxtBtn(getResources().getString(leftTxtBtn));
    }

    public void setRightBtnOnclickListener(View.OnClickListener listener) {
        listener = new ThrottleClickListener(listener, 500L);
        findViewById(R.id.title_right_area)
                .setOnClickListener(listener);
    }

    /**
     * Enables or disables both the text view and its surrounding area, so neither one reacts when
     * disabled.
     */
    public void setRightBtnTextEnable(boolean enabled) {
        rightTextView.setEnabled(enabled);
        findTitleView(R.id.title_right_area).setEnabled(enabled);
    }

    public void setRightCalendarBtnClickListener(View.OnClickListener listener) {
        listener = new ThrottleClickListener(listener, 500L);
        findViewById(R.id.calendar_layout)
                .setOnClickListener(listener);
    }

    public void setRightImageViewOnclickListener(View.OnClickListener listener) {
        listener = new ThrottleClickListener(listener, 500L);
        rightButton.setOnClickListener(listener);
    }

    public void setRightTextViewOnclickListener(View.OnClickListener listener) {
        listener = new ThrottleClickListener(listener, 500L);
        rightTextView.setOnClickListener(listener);
    }

    public void setRightTxtBtn(@StringRes int rightTxtBtn) {
        setRightTxtBtn(getResources().getString(rightTxtBtn));
    }

    public void setTitleTxt(@StringRes int titleTxt) {
        setTitleTxt(getResources().getString(titleTxt));
    }

    public void setTitleTxtOnclickListener(View.OnClickListener listener) {
        listener = new ThrottleClickListener(listener, 500L);
        findViewById(R.id.title_middle)
                .setOnClickListener(listener);
    }

    public void setRightBtnTextColor(@ColorRes int color) {
        rightTextView.setTextColor(getResources().getColor(color));
    }

    public void setRightBtnTextSize(int size) {
        // setTextSize with one argument uses scaled pixels (sp).
        rightTextView.setTextSize(size);
    }

    public void setTitleTextBold(boolean bold) {
        titleText.setTypeface(Typeface.defaultFromStyle(bold ? Typeface.BOLD : Typeface.NORMAL));
    }

    public void setTitleTextFontSize(int size) {
        titleText.setTextSize(size);
    }

    private void goBack(View view) {

        // Does nothing when the context is not an Activity itself, for example when it is a
        // wrapping context.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            activity.onBackPressed();
        }
    }


    public void setLeftTxtBtn(String leftTxtBtn) {

        // Null or empty text hides the view; the earlier text is kept but not shown.
        if (!TextUtils.isEmpty(leftTxtBtn)) {
            titleLeftText.setText(leftTxtBtn);
            titleLeftText.setVisibility(VISIBLE);
        } else {
            titleLeftText.setVisibility(GONE);
        }
    }

    public void setRightTxtBtn(String rightTxtBtn) {

        if (!TextUtils.isEmpty(rightTxtBtn)) {
            rightTextView.setText(rightTxtBtn);
            rightTextView.setVisibility(VISIBLE);
        } else {
            rightTextView.setVisibility(GONE);
        }
    }

    public void setTitleTxt(String titleTxt) {

        if (!TextUtils.isEmpty(titleTxt)) {
            titleText.setText(titleTxt);
            titleText.setVisibility(VISIBLE);

            // The icon padding is 3 dp converted to pixels, for example 9 px at a density of 3.
            if (doubtVisible && !PrinterDatabase.firstLaunch) {
                titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_video), null);
                titleText.setCompoundDrawablePadding(SizeUtils.dp2px(3.0f));
            }
        } else {
            titleText.setVisibility(GONE);
        }
    }

    public View findTitleView(@IdRes int idRes) {
        return findViewById(idRes);
    }

    public void hideRightButton() {
        rightButton.setVisibility(GONE);
    }

    public TextView getRightBtn() {
        return rightTextView;
    }

    public void showRightButton() {
        rightButton.setVisibility(VISIBLE);
    }

    /**
     * Changes only the text; the calendar views' visibility is not touched.
     */
    public void setCalandarText(String text) {
        calendarText.setText(text);
    }

    /**
     * Lays the bar out and draws it again after its views were changed.
     */
    public void refreshView() {
        requestLayout();
        invalidate();
    }

    public void setLineVisibility(boolean visibility) {
        // false uses GONE, so the line takes no space in the layout.
        toolbarLine.setVisibility(visibility ? VISIBLE : GONE);
    }
}
