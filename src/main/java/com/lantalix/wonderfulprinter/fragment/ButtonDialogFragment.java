package com.lantalix.wonderfulprinter.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.lantalix.beautifulprinter.R;

/**
 * Alert with OK and an optional cancel button. Its content comes from fields that show() sets
 * before the dialog is built.
 */
public class ButtonDialogFragment extends DialogFragment {
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;

    public String title;
    public String message;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system (after a rotation, say), the fields above are null: the dialog
        // closes instead of showing empty without the caller's actions.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(title);
        builder.setMessage(message);
        // OK is always added. A null listener leaves the button just dismissing the dialog.
        builder.setPositiveButton(getResources().getString(R.string.ok), positiveListener);

        // Cancel appears only when a negative listener is given.
        if (negativeListener != null) {
            builder.setNegativeButton(getResources().getString(R.string.common_cancel), negativeListener);
        }
        return builder.create();
    }

    /**
     * The values live in plain fields, not arguments. A dialog recreated by the system comes back
     * with them null, so onCreate closes it.
     */
    public void show(String title, String message, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener, FragmentManager manager) {
        this.title = title;
        this.message = message;
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;
        show(manager, "ButtonDialogFragment");
    }
}
