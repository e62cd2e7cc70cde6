// Stand-in for XPopup 2.x (com.lxj.xpopup), not served by any registry.
package com.lxj.xpopup.core;

import android.graphics.Color;
import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.XPopupCallback;

/** The options an XPopup.Builder sets on a popup. */
public class PopupInfo {
    public PopupType popupType = null;
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public View atView = null;
    public PopupAnimation popupAnimation = null;
    public PopupPosition popupPosition = null;
    public XPopupCallback xPopupCallback;
    public int maxWidth;
    public int maxHeight;
    public int offsetX;
    public int offsetY;
    public boolean isDestroyOnDismiss = false;
    public boolean isViewMode = false;
    public boolean isFocusable = true;
    public boolean isWindowOverlay = false;
    public Boolean fullScreenStatusBar = true;
    public Boolean navBarVisible = true;
    public int navigationBarColor = Color.TRANSPARENT;

    public View getAtView() {
        return atView;
    }
}
