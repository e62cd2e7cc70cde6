/*
 * Settings screen fragment. It binds login state, cache size and a set of entry buttons to its
 * data-binding layout. Each tapped button leads to another screen, a cache clear, the share dialog
 * or logout. onInit fills the binding and calls initView, which shows the logged-in or logged-out
 * views according to PrinterDatabase. initView runs again after logout and whenever a
 * UserLoginRefreshMileageEvent reaches the EventBus subscriber, so the views follow login changes
 * made elsewhere. The fragment registers with the default EventBus in onActivityCreated,
 * unregisters in onDestroyView, and hands its RxJava subscriptions to autoDispose.
 */
package com.lantalix.wonderfulprinter.ui.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.activity.LanguageActivity;
import com.lantalix.wonderfulprinter.activity.LoginActivity;
import com.lantalix.wonderfulprinter.databinding.FragmentAppSettingBinding;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.foundation.utils.DownloadImageCallback;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.fragment.AccountMgrFragment;
import com.lantalix.wonderfulprinter.fragment.ButtonDialogFragment;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.ui.about.AboutUsFragment;
import com.lantalix.wonderfulprinter.ui.flutter.LantalixFlutterActivity;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.share.ShareDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置和消息界面
 */

public class AppSettingFragment extends BaseFragment<BaseViewModel, FragmentAppSettingBinding> implements View.OnClickListener {
    /**
     * Built on the first share tap and reused on later taps, so the title and download URL strings
     * are read only once per fragment instance.
     */
    private ShareDialog shareDialog;

    /**
     * Clears the image cache synchronously, shows a cleaning toast, then shows a completion toast
     * about 500 ms later; the size label is set to "0.0B" at once, without measuring the cache
     * again.
     */
    private void clean(){
        clearAllCache();
        LantalixUtilKt.showCustomToast(requireContext(), R.layout.toast_clean_cache);
        // delay runs its timer on RxJava's computation scheduler by default, so onSuccess is
        // called off the main thread.
        Single.just(true)
            .delay(500, TimeUnit.MILLISECONDS)
            .subscribe(new SingleObserver<Boolean>(){

                @Override
                public void onSubscribe(Disposable d) {
                    // The pending delay goes to the base class's autoDispose instead of being kept
                    // in a field here.
                    autoDispose(d);
                }

                @Override
                public void onSuccess(Boolean aBoolean) {
                    // Moves back to the UI thread before building the toast, because the delayed
                    // emission arrives on a background scheduler.
                    requireActivity().runOnUiThread(() ->
                            LantalixUtilKt.showCustomToast(requireContext(), R.layout.toast_clean_cache_complete));
                }

                @Override
                public void onError(Throwable e) {
                    LogUtils.e(e.getMessage());
                }
            });
        dataBinding.cacheSizeText.setText("0.0B");

    }

    @Deprecated
    private void dialogShow(){
        new ButtonDialogFragment().show("", getResources().getString(R.string.clean_prompt), (dialog, which) -> {
            dialog.dismiss();
            clearAllCache();
            ToastUtils.showShort(R.string.clean_success);
        }, (dialog, which) -> dialog.dismiss(), getFragmentManager());
    }

    private void initShare() {
        if (shareDialog == null) {
            String title = getResources().getString(R.string.share_title);
            String summary = "";
            String documentUrl = getResources().getString(R.string.app_download_url);

            shareDialog = new ShareDialog(getActivity(), title, summary, documentUrl, null, R.drawable.ic_launcher);
        }
        shareDialog.show();
    }

