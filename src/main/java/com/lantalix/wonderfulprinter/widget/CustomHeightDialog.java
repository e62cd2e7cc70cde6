/*
 * Centered dialog that asks for a tag height in millimetres and reports it to a listener as a
 * string such as "50mm". onCreate builds the views and sizes the window, show() defers raising the
 * keyboard, and the OK button validates the value before calling the listener and dismissing.
 */
package com.lantalix.wonderfulprinter.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lantalix.beautifulprinter.R;

public class CustomHeightDialog extends Dialog {
    public OnHeightListener heightListener;
    public EditText heightInput;

    public interface OnHeightListener {
        void onHeightSelected(String height);
    }

    public CustomHeightDialog(@NonNull Context context) {
        super(context);
    }

    public void setOnClickListener(OnHeightListener listener) {
        this.heightListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_tag_height);
        initViews();
        configureWindow();
    }

    @Override
    public void show() {
        super.show();
        if (heightInput != null) {
            // super.show() runs onCreate on the first show, so heightInput is normally set by now,
            // and posting delays the keyboard until the view is attached and laid out.
            heightInput.post(this::showKeyboardForInput);
        }
    }

    public final void configureWindow() {
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Width is 70% of the value from ScreenUtils.getScreenWidth(), truncated; for example 1080 gives 756.
        int width = (int) (ScreenUtils.getScreenWidth() * 0.7);
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public final void initViews() {
        TextView titleView = findViewById(R.id.tv_title);
        titleView.setText(StringUtils.getString(R.string.custom_heigth));
        TextView cancelView = findViewById(R.id.text_view_cancel);
        TextView okView = findViewById(R.id.tv_ok);
        heightInput = findViewById(R.id.et_content);
        heightInput.setHint(StringUtils.getString(R.string.enter_a_value_of_10_200));
        // Moves the cursor to the end of any text already present.
        heightInput.setSelection(heightInput.getText().toString().trim().length());
        // Caps input at 3 characters, so the largest value that can be typed is 999, and the range
        // check in onOkClick narrows this further.
        InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(3)};
        heightInput.setFilters(filters);
        cancelView.setOnClickListener(this::onCancelClick);
        okView.setOnClickListener(this::onOkClick);
    }

    private void onCancelClick(View view) {
        dismiss();
        KeyboardUtils.hideSoftInput(heightInput);
    }

    private void onOkClick(View view) {
        String heightValue = heightInput.getText().toString().trim();
        // An empty field or a missing listener leaves the dialog open without feedback.
        if (heightListener == null || TextUtils.isEmpty(heightValue)) {
            return;
        }
        Integer heightCount = Integer.valueOf(heightValue);
        // The accepted range is 10 to 200 inclusive; out-of-range values keep the dialog open.
        if (heightCount < 10 || heightCount > 200) {
            ToastUtils.showShort(R.string.enter_a_value_of_10_200);
            return;
        }
        // Writes the parsed value back to the field, so "050" becomes "50" and the listener
        // receives "50mm".
        heightInput.setText(heightCount + "");
        heightListener.onHeightSelected(heightCount + "mm");

        KeyboardUtils.hideSoftInput(heightInput);
        dismiss();
    }

    private void showKeyboardForInput() {
        if (heightInput.getText() != null) {
            heightInput.setSelection(heightInput.length());
        }
        KeyboardUtils.showSoftInput(heightInput);
    }
}
