package com.lantalix.wonderfulprinter.widget;

/**
 * Told when the user picks paste in an edit field's text menu.
 */
public interface PasteCallback {
    void onPaste();
}
