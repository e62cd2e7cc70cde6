/*
 * Shows a non-cancelable confirm/cancel dialog about the paper width and reports the choice
 * through EventBus events. The layout, tips text and size live in static fields, so newInstance
 * and newInstanceWithTips set them for every later instance as well, and newInstance leaves any
 * earlier tipsResId in place. initView reads the optional "isNeedPrint" and "rbtnId" arguments and
 * wires the buttons. Confirming posts a ChangePaperWidthSureEvent whose payload depends on
 * dismissListener and rbtnId, runs sureCallback and then closes; cancelling posts a
 * ChangePaperWidthCancelEvent only when rbtnId is set.
 */
package com.lantalix.wonderfulprinter.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ScreenUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;

import org.greenrobot.eventbus.EventBus;

public class ChangePaperWidthDialog extends DialogFragment {
    /**
     * Shared by all instances; a dialogWidth or dialogHeight of 0 selects the default size in
     * onStart.
     */
    public static int layoutRes;
    public static int dialogWidth;
    public static int dialogHeight;
    public static int tipsResId;
    public boolean isNeedPrint;
    public int rbtnId;
    public Runnable sureCallback;
    public ChangePaperWidthDialog.DismissListener dismissListener;

    public static ChangePaperWidthDialog newInstance(int layoutRes) {
        ChangePaperWidthDialog.layoutRes = layoutRes;
        return new ChangePaperWidthDialog();
    }

    public static ChangePaperWidthDialog newInstanceWithTips(int layoutRes, @StringRes int tipsResId) {
        ChangePaperWidthDialog.layoutRes = layoutRes;
        ChangePaperWidthDialog.tipsResId = tipsResId;
        return new ChangePaperWidthDialog();
    }

    public void setSureCallback(Runnable sureCallback) {
        this.sureCallback = sureCallback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be requested before the content view is set, which happens
        // after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background means only the inflated layout's own background is
        // visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Back presses and outside touches do not close the dialog; only the buttons do, through
        // closeDialog.
        setCancelable(false);
        View view = inflater.inflate(layoutRes, container);
        initView(view);
        return view;
    }

    public void initView(View view) {
        // Without arguments, isNeedPrint keeps false and rbtnId keeps 0; with arguments that lack
        // the key, isNeedPrint defaults to true.
        if (getArguments() != null) {
            isNeedPrint = getArguments().getBoolean("isNeedPrint", true);
            rbtnId = getArguments().getInt("rbtnId", 0);
        }

        // The layout must contain tv_cancel, sure and cancel, since each lookup result is used
        // without a null check; the two cancel buttons behave the same.
        view.findViewById(R.id.tv_cancel).setOnClickListener(view12 -> {
            if (rbtnId != 0) {
                EventBus.getDefault().post(new Event.ChangePaperWidthCancelEvent());
            }
            closeDialog();
        });

        if (tipsResId != 0) {
            ((TextView) (view.findViewById(R.id.text_view_tips))).setText(tipsResId);
        }
        view.findViewById(R.id.sure).setOnClickListener(v -> {
            // With no dismissListener a plain event is posted; otherwise a non-zero rbtnId is
            // sent, and failing that isNeedPrint.
            if (dismissListener == null) {
                EventBus.getDefault().post(new Event.ChangePaperWidthSureEvent());
            } else {
                if (rbtnId != 0) {
                    EventBus.getDefault().post(new Event.ChangePaperWidthSureEvent(rbtnId));
                } else {
                    EventBus.getDefault().post(new Event.ChangePaperWidthSureEvent(isNeedPrint));
                }
            }
            // The callback runs after the event is posted and before the dialog closes.
            if (sureCallback != null) {
                sureCallback.run();
            }
            closeDialog();
        });
        view.findViewById(R.id.cancel).setOnClickListener(v -> {
            if (rbtnId != 0) {
                EventBus.getDefault().post(new Event.ChangePaperWidthCancelEvent());
            }
            closeDialog();
        });
    }

    //关闭对话框
    public final void closeDialog() {
        // Returns early unless a dialog is currently showing, so dismissListener is only told
        // about a dismissal made here.
        if (getDialog() == null) {
            return;
        }
        if (!getDialog().isShowing()) {
            return;
        }
        getDialog().dismiss();
        if (dismissListener == null) {
            return;
        }
        dismissListener.dismiss();
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        FragmentActivity activity = getActivity();
        // Forwards every dismissal, including ones not made through closeDialog, to the host
        // activity if it implements the listener.
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // A zero width gives 70% of the screen, so 1080 px becomes 756 px, and a zero height wraps
        // the content. The decor padding is cleared first so the set width is not reduced by
        // padding.
        int screenWidth = ScreenUtils.getScreenWidth();
        getDialog().getWindow().setLayout(dialogWidth == 0 ? (int) (screenWidth * 0.7f) : dialogWidth,
                dialogHeight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : dialogHeight);
        getDialog().getWindow().setGravity(Gravity.CENTER);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    public interface DismissListener {
        void dismiss();
    }

}
