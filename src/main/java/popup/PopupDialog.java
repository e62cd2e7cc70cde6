/*
 * Hosts a popup view in a transparent dialog that fills the window, and shapes that window's
 * system bars, focus, overlay type and touch handling from the popup's PopupInfo. setPopupView
 * must run before onCreate, which reads popupView.popupInfo to set up the window and then installs
 * the view as its content. On the devices matched by isNotchDevice, onCreate moves the window up
 * by the notch height, and dispatchTouchEvent moves touches down by the same amount so they line
 * up.
 */
package popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lxj.xpopup.R;
import com.lxj.xpopup.core.BasePopupView;

import uiutils.DeviceUtils;
import uiutils.ScreenUtils;

public class PopupDialog extends Dialog {

    /**
     * Returns this so calls can be chained; onCreate reads popupView.popupInfo from its navigation
     * bar step onward without a null check, so this must be called before the dialog is shown.
     */
    public PopupDialog setPopupView(BasePopupView popupView) {
        this.popupView = popupView;
        return this;
    }

    public BasePopupView popupView;

    public PopupDialog(@NonNull Context context) {
        super(context, R.style._XPopup_TransparentDialog);
    }

    /**
     * When fullScreenStatusBar is set, copies the host activity's light status bar bit onto the
     * dialog on API 23 and up; otherwise it hides the status bar with FLAG_FULLSCREEN.
     */
    public void applyStatusBarStyle() {
        if (popupView.popupInfo.fullScreenStatusBar) {
            if (Build.VERSION.SDK_INT >= 23) {
                View decorView = getWindow().getDecorView();
                int systemUiVisibility = decorView.getSystemUiVisibility();
                if (isLightStatusBar()) {
                    systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(systemUiVisibility);
            }
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * ORs the flags into the current visibility, so the layout flags set earlier in onCreate are
     * kept; the sticky variant hides the navigation bar again after a swipe reveals it.
     */
    public void setImmersiveMode() {
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        int ui = decorView.getSystemUiVisibility();
        ui |= View.SYSTEM_UI_FLAG_IMMERSIVE;
        ui |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        ui |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        ui |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        ui |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(ui);
    }

    public boolean isLightStatusBar() {
        if (Build.VERSION.SDK_INT >= 23) {
            // Reads the host activity's window, not the dialog's; the cast requires the popup's
            // context to be an Activity.
            View decorView = ((Activity) popupView.getContext()).getWindow().getDecorView();
            int ui = decorView.getSystemUiVisibility();
            return (ui & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
        }
        return false;
    }

    public boolean isNotchDevice() {
        // Any upper- or lower-case X anywhere in the model name excludes the device.
        boolean isXiaomiX = Build.MODEL.contains("X") || Build.MODEL.contains("x");
        return DeviceUtils.hasNotchSupport() && (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) && !isXiaomiX;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isNotchDevice()) {
            // Matches the upward shift in onCreate: with a notch height of 80, a touch at y 100 is
            // delivered at y 180.
            ev.setLocation(ev.getX(), ev.getY() + ScreenUtils.getNotchHeight());
        }
        return super.dispatchTouchEvent(ev);
    }
    /**
     * Forwards the event to the host activity; it does nothing when popupView is null or its
     * context is not an Activity.
     */
    public void dispatchToActivity(MotionEvent ev) {
        if (
            popupView != null
            && popupView.getContext() instanceof Activity
        ) {
            ((Activity) popupView.getContext()).dispatchTouchEvent(ev);
        }
    }

    public void setWindowFlag(final int bits, boolean on) {
        WindowManager.LayoutParams params = getWindow().getAttributes();

        if (on) {
            params.flags |= bits;
        } else {
            params.flags &= ~bits;
        }
        // Changes to the params only take effect once they are written back through setAttributes.
        getWindow().setAttributes(params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() == null) return;

        // An overlay popup needs a window type that can appear outside the activity; API 26 and up
        // require TYPE_APPLICATION_OVERLAY.
        if (popupView != null && popupView.popupInfo.isWindowOverlay) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //8.0新特性
                getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
                getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
        }

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Zero padding and a transparent background let the popup view cover the whole window with
        // nothing drawn behind it.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
            WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);

        if (isNotchDevice()) {
            // 兼容刘海屏，整体上移刘海高度
            getWindow().getDecorView().setTranslationY(-ScreenUtils.getNotchHeight());
            // Both branches use the same size, the larger of the screen height and the navigation
            // bar height; the notch branch differs only in the translation above.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, Math.max(ScreenUtils.getScreenHeight(getContext()), ScreenUtils.getNavigationBarHeight(getContext())));
        } else {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, Math.max(ScreenUtils.getScreenHeight(getContext()), ScreenUtils.getNavigationBarHeight(getContext())));
        }

        // This assignment replaces every earlier visibility flag, so the immersive and light
        // status bar flags below must be applied after it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        // The translucent flags have to be cleared, and system bar background drawing enabled,
        // before the status and navigation bar colours set here take effect.
        setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, false);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        if (popupView.popupInfo.navigationBarColor != Color.TRANSPARENT) {
            getWindow().setNavigationBarColor(popupView.popupInfo.navigationBarColor);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        if (!popupView.popupInfo.navBarVisible) {
            setImmersiveMode();
        }

        if (!popupView.popupInfo.isFocusable) {
            // 窗口不可获取焦点
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        // Runs after the flags are reset so the light status bar bit it copies is not lost.
        applyStatusBarStyle();
        setContentView(popupView);
    }
}
