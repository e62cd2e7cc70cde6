/*
 * Shows the account settings screen: onCreateView builds the data-bound layout, and
 * onActivityCreated then wires clicks and reads the stored user's email to decide whether a phone
 * is bound. That flag steers the phone button to either the update-phone flow or phone login.
 * While the view exists, the fragment listens on EventBus for phone updates, which set the flag
 * and show the new number. The order is fixed: onCreateView must assign binding before
 * onActivityCreated uses it.
 */
package com.lantalix.wonderfulprinter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.activity.LoginActivity;
import com.lantalix.wonderfulprinter.activity.RegisterActivity;
import com.lantalix.wonderfulprinter.databinding.FragmentAccountMgrBinding;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;

public class AccountMgrFragment extends BaseFragment implements View.OnClickListener {

    public FragmentAccountMgrBinding binding;
    /**
     * Starts false and only ever turns true, either from a stored non-empty email or from an
     * update-phone event; onClick reads it to pick the screen btn_phone opens.
     */
    public boolean phoneBound = Boolean.FALSE;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with EventBus.getDefault().unregister(this) in onDestroyView. Keep both calls on the same receiver so
        // they stay balanced across view recreation.
        EventBus.getDefault().register(this);
        // The layout gets its click handler through setUserInfo, and onClick then dispatches on
        // the clicked view id.
        binding.setUserInfo(new DebouncedClickListener(this));
        binding.titleBar.setLeftBtnOnclickListener(this::onLeftButtonClick);

        String emailAccount = PrinterDatabase.peekInstance().getUserMeta().getUser().getEmail();
        if (!TextUtils.isEmpty(emailAccount)) {
            this.phoneBound = Boolean.TRUE;
            // Set as a hint, not as text, so it shows only while phoneText is empty;
            // updatePhoneEvent later writes real text over it.
            binding.phoneText.setHint(emailAccount);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Ids other than these two fall through and do nothing.
        if (id == R.id.btn_change_password) {
            Intent intent = new Intent(getContext(), RegisterActivity.class);
            // RegisterActivity serves several flows, and the "model" extra picks which one it
            // runs, here the password reset.
            intent.putExtra("model", RegisterFragment2.RegisterModel.RESET_PASSWORD);
            startActivity(intent);
        } else if (id == R.id.btn_phone) {
            if (phoneBound) {
                openUpdatePhone();
            } else {
                openPhoneLogin();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_account_mgr, container, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePhoneEvent(Event.UpdatePhoneEvent event) {
        this.phoneBound = Boolean.TRUE;
        binding.phoneText.setText(event.getPhone());
    }

    public final void openPhoneLogin() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        intent.putExtra("IS_PHONE_LOGIN", true);
        getActivity().startActivity(intent);
    }

    public final void openUpdatePhone() {
        Intent intent = new Intent(getContext(), RegisterActivity.class);
        intent.putExtra("model", RegisterFragment2.RegisterModel.UPDATE_PHONE);
        startActivity(intent);
    }

    private void onLeftButtonClick(View v) {
        // mActivity is set only when the host is a MainActivity (see BaseFragment.onAttach).
        mActivity.handleBackPress();
    }
}
