// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview), not served by any registry.
package com.bigkoo.pickerview.listener;

public interface OnTimeSelectListener {
    void onTimeSelect(java.util.Date date, android.view.View v);
}
