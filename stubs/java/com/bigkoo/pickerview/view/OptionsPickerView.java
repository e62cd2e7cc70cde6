// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview), not served by any registry.
// Up to three wheels of options (the 2nd and 3rd may depend on the one before); returnData
// reports the picked positions to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private List<T> unlinkedItems2;
    private List<T> unlinkedItems3;
    private boolean linked = true;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context, pickerOptions);
        initViews();
        boolean[] cyclic = {pickerOptions.cyclic1, pickerOptions.cyclic2, pickerOptions.cyclic3};
        for (int i = 0; i < 3; i++) {
            NumberPicker p = new NumberPicker(context);
            p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            p.setWrapSelectorWheel(cyclic[i]);
            final int level = i;
            p.setOnValueChangedListener((picker, oldVal, newVal) -> onWheel(level));
            wheels[i] = p;
            wheelBox.addView(p, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private static String[] labels(List<?> list, String label) {
        String[] out = new String[Math.max(1, list == null ? 0 : list.size())];
        if (list == null || list.isEmpty()) {
            out[0] = "";
            return out;
        }
        for (int i = 0; i < list.size(); i++) out[i] = String.valueOf(list.get(i)) + (label == null ? "" : label);
        return out;
    }

    private static void fill(NumberPicker p, List<?> list, String label, int selected) {
        String[] values = labels(list, label);
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(values.length - 1);
        p.setDisplayedValues(values);
        p.setValue(Math.max(0, Math.min(selected, values.length - 1)));
        p.setVisibility(list == null ? NumberPicker.GONE : NumberPicker.VISIBLE);
    }

    private void onWheel(int level) {
        if (linked) {
            if (level == 0 && items2 != null) {
                fill(wheels[1], sub(items2, wheels[0].getValue()), mPickerOptions.label2, 0);
            }
            if (level <= 1 && items3 != null) {
                List<List<T>> l3 = sub(items3, wheels[0].getValue());
                fill(wheels[2], sub(l3, wheels[1].getValue()), mPickerOptions.label3, 0);
            }
        }
        if (mPickerOptions.optionsSelectChangeListener != null) {
            mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue());
        }
    }

    private static <E> E sub(List<E> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    /** Linked wheels: the 2nd list is chosen by the 1st wheel, the 3rd by the first two. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        linked = true;
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        fill(wheels[0], items1, mPickerOptions.label1, mPickerOptions.option1);
        fill(wheels[1], items2 == null ? null : sub(items2, wheels[0].getValue()), mPickerOptions.label2, mPickerOptions.option2);
        List<List<T>> l3 = items3 == null ? null : sub(items3, wheels[0].getValue());
        fill(wheels[2], l3 == null ? null : sub(l3, wheels[1].getValue()), mPickerOptions.label3, mPickerOptions.option3);
    }

    /** Independent wheels. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        linked = false;
        items1 = options1Items;
        unlinkedItems2 = options2Items;
        unlinkedItems3 = options3Items;
        fill(wheels[0], items1, mPickerOptions.label1, mPickerOptions.option1);
        fill(wheels[1], unlinkedItems2, mPickerOptions.label2, mPickerOptions.option2);
        fill(wheels[2], unlinkedItems3, mPickerOptions.label3, mPickerOptions.option3);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        mPickerOptions.option3 = option3;
        if (items1 == null) return;
        if (linked) setPicker(items1, items2, items3);
        else setNPicker(items1, unlinkedItems2, unlinkedItems3);
    }

    /** Reports the picked positions to the OnOptionsSelectListener. */
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheels[0].getValue(),
                    wheels[1].getVisibility() == NumberPicker.VISIBLE ? wheels[1].getValue() : 0,
                    wheels[2].getVisibility() == NumberPicker.VISIBLE ? wheels[2].getValue() : 0, clickView);
        }
    }
}
