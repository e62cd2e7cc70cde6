package com.lantalix.wonderfulprinter.widget;

import android.content.Context;

import b2.e_2;

public class DialogBuilder {
    public a2.a_2 params;

    /**
     * Every setter writes into this one params object, which build() passes to CustomDialog, so
     * call setters before build().
     */
    public DialogBuilder(Context context, e_2 customView) {
        params = new a2.a_2(1);
        params.Q = context;
        params.a = customView;
    }

    public DialogBuilder setPositionAndListener(int positionBottom, b2.a_2 listener) {
        params.N = positionBottom;
        params.f = listener;
        return this;
    }

    public <T> CustomDialog<T> build() {
        return new CustomDialog<>(params);
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        params.h0 = cancelable;
        return this;
    }

    public DialogBuilder setCanceledOnTouchOutside(boolean cancelable) {
        params.i0 = cancelable;
        return this;
    }
}
