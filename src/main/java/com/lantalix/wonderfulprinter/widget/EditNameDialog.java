/*
 * Shows a centered dialog that asks for text. It displays a title, a description, an optional hint
 * and an optional length limit, and hands non-empty input to InputConfirmListener. onCreate
 * inflates the layout, wires the views, sizes the window to 70% of the screen width, and hides the
 * soft keyboard on dismissal. Empty input shows a toast and keeps the dialog open. setMaxLength
 * must be called before the dialog is first shown, because the limit is applied during onCreate.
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
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lantalix.beautifulprinter.R;

public class EditNameDialog extends Dialog {

    public String title;
    public String description;
    public String hint;
    /**
     * 0 means no limit. For example, 20 installs a LengthFilter that stops input beyond 20
     * characters.
     */
    public int maxLength;
    public InputConfirmListener listener;

    public EditNameDialog(@NonNull Context context, @NonNull String title, @NonNull String description, @NonNull InputConfirmListener listener) {
        super(context);
        this.title = title;
        this.description = description;
        this.listener = listener;
    }

    /**
     * hint may be null; initViews then leaves the field's layout hint alone.
     */
    public EditNameDialog(@NonNull Context context, @NonNull String title, @NonNull String description, String hint, @NonNull InputConfirmListener listener) {
        super(context);
        this.title = title;
        this.description = description;
        this.hint = hint;
        this.listener = listener;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_name_view);
        initViews();
        applyWindowStyle();
        // On dismissal, hides the soft keyboard of the activity that ActivityUtils reports as
        // topmost.
        setOnDismissListener(dialogInterface -> KeyboardUtils.hideSoftInput(ActivityUtils.getTopActivity()));
    }

    /**
     * 应用Window相关属性
     */
    public final void applyWindowStyle() {
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setLayout((int) (ScreenUtils.getScreenWidth() * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public EditNameDialog setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        return this;
    }

    /**
     * 初始化View并设置监听
     */
    public final void initViews() {
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvDesc = findViewById(R.id.tv_desc);
        EditText etContent = findViewById(R.id.et_content);
        if (maxLength != 0) {
            // setFilters replaces any filters the field already had with this single length
            // filter.
            etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        // Requests the keyboard for the field while the dialog is being built.
        KeyboardUtils.showSoftInput(etContent);
        if (!TextUtils.isEmpty(hint)) {
            etContent.setHint(hint);
        }
        tvTitle.setText(title);
        tvDesc.setText(description);
        findViewById(R.id.text_view_cancel).setOnClickListener(v -> onCancelClick(v));
        // Passes etContent, so onConfirmClick reads the text as it is at the moment of the click.
        findViewById(R.id.tv_ok).setOnClickListener(v -> onConfirmClick(etContent, v));
    }

    /**
     * 取消点击
     */
    private void onCancelClick(View view) {
        dismiss();
    }

    @Override
    public void dismiss() {
        // toggleSoftInput flips the keyboard's current state, so this visibility check keeps it
        // from opening a keyboard that was hidden.
        if (KeyboardUtils.isSoftInputVisible(ActivityUtils.getTopActivity())) {
            KeyboardUtils.toggleSoftInput();
        }
        super.dismiss();
    }

    /**
     * 确定点击
     */
    private void onConfirmClick(EditText view, View viewSrouce) {
        String content = view.getText().toString();
        // Only an empty string is rejected: a lone space passes and is handed to the listener.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort(R.string.input_content);
            return;
        }
        // The listener runs before dismiss, while the dialog and keyboard are still up.
        listener.onConfirm(content);
        dismiss();
    }

    /**
     * 点击listener
     *
     * @param listener listener
     */
    public void setOnClickListener(InputConfirmListener listener) {
        this.listener = listener;
    }

    public interface InputConfirmListener {
        void onConfirm(String content);
    }
}
