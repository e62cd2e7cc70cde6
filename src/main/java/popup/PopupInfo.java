/*
 * Holds one popup's settings and runtime state as public mutable fields with defaults. PopupDialog
 * reads isWindowOverlay, isFocusable, fullScreenStatusBar, navBarVisible and navigationBarColor
 * when it builds its window.
 */
package popup;

import android.graphics.Color;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.enums.PopupType;

import com.lxj.xpopup.animator.PopupAnimator;

import layouts.PopupLayoutConfig;

public class PopupInfo {
    public Boolean dismissOnTouchOutside = true;
    public Boolean dismissOnBackPress = true;
    public Boolean autoDismiss = true;
    public Boolean animateOnShow = true;
    /**
     * 状态栏背景是否是深色
     */
    public Boolean isDarkStatusBar = false;

    public int offsetX;
    public int offsetY;
    public int minHeight;
    public int maxHeight;

    //弹窗依附的View
    public View atView = null;

    public View attachView = null;

    public int marginX;
    public int marginY;

    //弹窗的显示动画
    public PopupAnimation popupAnimation = null;
    //用于自定义弹窗动画
    public PopupAnimator popupAnimator = null;

    public boolean isDestroyed;
    /**
     * When false, PopupDialog adds FLAG_NOT_FOCUSABLE to its window.
     */
    public boolean isFocusable = true;
    public boolean isTouchable = true;
    public boolean isDarkTheme;
    public boolean isShowing;
    /**
     * When true, PopupDialog gives its window an overlay or system alert type, depending on API
     * level.
     */
    public boolean isWindowOverlay;
    //弹窗的类型
    public PopupType popupType = null;
    //弹窗的显示位置
    public PopupPosition popupPosition =null;
    //是否自动显示输入法
    public boolean isAutoFocus;

    public Boolean autoOpenKeyboard = true;
    /**
     * These are boxed, and PopupDialog unboxes fullScreenStatusBar and navBarVisible directly, so
     * setting either to null makes dialog creation throw a NullPointerException.
     */
    public Boolean fullScreenStatusBar = true;
    public Boolean navBarVisible = true;
    /**
     * While this stays TRANSPARENT, PopupDialog leaves the window's navigation bar colour as it
     * is.
     */
    public int navigationBarColor = Color.TRANSPARENT;
    /**
     * 弹窗的圆角半径
     */
    public float cornerRadius = 15f;
    //是否开启高斯模糊,默认关闭
    public Boolean blurEnabled = false;
    //是否开启阴影,默认开启
    public Boolean shadowEnabled = true;
    //触摸点
    public PointF touchPoint = null;
    public boolean isDragging;
    public Boolean touchThrough = false;
    //是否正在更新UI
    public boolean isUpdating;
    //内容容器
    public ViewGroup contentContainer;
    public PopupLayoutConfig layoutProvider;

    public View getAtView() {
        return atView;
    }
}
