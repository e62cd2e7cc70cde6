/*
 * Shows a guide screen with two exits: skip straight to MainActivity, or add a device. Both finish
 * the host activity and post RegisterCompleteEvent and UserLoginRefreshMileageEvent. Launch flags
 * read from the activity intent decide whether adding a device opens any screen.
 */
package com.lantalix.wonderfulprinter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.activity.MainActivity;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.ui.device.ConnectDeviceActivity;

import org.greenrobot.eventbus.EventBus;

public class GuideFragment extends BaseFragment implements View.OnClickListener {

    public TextView addDeviceButton;
    public RelativeLayout contentLayout;
    public LinearLayout skipLayout;
    public boolean isThirdBindPhone = false;
    public boolean isUpdatePhone = false;  // 更改已绑定的手机号
    public boolean fromUserCenter = false;

    public final void initViews(View rootView) {
        addDeviceButton = (TextView) rootView.findViewById(R.id.text_view_add_device);
        addDeviceButton.setOnClickListener(this);
        skipLayout = (LinearLayout) rootView.findViewById(R.id.linear_layout_skip);
        skipLayout.setOnClickListener(this);
        contentLayout = (RelativeLayout) rootView.findViewById(R.id.relative_layout);
    }

    @Override
    public void onClick(View view) {
        // These are two independent checks; a view matches at most one of the ids.
        if (view.getId() == R.id.linear_layout_skip) {
            skipToMain();
        }

        if (view.getId() == R.id.text_view_add_device) {
            goToAddDevice();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_guide, container, false);
            // Flags are read before the clicks are wired, so goToAddDevice sees them; this happens
            // only on the first inflation.
            readLaunchExtras();
            initViews(mRootView);
        }
        return mRootView;
    }

    public final void goToAddDevice() {
        Intent intent = new Intent(getContext(), MainActivity.class);
        // Screens open unless the user came from the user center without a third-party phone bind.
        // Example: FROM_USERCENTER true with IS_THIRD_BIND_PHONE false only finishes; any other
        // combination starts MainActivity and then the device connection screen.
        if (!fromUserCenter || isThirdBindPhone) {
            startActivity(intent);
            ConnectDeviceActivity.Companion.startActivity(requireActivity());
        }
        // Runs in every case, after any startActivity calls.
        getActivity().finish();
        EventBus.getDefault().post(new Event.RegisterCompleteEvent());
        EventBus.getDefault().post(new Event.UserLoginRefreshMileageEvent());
    }

    public final void skipToMain() {
        Intent intent = new Intent();
        intent.setClass(getContext(), MainActivity.class);
        startActivity(intent);
        getActivity().finish();
        EventBus.getDefault().post(new Event.RegisterCompleteEvent());
        EventBus.getDefault().post(new Event.UserLoginRefreshMileageEvent());
    }

    public final void readLaunchExtras() {
        Intent intent = getActivity().getIntent();
        // Missing extras default to false.
        isThirdBindPhone = intent.getBooleanExtra("IS_THIRD_BIND_PHONE", false);
        isUpdatePhone = intent.getBooleanExtra("IS_UPDATE_PHONE", false);
        fromUserCenter = getActivity().getIntent().getBooleanExtra("FROM_USERCENTER", false);
    }


}
