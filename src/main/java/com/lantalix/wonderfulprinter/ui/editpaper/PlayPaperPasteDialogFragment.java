/*
 * Shows a brief tip dialog with no window animation and no background dim, which closes itself a
 * fixed delay after init unless closed earlier. Tapping the cancel area runs a click action
 * supplied by the caller, and tapping the root view closes the dialog. The auto-close runnable is
 * posted on the cancel view, and both dismiss overrides remove it before closing so it cannot fire
 * again afterwards. A dismiss listener set by the caller runs from onDismiss.
 */
package com.lantalix.wonderfulprinter.ui.editpaper;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.SizeUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.printersdk.PrinterManager;
import com.lantalix.wonderfulprinter.databinding.DialogPasteTipBinding;
import com.lantalix.wonderfulprinter.foundation.base.BaseDialogFragment;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;

import org.jetbrains.annotations.NotNull;

public class PlayPaperPasteDialogFragment extends BaseDialogFragment<BaseViewModel, DialogPasteTipBinding> {

    /**
     * Milliseconds between onInit and the automatic dismiss.
     */
    private static final int DISMISS_DELAY = 3000;

    public Runnable clickAction;
    private Runnable dismissListener;
    /**
     * Kept in a field so removeCallbacks receives the same instance that postDelayed queued.
     */
    public Runnable action = this::dismissAllowingStateLoss;

    public PlayPaperPasteDialogFragment() {
    }

    @Override
    @NotNull
    public Class<BaseViewModel> viewModelClass() {
        return BaseViewModel.class;
    }

    public void setClickAction(Runnable clickAction) {
        this.clickAction = clickAction;
    }

    @Override
    public int windowAnimations() {
        return 0;
    }

    @Override
    public int layoutResourseId() {
        return R.layout.dialog_paste_tip;
    }

    @Override
    public void onInit() {
        // On L3-series printers the cancel area is pushed down to a 168dp top margin, converted to
        // pixels before it is written to the layout params.
        if (PrinterManager.Companion.isL3Serials()) {
            int cancelLayoutMarginTop = SizeUtils.dp2px(168.0F);
            ((ViewGroup.MarginLayoutParams)(this.dataBinding).cancelLayout.getLayoutParams()).topMargin = cancelLayoutMarginTop;
        }

        (this.dataBinding).cancelLayout.setOnClickListener((view) -> {
            // The cancel click does not dismiss by itself; whether the dialog closes is left to
            // the click action, and with none set the tap does nothing.
            if (this.clickAction != null) {
                this.clickAction.run();
            }
        });
        (this.dataBinding).rootView.setOnClickListener((view) -> this.dismissAllowingStateLoss());
        // dismiss automatically after a short delay
        (this.dataBinding).cancelLayout.postDelayed(this.action, DISMISS_DELAY);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.getDialog() != null && this.getDialog().getWindow() != null) {
            Window window = this.getDialog().getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // A dim amount of zero leaves the content behind the dialog at full brightness.
            lp.dimAmount = 0.0F;
            window.setAttributes(lp);
        }

    }

    @Override
    public void dismiss() {
        (this.dataBinding).cancelLayout.removeCallbacks(this.action);
        super.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        (this.dataBinding).cancelLayout.removeCallbacks(this.action);
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is optional, so a dialog dismissed without one set just closes.
        if (this.dismissListener != null) {
            this.dismissListener.run();
        }

    }

    public void setOnDismissListener(Runnable dismissListener) {
        this.dismissListener = dismissListener;
    }
}
