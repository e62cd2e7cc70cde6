package com.lantalix.wonderfulprinter.widget;

import com.bigkoo.pickerview.view.OptionsPickerView;

public class CustomDialog<T> extends OptionsPickerView {
    public DismissListener dismissListener;

    @Override
    public void dismiss() {
        // The base f() runs first, then the listener, if one is set.
        super.dismiss();
        if (null != dismissListener) {
            dismissListener.dismiss();
        }
    }

    /** Closes the picker from its own buttons; the dismiss listener hears of it through dismiss(). */
    public void onDismiss() {
        dismiss();
    }

    public CustomDialog(com.bigkoo.pickerview.configure.PickerOptions alert) {
        super(alert);
    }

    public void setDissmissListener(DismissListener dissmissListener) {
        this.dismissListener = dissmissListener;
    }

    public interface DismissListener {
        void dismiss();
    }
}
