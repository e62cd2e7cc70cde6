package com.lantalix.wonderfulprinter.ui.printpiture;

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
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.KeyboardUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.DialogPrintPictureCropBinding;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;

import org.greenrobot.eventbus.EventBus;

/**
 * Dialog that lets the user choose a crop count from 1 up to a maximum passed in the arguments.
 * The count can be changed with the plus and minus buttons bound through ViewClick or by typing in
 * editCropCount. On confirm, the chosen count is posted on the default EventBus as a
 * CropPictureCountEvent. mCropCount and the text field are kept in step by ViewClick and
 * MyEditTextListener, and both also switch the two buttons' enabled and selected states at the
 * ends of the range. The soft keyboard is shown on resume and hidden on stop.
 */
public class PrintPictureCropDialogFragment extends DialogFragment {

    private View view;
    private DialogPrintPictureCropBinding mBinding;

    /**
     * Current count; starts from the "crop_Count" argument and is rewritten by every button press
     * and every non-empty edit.
     */
    private int mCropCount;
    /**
     * Upper bound read from "max_Crop_Count"; it is 0 when the argument is absent.
     */
    private int mMaxCropCount;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Clears the window background so only the layout's own background shows, and drops the
        // title bar before the dialog content is set.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (view == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_print_picture_crop, container, false);
            mBinding.setFragment(this);
            ViewClick viewClick = new ViewClick();
            mBinding.setViewClick(viewClick);
            initViews();
        } else {
            ViewGroup group = (ViewGroup) view.getParent();
            if (group != null)
                group.removeView(view);
        }
        return mBinding.getRoot();
    }

    private void initViews() {
        RelativeLayout.LayoutParams layoutParams;

        // When PrinterDatabase.lastVersion is 2, the count row loses its side margins; any other
        // value keeps the layout's margins.
        if (PrinterDatabase.lastVersion == 2) {
            layoutParams = (RelativeLayout.LayoutParams) mBinding.countLayout.getLayoutParams();
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            mBinding.countLayout.setLayoutParams(layoutParams);
        }

        mBinding.editCropCount.addTextChangedListener(new MyEditTextListener());
        mBinding.editCropCount.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        // Without arguments, both counts stay 0 and the field keeps whatever text the layout
        // defines.
        if (getArguments() != null) {
            mCropCount = getArguments().getInt("crop_Count", 0);
            mMaxCropCount = getArguments().getInt("max_Crop_Count", 0);
            mBinding.editCropCount.setText(String.valueOf(mCropCount));
            // Places the cursor after the last digit so typing appends to the number.
            mBinding.editCropCount.setSelection(mBinding.editCropCount.getText().toString().length());
        }
    }


    public class ViewClick {
        public void addCropCount() {
            // Caps the count at the maximum. With max 5 and count 4, 4+1>=5, so the count becomes
            // 5; with count 2 it just becomes 3. Each setText also re-enters the text watcher,
            // which sets mCropCount and the button states again.
            if (mCropCount + 1 >= mMaxCropCount) {
                mBinding.editCropCount.setText(String.valueOf(mMaxCropCount));
                mCropCount = mMaxCropCount;
                mBinding.decreaseButton.setEnabled(false);
                mBinding.decreaseButton.setSelected(false);
            } else {
                mCropCount++;
                mBinding.editCropCount.setText(String.valueOf(mCropCount));
            }
            mBinding.editCropCount.setSelection(mBinding.editCropCount.getText().toString().length());
            mBinding.increaseButton.setEnabled(true);
            mBinding.increaseButton.setSelected(true);
        }

        public void delCropCount() {
            // Floors the count at 1. Count 2 gives 2-1<=1, so the field becomes "1"; count 5
            // simply becomes 4.
            if (mCropCount - 1 <= 1) {
                mBinding.editCropCount.setText("1");
                mCropCount = 1;
                mBinding.increaseButton.setEnabled(false);
                mBinding.increaseButton.setSelected(false);
            } else {
                mCropCount--;
                mBinding.editCropCount.setText(String.valueOf(mCropCount));
            }
            mBinding.decreaseButton.setEnabled(true);
            mBinding.decreaseButton.setSelected(true);
        }

        /**
         * An empty field is sent as 1; otherwise the typed number is parsed and sent. The dialog
         * closes in both cases.
         */
        public void sure() {
            if (TextUtils.isEmpty(mBinding.editCropCount.getText().toString())) {
                EventBus.getDefault().post(new Event.CropPictureCountEvent(1));
            } else {
                EventBus.getDefault().post(new Event.CropPictureCountEvent(Integer.parseInt(mBinding.editCropCount.getText().toString())));
            }
            dismissDialog();
        }

        public void cancel() {
            dismissDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keyboard opens on the count field each time the dialog resumes and is hidden from
        // the host activity on stop.
        KeyboardUtils.showSoftInput(mBinding.editCropCount);
    }

    @Override
    public void onStop() {
        super.onStop();
        KeyboardUtils.hideSoftInput(getActivity());
    }

    public class MyEditTextListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text is left as it is so the user can clear the field while typing; mCropCount
            // keeps its previous value.
            if (TextUtils.isEmpty(s.toString())) {
                return;
            }
            // One to three zeros are replaced by "1", and that setText re-enters this watcher with
            // "1".
            if (s.toString().equals("0") || s.toString().equals("00") || s.toString().equals("000")) {
                mBinding.editCropCount.setText("1");
                return;
            }
            // The typed value becomes the current count, and the branches below set the buttons.
            // With max 5, a value of 3 enables both buttons and 1 disables increaseButton. A value
            // of 7 is rewritten to 5, and 5 disables decreaseButton.
            int cropCount = Integer.valueOf(s.toString());
            mCropCount = cropCount;
            if (cropCount > 1 && cropCount < mMaxCropCount) {
                mBinding.decreaseButton.setSelected(true);
                mBinding.decreaseButton.setEnabled(true);
                mBinding.increaseButton.setSelected(true);
                mBinding.increaseButton.setEnabled(true);
            } else if (cropCount <= 1) {
                mBinding.decreaseButton.setSelected(true);
                mBinding.decreaseButton.setEnabled(true);
                mBinding.increaseButton.setSelected(false);
                mBinding.increaseButton.setEnabled(false);
            } else if (cropCount > mMaxCropCount) {
                mBinding.decreaseButton.setSelected(false);
                mBinding.decreaseButton.setEnabled(false);
                mBinding.editCropCount.setText(String.valueOf(mMaxCropCount));
            } else if (cropCount == mMaxCropCount) {
                mBinding.decreaseButton.setSelected(false);
                mBinding.decreaseButton.setEnabled(false);
                mBinding.increaseButton.setSelected(true);
                mBinding.increaseButton.setEnabled(true);
            }
        }
    }

    private void dismissDialog() {
        // Dismisses only while a host activity exists and is not finishing; otherwise the call is
        // skipped.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (getDialog() != null)
                getDialog().dismiss();
        }
    }
}
