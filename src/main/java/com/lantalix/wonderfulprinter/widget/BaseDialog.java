/*
 * Builds general-purpose dialogs around a caller-inflated view. DialogBuilder collects the
 * context, content view, gravity, size and outside-touch setting, and build() hands them to a
 * constructor that copies them through applyBuilder. onCreate then installs the view and applies
 * the window attributes. A dismiss callback, if set, runs inside every call to dismiss before the
 * platform closes the window. The context must be an Activity when width or height is left at 0,
 * because that sizing path casts it.
 */
package com.lantalix.wonderfulprinter.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.lantalix.beautifulprinter.R;

/**
 * 基本用法
 */

public class BaseDialog extends Dialog implements View.OnClickListener {
    public View contentView;
    public Context context;
    public int gravity;
    public Runnable dismissCallback;
    public int width;
    public int height;
    public boolean cancelableOnTouchOutside;

    @SuppressWarnings("unused")
    public static final class DialogBuilder {
        public Context context;
        /**
         * -1 means unset. build() passes this value to Dialog's second constructor argument only
         * when it differs from -1, and the platform reads that argument as a theme resource.
         */
        public int layoutResId = -1;
        /**
         * Defaults to bottom; setGravity overrides it.
         */
        public int gravity = Gravity.BOTTOM;
        public View contentView;
        /**
         * width and height stay 0 unless assigned. A 0 in either one makes applyWindowParams use
         * full width and wrap-content height, so both must be nonzero for explicit sizing.
         */
        public int width;
        public int height;
        public View.OnClickListener clickListener = null;
        public boolean cancelableOnTouchOutside;

        public DialogBuilder(Context context) {
            this.context = context;
        }

        public BaseDialog build() {
            // Chooses the constructor by whether layoutResId was assigned; both constructors end
            // in applyBuilder.
            if (layoutResId != -1) {
                return new BaseDialog(this, this.layoutResId);
            } else {
                return new BaseDialog(this);
            }
        }

        /**
         * setOnClickListener and setText search contentView, so call setLayout first; a null
         * contentView or an id not in the layout throws NullPointerException.
         */
        public DialogBuilder setOnClickListener(int viewId, View.OnClickListener clickListener) {
            contentView.findViewById(viewId).setOnClickListener(clickListener);
            return this;
        }

        public DialogBuilder setCancelableOnTouchOutside(boolean cancelableOnTouchOutside) {
            this.cancelableOnTouchOutside = cancelableOnTouchOutside;
            return this;
        }

        public DialogBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public DialogBuilder setText(int textViewId, String text) {
            ((TextView)contentView.findViewById(textViewId)).setText(text);
            return this;
        }

        public DialogBuilder setLayout(int layoutId) {
            // Inflating with a null parent means the root's layout_ attributes are not resolved
            // against a parent. The window attributes set later decide the dialog's size.
            this.contentView = LayoutInflater.from(context).inflate(layoutId, null);
            return this;
        }

        public DialogBuilder setWidth(int width) {
            this.width = width;
            return this;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // contentView is the view setLayout inflated on the builder.
        setContentView(contentView);
        setCanceledOnTouchOutside(cancelableOnTouchOutside);
        applyWindowParams();
    }

    /**
     * 应用Window相关属性
     */
    public final void applyWindowParams() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = gravity;
        attributes.windowAnimations = R.style.popupwindow_anim_style;
        // Either side being 0 is enough: width 600 with height 0 still gives MATCH_PARENT by
        // WRAP_CONTENT.
        if (width == 0 || height == 0) {
            int screenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
            int height = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight(); //这是手机高度
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            attributes.width = width;
            attributes.height = height;
        }
        window.setBackgroundDrawableResource(R.color.transparent);
        // Edits to the attributes object reach the window only through this setAttributes call.
        window.setAttributes(attributes);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Searches contentView, not the window, and returns null when the id is not in it.
     */
    public <T extends View> T findView(@IdRes int id) {
        return contentView.findViewById(id);
    }

    public BaseDialog(DialogBuilder builder) {
        super(builder.context);
        // Fields are copied at construction, so they are in place when onCreate styles the window.
        this.applyBuilder(builder);
    }

    public BaseDialog(DialogBuilder builder, int resLayoutId) {
        super(builder.context, resLayoutId);
        this.applyBuilder(builder);
    }

    public final void applyBuilder(DialogBuilder builder) {
        this.context = builder.context;
        this.height = builder.height;
        this.width = builder.width;
        this.contentView = builder.contentView;
        this.cancelableOnTouchOutside = builder.cancelableOnTouchOutside;
        this.gravity = builder.gravity;
    }

    @Override
    public void dismiss() {
        // The callback runs before super.dismiss, while the dialog is still showing.
        if (dismissCallback != null) {
            dismissCallback.run();
        }
        super.dismiss();
    }

    public void setDismissCallback(Runnable dismissCallback) {
        this.dismissCallback = dismissCallback;
    }
}
