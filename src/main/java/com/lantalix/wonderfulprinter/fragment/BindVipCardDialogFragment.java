package com.lantalix.wonderfulprinter.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ToastUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.DialogBindVipcradBinding;

/**
 * Dialog asking for a VIP card number and password. The binding forwards both buttons to onClick.
 * The app has no card service, so a filled-in card is answered as not bound.
 */
public class BindVipCardDialogFragment extends DialogFragment {

    public DialogBindVipcradBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_bind_vipcrad, container, false);
        binding.setDialogFragment(this);
        return binding.getRoot();
    }

    public void onClick(View view) {
        if (view == binding.cancelButton) {
            dismiss();
        } else if (view == binding.bindButton) {
            if (TextUtils.isEmpty(binding.cardNumberInput.getText()) || TextUtils.isEmpty(binding.passwordInput.getText())) {
                ToastUtils.showShort(R.string.pls_input_sign);
                return;
            }
            ToastUtils.showShort(R.string.ERROR_NORMAL_ERROR);
        }
    }
}
