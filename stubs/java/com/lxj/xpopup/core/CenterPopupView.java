// Stand-in for XPopup 2.x (com.lxj.xpopup), not served by any registry.
// A popup whose layout sits in the middle of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected ViewGroup.LayoutParams implLayoutParams() {
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
        return new LayoutParams(getMaxWidth() > 0 ? Math.min(width, getMaxWidth()) : width, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }
}
