/*
 * Centered loading indicator with a message line, built in the constructor rather than in onCreate
 * so its setters work as soon as the dialog is constructed. Each setter returns this so calls can
 * be chained, and setMessage switches to the host Activity's UI thread before it updates the text.
 */
package com.lantalix.wonderfulprinter.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.lantalix.beautifulprinter.R;

public class LoadingDialog extends Dialog {
    public Context hostContext;
    public TextView messageView;

    public LoadingDialog(@NonNull Context context) {
        // A theme of 0 falls back to the default Dialog theme.
        this(context, 0);
    }

    public LoadingDialog setMessage(String message) {
        // Hops to the UI thread so the message can be changed from a background thread, and does
        // nothing when hostContext is null.
        if (hostContext != null) {
            ((Activity) hostContext).runOnUiThread(() -> updateMessage(message));
        }
        return this;
    }

    private void updateMessage(String message) {
        messageView.setText(message);
    }

    public LoadingDialog setCancelableFlag(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public LoadingDialog setMessageRes(@StringRes int messageRes) {
        // Does no thread switch, so it must be called on the UI thread.
        messageView.setText(messageRes);
        return this;
    }

    public LoadingDialog(@NonNull Context context, int theme) {
        super(context, theme);
        hostContext = context;
        // initView runs first so messageView exists for chained setters, and configureWindow then
        // sizes the window.
        initView();
        configureWindow();
    }

    public final void configureWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        DisplayMetrics metrics = hostContext.getResources().getDisplayMetrics();
        // Converts 139 dp to pixels; for example, a density of 3.0 gives 417 px.
        params.width = (int) (139 * metrics.density);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setAttributes(params);
        window.setDimAmount(0.2f);
    }

    public final void initView() {
        if (hostContext instanceof Activity) {
            // The owner activity is set only when the context is an Activity.
            setOwnerActivity((Activity) hostContext);
        }
        View contentView = LayoutInflater.from(hostContext)
                .inflate(R.layout.layout_loading_dialog, null);
        setContentView(contentView);
        messageView = contentView.findViewById(R.id.text_view_dialog);
        setCancelable(true);
    }
}
