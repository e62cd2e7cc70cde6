/*
 * AlertDialog that shows a custom layout with a progress bar and a message line on a transparent
 * window. Setters called before the dialog is created only store values in fields; onCreate
 * inflates the layout, finds both views and then applies the stored message, progress visibility
 * and indeterminate flag.
 */
package com.lantalix.wonderfulprinter.foundation.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lantalix.beautifulprinter.R;

public class ProgressDialog extends AlertDialog {

    public ProgressDialog(Context context) {
        super(context);

    }

    public ProgressBar progressBar;
    public TextView messageView;
    public CharSequence message;
    /**
     * Defaults to false, and is read only in updateMessageView, so the bar stays hidden unless
     * setProgressVisible(true) is called before onCreate.
     */
    public boolean progressVisible;
    public boolean indeterminate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_progress_dialog);
        progressBar = findViewById(android.R.id.progress);
        messageView = findViewById(com.google.android.material.R.id.message);
        Window ownerActivityWindow = getWindow();
        ownerActivityWindow.setBackgroundDrawableResource(R.color.transparent);
        updateMessageView();
        // Applies the flag stored while the bar did not yet exist.
        setProgressIndeterminate(indeterminate);
    }

    public void setProgressVisible(boolean progressVisible) {
        this.progressVisible = progressVisible;
    }

    @Override
    public void setMessage(CharSequence message) {
        // Only stores the text and does not call the AlertDialog version; it reaches the screen in
        // onCreate or on a later updateMessageView call.
        this.message = message;
    }

    /**
     * Before onCreate the bar is null, so the flag is saved for onCreate; afterwards it goes
     * straight to the bar and the field is left as it was.
     */
    public void setProgressIndeterminate(boolean indeterminate) {
        if (progressBar != null) {
            progressBar.setIndeterminate(indeterminate);
        }else {
            this.indeterminate = indeterminate;
        }
    }

    /**
     * Needs onCreate to have run, since both views are looked up there and are used without null
     * checks.
     */
    public final void updateMessageView() {
        messageView.setText(message);
        // A null or empty message hides the text view; a non-empty one leaves its visibility as it
        // was.
        if (message == null || "".equals(message)) {
            messageView.setVisibility(View.GONE);
        }
        progressBar.setVisibility(this.progressVisible ? View.VISIBLE : View.GONE);
    }
}
