package com.lantalix.wonderfulprinter.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.foundation.utils.ToastHelper;
import com.lantalix.wonderfulprinter.fragment.LoginFragment;
import com.lantalix.wonderfulprinter.fragment.RegisterFragment2;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NewApi")
public class LoginActivity extends BaseActivity
{

    public LoginFragment loginFragment;

    public boolean isPhoneLogin = false;
    public long lastBackPressTime;

    /**
     * Runs callback at once when logged in; otherwise it opens login and the callback is never
     * run.
     */
    public static void startLoginIfNeeded(Context mContext, Runnable callback) {
        if (PrinterDatabase.peekInstance().isLoggedIn()) {
           callback.run();
        } else {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    public LoginActivity() {
        // Created with the activity so onStart can call it; it is added to the container only on
        // first creation.
        loginFragment = new LoginFragment();
    }


    @Override
    public void onBackPressed() {

        // A missing FROM_USERCENTER extra counts as true, which makes back act normally.
        boolean isFromUserCenter = getIntent()
                .getBooleanExtra("FROM_USERCENTER", true);
        //这里主要判断是否是APP首次启动
        if (PrinterDatabase.firstLaunch) {
            //如果是首次启动直接返回
            super.onBackPressed();
        } else {
            //当不是首次启动且不是来自个人中心页面
            if (!isFromUserCenter && getSupportFragmentManager().getBackStackEntryCount() == 0) {
                //双击退出
                if (System.currentTimeMillis() - lastBackPressTime < 2000) {
                    super.onBackPressed();
                } else {
                    // lastBackPressTime starts at 0, so the first press always shows the toast; a
                    // second press within 2000 ms exits.
                    ToastHelper.showToastRes(R.string.next_click_to_exit);
                    lastBackPressTime = System.currentTimeMillis();
                }
            } else { //其他情况直接返回
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blank_fragment_activity);

        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        try {
            // Any exception while reading the extra leaves isPhoneLogin false.
            isPhoneLogin = getIntent().getBooleanExtra("IS_PHONE_LOGIN", false);
        } catch (Exception e) {
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fg_container, loginFragment).commit();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowDialogEvent(Event.ThirdBindPhoneEvent event) {
        Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
        intent.putExtra("model", RegisterFragment2.RegisterModel.BIND_PHONE);
        // The event itself goes into the intent, so Event.ThirdBindPhoneEvent must be Serializable
        // or Parcelable.
        intent.putExtra("THIRD_INFO", event);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isPhoneLogin) {
            // On phone login, the clear icons for mobile and password start hidden.
            loginFragment.hideClearMobileIcon();
            loginFragment.hideClearPasswordIcon();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegisterCompleteEvent(Event.RegisterCompleteEvent event) {
        // When registration completes, the login screen closes too.
        finish();
    }
}
