/*
 * Shows a dialog listing tips given as string resource ids, with an optional line about continuing
 * to print and a sure button that runs a stored action before dismissing. The view is inflated
 * once and cached in rootView; initView fills it from the "tips" and "isForPrint" arguments, and
 * setTips rebuilds the same text later on the existing tipsView. setSureText and setSureAction
 * store values that initView and onClick read.
 */
package com.lantalix.wonderfulprinter.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.SpanUtils;
import com.lantalix.beautifulprinter.R;

import java.util.ArrayList;

public class PrinterListenerDialogFragment extends DialogFragment implements View.OnClickListener{

    /**
     * Optional; onClick runs it when set.
     */
    public Runnable sureAction;
    public TextView tipsView;
    /**
     * Read only in initView, so it takes effect only if set before the view is first created.
     */
    public String sureText;
    /**
     * Reused on later onCreateView calls, so initView and the tip text are not built again.
     */
    public View rootView;
    /**
     * Set from the arguments in initView; setTips reuses the stored value.
     */
    public boolean printAfterHandle;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Uses getDialog() directly, so the fragment has to be shown as a dialog. With cancelable
        // and outside-touch closing off, the back key and outside taps leave it open.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        if (rootView == null){
            rootView = inflater.inflate(R.layout.dialog_printer_listen,container,false);
            initView(rootView);
        }else{
            // A reused view is detached from its old parent first, since a view can have only one
            // parent.
            ViewGroup parent = (ViewGroup)rootView.getParent();
            if (parent != null){
                parent.removeView(rootView);
            }
        }

        return rootView;

    }

    public final void initView(View rootView){
        tipsView = rootView.findViewById(R.id.text_view_tips);
        TextView sureView = rootView.findViewById(R.id.text_view_sure);
        sureView.setOnClickListener(this);
        // A null or empty sureText keeps the layout's own label.
        if (!TextUtils.isEmpty(sureText)){
            sureView.setText(sureText);
        }
        if (getArguments() != null){
            ArrayList<Integer> tips = getArguments().getIntegerArrayList("tips");
            printAfterHandle = getArguments().getBoolean("isForPrint",false);
            // A null or empty list leaves the layout's tip text as it is.
            if (tips != null && tips.size() > 0){
                SpanUtils spanUtils = new SpanUtils();
                for (int tip : tips) {
                    // Three known tips get an icon and a space before their text; any other id
                    // gets a leading "*". Each tip ends its own line.
                    if (tip == R.string.open_mouth){
                        spanUtils.appendImage(R.drawable.icon_open_mouth,2).append(" ").append(getString(tip)+"\n");
                    } else if (tip == R.string.charge) {
                        spanUtils.appendImage(R.drawable.icon_charging,2).append(" ").append(getString(tip)+"\n");
                    }else if(tip == R.string.have_paper){
                        spanUtils.appendImage(R.drawable.icon_no_paper,2).append(" ").append(getString(tip)+"\n");
                    }
                    else{
                        spanUtils.append("*"+getString(tip)+"\n");
                    }
                }
                // Appended once, after all tips.
                if (printAfterHandle){
                    spanUtils.append(getString(R.string.continue_print_after_handle)+"\n");
                }
                tipsView.setText(spanUtils.create());
            }
        }
    }

    /**
     * Needs tipsView, so it works only after onCreateView. Unlike initView, an empty list still
     * replaces the text, with "" or with the continue line alone.
     */
    public void setTips(ArrayList<Integer> tips){
        SpanUtils spanUtils = new SpanUtils();
        for (int tip : tips) {
            if (tip == R.string.open_mouth){
                spanUtils.appendImage(R.drawable.icon_open_mouth,2).append(" ").append(getString(tip)+"\n");
            } else if (tip == R.string.charge) {
                spanUtils.appendImage(R.drawable.icon_charging,2).append(" ").append(getString(tip)+"\n");
            }else if(tip == R.string.have_paper){
                spanUtils.appendImage(R.drawable.icon_no_paper,2).append(" ").append(getString(tip)+"\n");
            }
            else{
                spanUtils.append("*"+getString(tip)+"\n");
            }
        }
        if (printAfterHandle){
            spanUtils.append(getString(R.string.continue_print_after_handle)+"\n");
        }
        tipsView.setText(spanUtils.create());
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // Runs the action, if any, then dismisses.
        if (vId == R.id.text_view_sure){
            if (sureAction != null){
                sureAction.run();
            }
            getDialog().dismiss();
        }
    }

    public void setSureAction(Runnable action){
        this.sureAction = action;
    }

    public void setSureText(String txt){
        this.sureText = txt;
    }
}
