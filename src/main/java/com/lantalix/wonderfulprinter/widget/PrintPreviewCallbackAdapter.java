/*
 * Keeps a final reference to a PrintPreviewBottomSheetDialog and serves as its
 * PrintCountClickListener.
 */
package com.lantalix.wonderfulprinter.widget;

public final class PrintPreviewCallbackAdapter implements PrintPreviewBottomSheetDialog.PrintCountClickListener {

    public final PrintPreviewBottomSheetDialog dialog;

    public PrintPreviewCallbackAdapter(final PrintPreviewBottomSheetDialog dialog) {
        this.dialog = dialog;
    }
}
