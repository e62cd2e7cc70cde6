package com.lantalix.wonderfulprinter.widget;

import d2.b_2;

public class CustomDialog<T> extends b_2 {
    public DismissListener dismissListener;

    @Override
    public void f() {
        // The base f() runs first, then the listener, if one is set.
        super.f();
        if (null != dismissListener) {
            dismissListener.dismiss();
        }
    }

    public CustomDialog(a2.a_2 alert) {
        super(alert);
    }

    public void setDissmissListener(DismissListener dissmissListener) {
        this.dismissListener = dissmissListener;
    }

    public interface DismissListener {
        void dismiss();
    }
}
