// Stand-in for XPopup 2.x (com.lxj.xpopup), not served by any registry.
// A popup is a full-screen FrameLayout shown in a transparent dialog: a shadow background and the
// popup's own layout (getImplLayoutId) placed by the subclass; it tells its XPopupCallback about
// each step, dismisses on back and outside touches as set, and runs onCreate/onShow/onDismiss.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;

    protected View implView;
    private Dialog dialog;
    private boolean created;
    private boolean showing;
    private boolean dismissing;
    private Runnable dismissWithRunnable;

    public BasePopupView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The popup's own layout; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return popupInfo == null ? 0 : popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo == null ? 0 : popupInfo.maxHeight;
    }

    /** Where the impl layout goes; subclasses place it. */
    protected ViewGroup getImplContainer() {
        return this;
    }

    protected ViewGroup.LayoutParams implLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /** Inflates the impl layout into the popup. */
    protected void addInnerContent() {
        if (getImplLayoutId() == 0) return;
        implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), getImplContainer(), false);
        getImplContainer().addView(implView, implLayoutParams());
        applyMaxSize();
    }

    private void applyMaxSize() {
        if (implView == null) return;
        ViewGroup.LayoutParams lp = implView.getLayoutParams();
        if (getMaxHeight() > 0 && (lp.height < 0 || lp.height > getMaxHeight())) {
            implView.measure(MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (implView.getMeasuredHeight() > getMaxHeight()) lp.height = getMaxHeight();
        }
        if (getMaxWidth() > 0 && (lp.width < 0 || lp.width > getMaxWidth())) lp.width = getMaxWidth();
        implView.setLayoutParams(lp);
    }

    public View getPopupContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    public View getPopupImplView() {
        return implView;
    }

    protected void onCreate() {
    }

    protected void beforeShow() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected void beforeDismiss() {
    }

    protected void onDestroy() {
    }

    private void init() {
        if (created) return;
        created = true;
        if (popupInfo == null) popupInfo = new PopupInfo();
        if (implView == null) addInnerContent();
        if (popupInfo.hasShadowBg) setBackgroundColor(Color.parseColor("#7F000000"));
        onCreate();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
    }

    public BasePopupView show() {
        if (showing || dismissing) return this;
        init();
        beforeShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeShow(this);
        if (dialog == null) dialog = createDialog();
        showing = true;
        dialog.show();
        post(this::doAfterShow);
        return this;
    }

    private Dialog createDialog() {
        Dialog d = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar) {
            @Override
            public void onBackPressed() {
                if (popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed(BasePopupView.this)) {
                    return;
                }
                if (popupInfo.isDismissOnBackPressed) dismiss();
            }
        };
        d.setCancelable(false);
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        d.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            if (!popupInfo.isFocusable) window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            if (popupInfo.navigationBarColor != Color.TRANSPARENT) window.setNavigationBarColor(popupInfo.navigationBarColor);
        }
        return d;
    }

    protected void doAfterShow() {
        onShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        beforeDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeDismiss(this);
        if (dialog != null) {
            Dialog d = dialog;
            dialog = null;
            if (d.isShowing()) d.dismiss();
        }
        // as the library's, onDismiss comes once the dismiss has run its course (its animation's end)
        dismissing = true;
        new Handler(Looper.getMainLooper()).post(this::doAfterDismiss);
    }

    public void dismissWith(Runnable runnable) {
        dismissWithRunnable = runnable;
        dismiss();
    }

    public void delayDismiss(long delay) {
        postDelayed(this::dismiss, Math.max(0, delay));
    }

    public void smartDismiss() {
        dismiss();
    }

    protected void doAfterDismiss() {
        dismissing = false;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
        if (dismissWithRunnable != null) {
            Runnable r = dismissWithRunnable;
            dismissWithRunnable = null;
            r.run();
        }
        if (popupInfo.isDestroyOnDismiss) {
            onDestroy();
            created = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && popupInfo != null && popupInfo.isDismissOnTouchOutside) {
            View content = implView;
            if (content == null || !inside(content, event.getRawX(), event.getRawY())) {
                dismiss();
            }
        }
        return true;
    }

    private static boolean inside(View v, float rawX, float rawY) {
        int[] loc = new int[2];
        v.getLocationOnScreen(loc);
        return rawX >= loc[0] && rawX <= loc[0] + v.getWidth() && rawY >= loc[1] && rawY <= loc[1] + v.getHeight();
    }
}
