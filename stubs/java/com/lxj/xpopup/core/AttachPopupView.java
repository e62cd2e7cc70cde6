// Stand-in for XPopup 2.x (com.lxj.xpopup), not served by any registry.
// A popup placed next to popupInfo.atView: above it for PopupPosition.Top, else below (or above
// when there is no room below), moved by offsetX/offsetY.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected ViewGroup.LayoutParams implLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View anchor = popupInfo == null ? null : popupInfo.atView;
        if (anchor == null || implView == null) return;
        int[] a = new int[2];
        anchor.getLocationOnScreen(a);
        int[] me = new int[2];
        getLocationOnScreen(me);
        int ax = a[0] - me[0], ay = a[1] - me[1];
        int w = implView.getMeasuredWidth(), h = implView.getMeasuredHeight();
        boolean above = popupInfo.popupPosition == PopupPosition.Top
                || (popupInfo.popupPosition != PopupPosition.Bottom && ay + anchor.getHeight() + h > getHeight());
        int x = Math.max(0, Math.min(ax + (anchor.getWidth() - w) / 2, getWidth() - w)) + popupInfo.offsetX;
        int y = (above ? ay - h : ay + anchor.getHeight()) + popupInfo.offsetY;
        implView.layout(x, y, x + w, y + h);
    }
}
