/*
 * Shows alert, loading and toast UI for one Activity, posting each action to its UI thread. One
 * dialog field holds the current dialog, and each show first dismisses the previous one, so at
 * most one dialog built here is visible. No dialog is shown once the activity is finishing.
 */
package com.lantalix.wonderfulprinter.foundation.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lantalix.beautifulprinter.R;

/**
 * Dialog Helper
 */

public class DialogHelper2 {

    public AlertDialog dialog;
    public Activity activity;
    public Toast toast;

    public DialogHelper2(Activity activity) {
        this.activity = activity;
    }

    public void showDialog(final String title, final String message,
                           final String confirm,
                           final DialogInterface.OnClickListener confirmClick,
                           final String cancel,
                           final DialogInterface.OnClickListener cancelClick) {
        // This short form makes the dialog non-cancelable: neither the back key nor an outside
        // touch dismisses it.
        showDialog(title, message, confirm, confirmClick, cancel, cancelClick, Boolean.FALSE);

    }


    public void showDialog(final String title, final String message,
                           final String confirm,
                           final DialogInterface.OnClickListener confirmClick,
                           final String cancel,
                           final DialogInterface.OnClickListener cancelClick,
                           final Boolean canceledOnTouch) {

        // dismissDialog runs on the UI thread, just before the new dialog is built.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Checked again inside the Runnable, since the activity may start finishing
                // between posting and running.
                if (activity == null || activity.isFinishing()) return;

                dismissDialog();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // A null title, message or button label leaves that part out. A null listener
                // still adds the button, and a click on it only closes the dialog.
                if (title != null)
                    builder.setTitle(title);
                if (message != null)
                    builder.setMessage(message);

                if (confirm != null)
                    builder.setPositiveButton(confirm, confirmClick);

                if (cancel != null)
                    builder.setNegativeButton(cancel, cancelClick);

                // builder.show() creates and displays the dialog. The cancel flags then go on the
                // shown instance, and canceledOnTouch controls both back-key cancel and outside
                // touch.
                dialog = builder.show();
                dialog.setCancelable(canceledOnTouch);
                dialog.setCanceledOnTouchOutside(canceledOnTouch);

            }
        });
    }

    public void dismissDialog() {
        // Skipped while the activity is finishing. The field is cleared only after an actual
        // dismiss, so a dialog closed another way stays referenced until it is replaced.
        if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void showLoadingDialog(final String tips, final boolean cancelable, final DialogInterface.OnCancelListener cancelListener, final boolean visible) {
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (activity == null || activity.isFinishing()) return;
                dismissDialog();
                // The field's AlertDialog type needs the cast below to reach setProgressVisible.
                dialog = new ProgressDialog(activity);
                dialog.setMessage(tips);
                ((ProgressDialog) dialog).setProgressVisible(visible);
                // cancelable governs the back key only. Outside touches never cancel, because that
                // is turned off after show.
                dialog.setCancelable(cancelable);
                dialog.setOnCancelListener(cancelListener);
                dialog.show();
                dialog.setCanceledOnTouchOutside(false);
            }
        });
    }

    public void showLoadingDialog(String tips) {
        // Cancelable by back, with no cancel listener and the progress indicator visible.
        showLoadingDialog(tips, true, null, true);
    }

    /**
     * Each call inflates a fresh centered toast from view_transient_notification and writes
     * content into its android.R.id.message view; the last toast is kept in the toast field.
     * duration takes the Toast duration constants.
     */
    public void showToast(final String content, final int duration) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //show toast
                toast = new Toast(activity);
                @SuppressLint("InflateParams") View toastRoot = LayoutInflater.from(activity)
                        .inflate(R.layout.view_transient_notification, null);
                TextView message = toastRoot.findViewById(android.R.id.message);
                message.setText(content);
                toast.setView(toastRoot);
                toast.setDuration(duration);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }
}
