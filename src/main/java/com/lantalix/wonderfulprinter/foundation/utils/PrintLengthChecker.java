/*
 * A gate in front of a print action. checkAndPrint opens device connection when no printer is
 * current, shows a confirmation dialog when lineLength times lineCount exceeds 1000, and otherwise
 * prints directly. Confirming the dialog follows the same path as a direct print:
 * updatePrintWidth, then printAction, with any throwable turned into a print-failed toast. The
 * dialog is built once in the constructor, and its buttons are wired when its view is created.
 */
package com.lantalix.wonderfulprinter.foundation.utils;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ToastUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.printersdk.PrinterManager;
import com.lantalix.wonderfulprinter.ui.device.ConnectDeviceActivity;
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment;

public class PrintLengthChecker {

    public FragmentManager fragmentManager;

    public int printWidth;
    /**
     * 打印的行数
     */
    public int lineCount;
    /**
     * 行字数
     */
    public int lineLength;

    public Runnable printAction;
    public CommonDialogFragment tipDialog;

    public PrintLengthChecker(FragmentManager fragmentManager, int lineLength, int lineCount, int printWidth,
                              Runnable printAction) {
        this.fragmentManager = fragmentManager;
        this.lineLength = lineLength;
        this.lineCount = lineCount;
        this.printWidth = printWidth;
        this.printAction = printAction;
        buildTipDialog();
    }

    private void handleConfirmAction(View v) {
        // The dialog is dismissed before printing, including when printAction is null.
        tipDialog.dismissDialog();
        if (printAction != null) {
            try {
                updatePrintWidth();
                printAction.run();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                ToastUtils.showShort(R.string.print_failed);
            }
        }
    }

    private void initViews(View view) {
        view.findViewById(R.id.text_view_ok).setOnClickListener(v -> handleConfirmAction(v));
        view.findViewById(R.id.text_view_cancel).setOnClickListener(v -> handleCancelAction(v));
    }

    public void buildTipDialog() {
         tipDialog= CommonDialogFragment.newNormalInstance(R.layout.dialog_print_max_length_tip);
         // The buttons exist only once the dialog view is created, so listeners are attached in
         // this callback.
         tipDialog.setOnViewCreateListener(view -> initViews(view));
    }
    public void checkAndPrint() {
        if (PrinterManager.Companion.getCurrentPrinter() == null) {
            ConnectDeviceActivity.Companion.startActivity(com.blankj.utilcode.util.ActivityUtils.getTopActivity());
            return;
        }
        // Example: 50 characters by 25 lines is 1250, so the dialog opens; 40 by 25 is exactly
        // 1000 and prints directly.
        if (lineLength * lineCount > 1000) {
            // Skipping the show when the dialog is already added keeps it from being shown twice.
            if (!tipDialog.isAdded()) {
                tipDialog.show(fragmentManager, "mPrintLengthMaxTipDialog");
            }
        } else if (printAction != null) {
            try {
                updatePrintWidth();
                printAction.run();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                ToastUtils.showShort(R.string.print_failed);
            }
        }
    }

    public final void updatePrintWidth() {
        // Only legacy printers get the width pushed to PrinterStateManager and saved under
        // L3_PRINT_WIDTH.
        if(PrinterStateManager.isLegacyPrinter()){
            PrinterStateManager.setPageWidth(printWidth);
            KeyValueStore.putInt("L3_PRINT_WIDTH",printWidth);
        }
    }

    private void handleCancelAction(View v) {
        tipDialog.dismissDialog();
    }

}
