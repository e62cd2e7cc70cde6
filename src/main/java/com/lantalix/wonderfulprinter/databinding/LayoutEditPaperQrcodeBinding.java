/*
 * Declares handles for a QR-code bottom sheet, plus a bindable click-listener variable: the sheet
 * has a constraint-layout root, three text views and a drag view. Subclasses fill the views and
 * implement setQrCodeClickListener, through which a caller hands in the listener that the three
 * text views will call when tapped.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.ui.editpaper.EditPaperBottomFragment;

public abstract class LayoutEditPaperQrcodeBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout bottomSheet;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final View dragView;
    /**
     * Read by the subclass's bind step. When it is null, the text views end up with no click
     * handler.
     */
    @Bindable
    public EditPaperBottomFragment.QRCodeClickListener mQrCodeClickListener;

    public LayoutEditPaperQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout bottomSheet, TextView firstTextView, TextView secondTextView,
        TextView thirdTextView, View dragView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheet = bottomSheet;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.dragView = dragView;
    }

    /**
     * Implementations store the listener and must schedule a bind so the text views pick it up.
     */
    public abstract void setQrCodeClickListener(@Nullable EditPaperBottomFragment.QRCodeClickListener qrCodeClickListener);
}
