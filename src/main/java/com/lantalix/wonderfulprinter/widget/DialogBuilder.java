/*
 * Collects picker settings into one PickerOptions object and builds a CustomDialog from it. Each
 * setter writes into params and returns the builder for chaining.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class DialogBuilder {
    public com.bigkoo.pickerview.configure.PickerOptions params;

    public DialogBuilder(Context context, OnOptionsSelectListener customView) {
        params = new com.bigkoo.pickerview.configure.PickerOptions(1);
        params.context = context;
        params.optionsSelectListener = customView;
    }

    public DialogBuilder setPositionAndListener(int positionBottom, com.bigkoo.pickerview.listener.CustomListener listener) {
        // The int is stored as params.layoutRes and the listener as params.customListener.
        params.layoutRes = positionBottom;
        params.customListener = listener;
        return this;
    }

    public <T> CustomDialog<T> build() {
        // Every build passes this same params object, so all dialogs built from one builder share
        // one options instance.
        return new CustomDialog<>(params);
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        params.cancelable = cancelable;
        return this;
    }

    public DialogBuilder setCanceledOnTouchOutside(boolean cancelable) {
        params.cancelable = cancelable;
        return this;
    }
}
