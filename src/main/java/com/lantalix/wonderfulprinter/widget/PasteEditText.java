/*
 * An EditText that intercepts the context-menu paste action. Choosing paste calls the registered
 * PasteCallback instead of inserting clipboard text. Every other menu item goes through the normal
 * handling.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PasteEditText extends AppCompatEditText {
    public PasteCallback pasteCallback;

    public PasteEditText(Context context) {
        super(context);
    }

    public PasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPasteCallback(PasteCallback pasteCallback) {
        this.pasteCallback = pasteCallback;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            if (pasteCallback != null) {
                pasteCallback.onPaste();
            }
            // Returns true even with no callback set, so paste then does nothing.
            return true;
        }
        return super.onTextContextMenuItem(id);
    }


}
