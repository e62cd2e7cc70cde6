/*
 * Gives one activity short calls for confirm dialogs, loading messages, cancelable progress and
 * progress values, each forwarding to the DialogHelper2 built in the constructor for that same
 * activity.
 */
package com.lantalix.wonderfulprinter.foundation.utils;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Thin wrapper tying one DialogHelper2 to one activity; every method delegates without checks.
 */
public class DialogHelper {
    public Activity activity;
    public DialogHelper2 dialogFactory;

    public DialogHelper(Activity activity) {
        this.activity = activity;
        this.dialogFactory = new DialogHelper2(activity);
    }

    /**
     * Uses the showDialog overload without a cancelable flag, passing all six arguments unchanged.
     */
    public void showConfirmDialog(String title, String message, String positiveLabel, DialogInterface.OnClickListener positiveAction, String negativeLabel, DialogInterface.OnClickListener negativeAction) {

        dialogFactory.showDialog(title, message, positiveLabel, positiveAction, negativeLabel, negativeAction);
    }

    /**
     * Passes the boxed cancelable flag through as given, null included, to the seven-argument
     * showDialog overload.
     */
    public void showConfirmDialogWithOptions(String title, String message, String positiveLabel, DialogInterface.OnClickListener positiveAction, String negativeLabel, DialogInterface.OnClickListener negativeAction, Boolean cancelable) {
        dialogFactory.showDialog(title, message, positiveLabel, positiveAction, negativeLabel, negativeAction, cancelable);
    }


    public void dismissDialog() {
        dialogFactory.dismissDialog();
    }

    /**
     * Despite the name, the message goes to DialogHelper2.showLoadingDialog rather than a
     * message-only method.
     */
    public void showMessage(String message) {
        dialogFactory.showLoadingDialog(message);
    }

    /**
     * Forwards cancelable and the cancel listener and adds a fixed true as the fourth argument of
     * showLoadingDialog.
     */
    public void showCancelableProgress(String titleMessage, boolean cancelable, DialogInterface.OnCancelListener l) {
        dialogFactory.showLoadingDialog(titleMessage, cancelable, l, true);
    }

    /**
     * The title and progress value go to DialogHelper2.showToast, not to a progress-dialog method.
     */
    public void showProgress(String titleMessage, int prog) {
        dialogFactory.showToast(titleMessage, prog);
    }
}
