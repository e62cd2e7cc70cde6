/*
 * Asks for a copy count between 1 and maxCount through an edit field plus increase and decrease
 * handlers. initViews reads the starting count and type from arguments, installs CountTextWatcher
 * before writing the starting text, and shows the keyboard. The watcher and ClickHandler share the
 * count field and the two buttons' enabled and selected states; each text change is clamped by the
 * watcher. Confirm parses the field and posts a sticky Event.UpdatePreviewPrintCount with count
 * and countType, and both confirm and cancel close through dismissDialog, which hides the keyboard
 * and calls the DismissListener.
 */
package com.lantalix.wonderfulprinter.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.DialogPrintCountBinding;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;

import org.greenrobot.eventbus.EventBus;

public class PrintCountDialogFragment extends DialogFragment {

    public DialogPrintCountBinding binding;
    /**
     * Mirrors the field after the watcher clamps it; ClickHandler steps from this value, not from
     * the text.
     */
    public int count = 0;
    /**
     * 1 selects the matt-count title and any other value the copies title; it is sent back
     * unchanged in the confirm event.
     */
    public int countType= 0;
    /**
     * Upper bound, set to 10 in initViews; no larger value survives the watcher.
     */
    public int maxCount;
    public boolean initialized;
    public View rootView;

    //回调监听器
    public DismissListener dismissListener;

    //回调接口
    public interface DismissListener {
        /**
         * Called by dismissDialog right after the dialog is dismissed, with no null check, so a
         * listener has to be set through setDismissListener before then.
         */
        void dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Outside touches don't close the dialog, and ADJUST_NOTHING keeps the window from
        // resizing or panning when the keyboard opens.
        if(getDialog() != null && getDialog().getWindow() != null){
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }

        if (rootView == null){
            binding = DataBindingUtil.inflate(inflater, R.layout.dialog_print_count,container,false);
            // Hands the layout this fragment and a ClickHandler as binding variables.
            binding.setFragment(this);
            binding.setClickHandler(new ClickHandler());
            initViews();
            initialized = true;
        }else{
            ViewGroup parent = (ViewGroup)rootView.getParent();
            if (parent != null){
                parent.removeView(rootView);
            }
        }

        return binding.getRoot();
    }

    public final void initViews(){

        // The watcher is added before the starting text is written, so that text is clamped too:
        // with no arguments count is 0, "0" is turned into "1" and count becomes 1.
        binding.editCropCount.addTextChangedListener(new CountTextWatcher());
        binding.editCropCount.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        maxCount = 10;

        if (getArguments() != null){
            count = getArguments().getInt("crop_Count",0);
            countType = getArguments().getInt("count_type",0);
        }

        if (countType == 1){
            binding.titleView.setText(getString(R.string.chinese_matt_count));
        }else{
            binding.titleView.setText(getString(R.string.cutout_copies));
        }

        binding.editCropCount.setText(String.valueOf(count));
        binding.editCropCount.setSelection(binding.editCropCount.getText().toString().length());

        // Posted so the keyboard request runs after the current pass, once the field is attached
        // and can take input.
        binding.editCropCount.post(this::showKeyboard);

    }

    private void showKeyboard(){
        KeyboardUtils.showSoftInput(binding.editCropCount);
    }

    public final void dismissDialog(){

        // The keyboard is hidden first; the dismiss and the listener call happen only while the
        // host activity exists and isn't finishing.
        if (KeyboardUtils.isSoftInputVisible(ActivityUtils.getTopActivity())){
            KeyboardUtils.hideSoftInput(binding.editCropCount);
        }

        if (getActivity() != null && !getActivity().isFinishing()) {
            if (getDialog() != null) {
                getDialog().dismiss();
                dismissListener.dismiss();
            }
        }

    }

    public class CountTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // setText inside this method fires the watcher again with the new text, so each
            // correction is finished by a nested call; e.g. an empty field becomes "1", the nested
            // call takes the <= 1 branch and sets the buttons, then this call returns.
            if (TextUtils.isEmpty(s.toString())) {
                binding.editCropCount.setText("1");
                PrintCountDialogFragment.this.count = 1;
                return;
            } else if (s.toString().equals("0") || s.toString().equals("00") || s.toString().equals("000")) {
                binding.editCropCount.setText("1");
                PrintCountDialogFragment.this.count = 1;
            } else {
                int countValue = Integer.valueOf(s.toString());
                // Strictly between 1 and maxCount, e.g. 5, both buttons are enabled and selected.
                if (countValue > 1 && countValue < PrintCountDialogFragment.this.maxCount) {
                    binding.decreaseButton.setSelected(true);
                    binding.decreaseButton.setEnabled(true);
                    binding.increaseButton.setSelected(true);
                    binding.increaseButton.setEnabled(true);
                    PrintCountDialogFragment.this.count = countValue;
                } else if (countValue <= 1) {
                    binding.decreaseButton.setSelected(true);
                    binding.decreaseButton.setEnabled(true);
                    binding.increaseButton.setSelected(false);
                    binding.increaseButton.setEnabled(false);
                    PrintCountDialogFragment.this.count = countValue;
                }else if (countValue > PrintCountDialogFragment.this.maxCount){
                    binding.decreaseButton.setSelected(false);
                    binding.decreaseButton.setEnabled(false);
                    binding.editCropCount.setText(String.valueOf(maxCount));
                    PrintCountDialogFragment.this.count = maxCount;
                } else if (countValue == PrintCountDialogFragment.this.maxCount) {
                    binding.decreaseButton.setSelected(false);
                    binding.decreaseButton.setEnabled(false);
                    binding.increaseButton.setSelected(true);
                    binding.increaseButton.setEnabled(true);
                    PrintCountDialogFragment.this.count = maxCount;
                }
            }
            // Keeps the cursor after the last digit; the empty case skips this line because it
            // returns early.
            binding.editCropCount.setSelection(binding.editCropCount.getText().toString().length());
        }
    }

    public class ClickHandler{

        /**
         * From 9, 9+1 >= 10, so the field is set to "10"; every setText here also runs the
         * watcher, which sets the buttons again for the new value.
         */
        public void increase(){
            if (count+1 >= maxCount){
                binding.editCropCount.setText(String.valueOf(maxCount));
                count = maxCount;
                binding.decreaseButton.setEnabled(false);
                binding.decreaseButton.setSelected(false);
            }else{
                count++;
                binding.editCropCount.setText(String.valueOf(count));
            }
            binding.increaseButton.setEnabled(true);
            binding.increaseButton.setSelected(true);
        }


        public void decrease(){
            // From 2 the result is clamped to "1"; from 5 count becomes 4.
            if (count-1 <= 1){
                binding.editCropCount.setText("1");
                count = 1;
                binding.increaseButton.setEnabled(false);
                binding.increaseButton.setSelected(false);
            }else{
                count--;
                binding.editCropCount.setText(String.valueOf(count));
            }
            binding.decreaseButton.setEnabled(true);
            binding.decreaseButton.setSelected(true);
        }

        public void confirm(){
            // Reads the text, not the count field; an empty field closes without posting anything.
            String countStr = binding.editCropCount.getText().toString();
            if (TextUtils.isEmpty(countStr)){
                dismissDialog();
                return;
            }
            int count = Integer.parseInt(binding.editCropCount.getText().toString());
            // Sticky, so a subscriber that registers after this post still gets the latest count.
            EventBus.getDefault().postSticky(new Event.UpdatePreviewPrintCount(count, countType));
            dismissDialog();
        }

        public void cancel(){
            dismissDialog();
        }

    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

}
