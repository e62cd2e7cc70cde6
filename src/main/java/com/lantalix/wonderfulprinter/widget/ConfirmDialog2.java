/*
 * Shows a centered confirmation dialog with a title and up to two buttons whose texts come from
 * the constructor. onCreate inflates the layout, fills the views, and then sets the window to 70%
 * of the screen width. Cancel only dismisses. Confirm notifies the ConfirmListener, if one is set,
 * and then dismisses either way.
 */
package com.lantalix.wonderfulprinter.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.lantalix.beautifulprinter.R;

public class ConfirmDialog2 extends Dialog {

    /**
     * A null or empty title leaves the layout's own title text in place.
     */
    public String title;
    public String cancelText;
    public String confirmText;
    public ConfirmListener listener;

    /**
     * With this constructor both button texts are null, so initViews makes neither button visible
     * and each keeps the visibility its layout gives.
     */
    public ConfirmDialog2(@NonNull Context context, String title) {
        super(context);
        this.title = title;
    }

    /**
     * Button texts without a listener; setOnClickListener can add one later.
     */
    public ConfirmDialog2(@NonNull Context context, String title, String cancelText, String confirmText) {
        this(context, title, cancelText, confirmText, null);
    }

    public ConfirmDialog2(@NonNull Context context, String title, String cancelText, String confirmText, ConfirmListener listener) {
        super(context);
        this.title = title;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_public_confirm);
        initViews();
        applyWindowStyle();
    }

    /**
     * 应用Window相关属性
     */
    public final void applyWindowStyle() {
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Width is 0.7 times ScreenUtils.getScreenWidth(), truncated: 1080 gives 756.
        getWindow().setLayout((int) (ScreenUtils.getScreenWidth() * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 初始化View并设置监听
     */
    public final void initViews() {
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_confirm);

        // TextUtils.isEmpty treats null and "" alike, so either value skips the assignment.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            // A button is made visible only when its text is non-empty; otherwise its layout
            // visibility is left unchanged.
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            tvConfirm.setVisibility(View.VISIBLE);
            tvConfirm.setText(confirmText);
        }
        // Click handlers are attached whether or not the buttons were made visible.
        tvCancel.setOnClickListener(v -> onCancelClick(v));
        tvConfirm.setOnClickListener(v -> onConfirmClick(v));
    }

    /**
     * 取消点击
     */
    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * 确定点击
     */
    private void onConfirmClick(View view) {
        // The listener runs before dismiss, so the dialog is still showing while it runs.
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    /**
     * 点击listener
     *
     * @param listener listener
     */
    public void setOnClickListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
