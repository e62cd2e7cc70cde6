package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit field whose text menu (paste, copy, ...) can be switched off and on.
 */
public class EnablePasteEditText extends AppCompatEditText {
    private boolean optionEnabled = true;

    public EnablePasteEditText(Context context) {
        super(context);
    }

    public EnablePasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOptionEnabled(boolean optionEnabled) {
        this.optionEnabled = optionEnabled;
        setLongClickable(optionEnabled);
        // Switched off, it would also take touch focus, clicks and the cursor from the edit field.
        if (optionEnabled) {
            setTextIsSelectable(true);
        }
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        return optionEnabled && super.onTextContextMenuItem(id);
    }
}
