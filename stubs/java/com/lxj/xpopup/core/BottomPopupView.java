// Stand-in for XPopup 2.x (com.lxj.xpopup), not served by any registry.
// A popup whose layout sits at the bottom of the screen and slides up.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected ViewGroup.LayoutParams implLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }

    @Override
    protected void doAfterShow() {
        if (implView != null) {
            implView.setTranslationY(implView.getHeight());
            implView.animate().translationY(0).setDuration(250).start();
        }
        super.doAfterShow();
    }
}