    /**
     * Reads login state on every call, so it can be rerun after logout or a login event;
     * loginStatusText and loggedInView are always set to opposite visibilities.
     */
    private void initView() {
        dataBinding.setPushEnabled(PrinterDatabase.peekInstance().isLoggedIn());

        if (PrinterDatabase.peekInstance().isLoggedIn()) {
            dataBinding.loginStatusText.setVisibility(View.GONE);
            dataBinding.loggedInView.setVisibility(View.VISIBLE);
        } else {
            dataBinding.loginStatusText.setVisibility(View.VISIBLE);
            dataBinding.loggedInView.setVisibility(View.GONE);
        }

        // On first launch the account section is hidden and a fixed version string is shown;
        // otherwise only versionText is hidden, and accountLayout keeps whatever visibility it
        // already had.
        if (PrinterDatabase.firstLaunch) {
            dataBinding.accountLayout.setVisibility(View.GONE);
            dataBinding.versionText.setVisibility(View.VISIBLE);
            dataBinding.versionText.setText("Exampleprint 3.1.6");

        } else {
            dataBinding.versionText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pairs with unregister in onDestroyView; because the subscriber is sticky, registering
        // delivers the latest sticky UserLoginRefreshMileageEvent at once, which calls initView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks arrive through the DebouncedClickListener that onInit wraps around this listener.
        switch (view.getId()){
            case R.id.setting_language:
                Intent intent = new Intent(getActivity(),LanguageActivity.class);
                getContext().startActivity(intent);
                break;
            case R.id.btn_account:
                // isLogin has already opened LoginActivity when it returns false, so this case
                // just stops.
                if (!isLogin()) return;
                addNewFragment(new AccountMgrFragment(), R.id.fg_container);
                break;
            case R.id.btn_block_list:
                LantalixFlutterActivity.Companion.startBlockedUserList(requireContext());
                break;
            case R.id.btn_clean:
                clean();
                break;
            case R.id.btn_share:
                initShare();
                break;
            case R.id.btn_logout:
                // Cookie removal is asynchronous; its callback only logs the Boolean result, and
                // logout goes on without waiting for it.
                CookieManager.getInstance().removeAllCookies(s -> {
                    Log.d("AppSetting", "Cookie removed: " + s);
                });
                // 退出登陆
                PrinterDatabase.getInstance(null).logout();
                // Refreshing this screen comes before the broadcast so it shows the logged-out
                // state at once; other screens learn of the logout from UserOutLoginEvent.
                initView();
                EventBus.getDefault().post(new Event.UserOutLoginEvent());
                ToastUtils.showShort(R.string.logout_title);
                break;
            case R.id.btn_about_lantalix:
                addNewFragment(new AboutUsFragment(), R.id.fg_container);
                break;
            case R.id.btn_close_push:

                addNewFragment(PushSettingFragment.Companion.newInstance(), R.id.fg_container);
                break;
            case R.id.btn_message_setting:
                LantalixFlutterActivity.Companion.startMessageSetting(requireContext());
                break;
            case R.id.btn_personalise:
                addNewFragment(PersonaliseSettingFragment.Companion.newInstance(), R.id.fg_container);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the registration made in onActivityCreated, so events stop calling initView once
        // this fragment's view is torn down.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onInit() {
        // pushEnabled is just the login state; initView sets it again, so it stays right after a
        // later logout.
        dataBinding.setFirstLaunch(PrinterDatabase.firstLaunch);
        dataBinding.setPushEnabled(PrinterDatabase.peekInstance().isLoggedIn());
        dataBinding.setClickListener(new DebouncedClickListener(this));
        dataBinding.titleBar.setLeftBtnOnclickListener(v-> requireActivity().onBackPressed());

        // A failure while measuring the cache is only printed, and cacheSizeText keeps its layout
        // default.
        try {
            String cacheSize = DownloadImageCallback.getCacheSize(getActivity().getApplicationContext());
            dataBinding.cacheSizeText.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView();
    }

    /**
     * Runs on the main thread; because it is sticky, an event posted before registration is still
     * delivered when the fragment registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void autoRefreshUserInfo(Event.UserLoginRefreshMileageEvent userLoginEvent) {
        initView();
    }

    public void clearAllCache() {

        // Uses the application context, so getActivity() must be non-null when this is called.
        DownloadImageCallback.clearCache(getActivity().getApplicationContext());

}

    /**
     * Returns true when the user is logged in; otherwise it starts LoginActivity and returns
     * false, so callers only need to return.
     */
    private boolean isLogin() {
        if (PrinterDatabase.getInstance(getActivity()).isLoggedIn()) {
            return true;
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
            return false;
        }
    }

    @Override
    public int layoutResourseId() {
        return R.layout.fragment_app_setting;
    }

    @Override
    public Class<BaseViewModel> viewModelClass() {
        return BaseViewModel.class;
    }
}
