/*
 * Shows an alert with up to two buttons; one of the show methods must store the texts and click
 * handlers in fields before the fragment is added. onCreateDialog reads those fields to build the
 * AlertDialog. It falls back to string resources for missing button texts and leaves out the
 * negative button when no negative handler is given. Both buttons are recoloured once the dialog
 * appears.
 */
package com.lantalix.wonderfulprinter.ui.device;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.lantalix.beautifulprinter.R;

public class NormalHintDialog extends DialogFragment {
    private String title;
    private String message;
    private String positiveBtnText;
    private String negativeBtnText;
    /**
     * Passed straight to the builder; with a null positive handler the button is still shown and
     * only closes the dialog.
     */
    private DialogInterface.OnClickListener positiveCallback;
    private DialogInterface.OnClickListener negativeCallback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system (after a rotation, say), the fields above are null: the dialog
        // closes instead of showing empty without the caller's actions.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Set the dialog title
        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveBtnText == null ? getResources().getString(R.string.ok) : positiveBtnText, positiveCallback);

        // Whether the negative button appears depends on its handler, not its text: a text given
        // with a null handler is not shown.
        if(negativeCallback != null){
            builder.setNegativeButton(negativeBtnText == null ? getResources().getString(R.string.common_cancel) : negativeBtnText, negativeCallback);
        }
        AlertDialog dialog = builder.create();
        // The buttons only exist once the dialog is shown, so their colours are set in the show
        // listener rather than right after create().
        dialog.setOnShowListener(di -> {
            Button btnPositive = ((AlertDialog)dialog).getButton(AlertDialog.BUTTON_POSITIVE);
            btnPositive.setTextColor(Color.parseColor("#7FD153"));
            Button btnNegative = ((AlertDialog)dialog).getButton(AlertDialog.BUTTON_NEGATIVE);
            btnNegative.setTextColor(Color.parseColor("#7FD153"));
        });
        return dialog;
    }

    /**
     * Leaves in place any button texts an earlier call set on this instance; on a new instance
     * they are null and the resource defaults apply.
     */
    public void show(String title, String message, DialogInterface.OnClickListener positiveCallback, DialogInterface.OnClickListener negativeCallback, FragmentManager fragmentManager) {
        this.title = title;
        this.message = message;
        this.positiveCallback = positiveCallback;
        this.negativeCallback = negativeCallback;
        // Both overloads add the fragment under the same tag, so the fragment manager can look up
        // an open dialog by that tag.
        show(fragmentManager, "ButtonDialogFragment");
    }

    public void show(String title, String message,String positiveBtnText, String negativeBtnText, DialogInterface.OnClickListener positiveCallback, DialogInterface.OnClickListener negativeCallback, FragmentManager fragmentManager) {
        this.title = title;
        this.message = message;
        this.positiveBtnText = positiveBtnText;
        this.negativeBtnText = negativeBtnText;
        this.positiveCallback = positiveCallback;
        this.negativeCallback = negativeCallback;
        show(fragmentManager, "ButtonDialogFragment");
    }
}
