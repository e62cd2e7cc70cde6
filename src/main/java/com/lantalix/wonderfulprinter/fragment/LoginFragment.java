/*
 * Runs a phone-and-password login screen. Both fields gate the login button, the button sends a
 * repository login request, and links open the register or forgotten-password flows, started for a
 * result. Outcomes arrive in several ways: handler message 4097 carrying a LoginMsgResult, result
 * code 101 from the register activity, and an EventBus event that closes the loading dialog; each
 * successful path ends in navigateAfterLogin. countdownSeconds, codeSent and handler are shared
 * with the send-code listener, which starts the one-second countdown.
 */
package com.lantalix.wonderfulprinter.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.activity.MainActivity;
import com.lantalix.wonderfulprinter.activity.RegisterActivity;
import com.lantalix.wonderfulprinter.databinding.FragmentLoginBinding;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.repository.legacy.db.LoginMsgResult;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.repository.legacy.db.RegisterResult;
import com.lantalix.wonderfulprinter.ui.about.AboutUsWebFragment;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.LoadingDialog;

import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;

import repository.UserRepository;


public class LoginFragment extends BaseFragment {
    /**
     * Set in onAttach; used as the context for the register intent and for the re-get-code button
     * text.
     */
    public Activity activity=null;
    public UserRepository authRepository;
    public EditText mobileInput=null,passwordInput=null;
    public TextView forgetPasswordView=null,registerView=null;
    public Button sendCodeButton = null,loginButton =null;
    public ImageView clearPasswordIcon=null,clearMobileIcon=null;

    /**
     * Seconds left before a new code may be requested; the send-code listener sets it to 60 and
     * tickCountdown lowers it.
     */
    public int countdownSeconds = 0;
    public boolean codeSent = false;

    /**
     * Made non-cancelable in initViews, so it stays up until the 4097 message or a
     * DismissProgressEvent dismisses it.
     */
    public LoadingDialog loadingDialog;

    public FragmentLoginBinding binding;

    /**
     * Acts only on message 4097; the dialog is dismissed for any such message, even one without a
     * result object.
     */
    public Handler handler =new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg!=null && msg.what== 4097){
                if (msg.obj!=null){
                    LoginMsgResult result= (LoginMsgResult) msg.obj;
                    if (result!=null){
                        // Success posts PlayPaperGotoMyMaterial before navigating; on failure it
                        // shows the network-error text when newUser is set, and the server message
                        // otherwise.
                        if (result.success){
                            EventBus.getDefault().post(new Event.PlayPaperGotoMyMaterial(true));
                            navigateAfterLogin();
                        }else{
                            if(result.newUser ){
                                showNetworkError();
                            }else{
                                showMessage(result.message);
                            }
                        }
                    }
                }
                loadingDialog.dismiss();
            }
        }
    };

    /**
     * Called once a second: starting from 60, the first call leaves 59, shows it with the button
     * disabled and reposts itself. The call that reaches 0 re-enables the button with the re-get
     * text, as does any call made when the count is already 0.
     */
    public void tickCountdown() {
        if (countdownSeconds > 0) {
            countdownSeconds--;
            if (countdownSeconds > 0) {
                sendCodeButton.setEnabled(false);
                sendCodeButton.setText(com.blankj.utilcode.util.ActivityUtils.getTopActivity().getString(R.string.remaind_time, String.valueOf(countdownSeconds)));
                // Pending ticks are cleared in onDetach, which stops the chain if the fragment
                // leaves first.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tickCountdown();
                    }
                },1000L);
            } else {
                sendCodeButton.setEnabled(true);
                sendCodeButton.setText(activity.getResources().getString(R.string.reget_code_title));
            }
        } else {
            sendCodeButton.setEnabled(true);
            sendCodeButton.setText(activity.getResources().getString(R.string.reget_code_title));
        }
    }

    private void onTitleRightClick(View v) {
        navigateAfterLogin();
    }

    private void onForgetPasswordClick(View v) {
        goToForgetPassword();
    }

    /**
     * Same outcome as the handler's success branch plus a success toast; meta is not read. Reached
     * through handleLoginSuccess.
     */
    private void onRegisterSuccess(RegisterResult.Meta meta) {
        EventBus.getDefault().post(new Event.PlayPaperGotoMyMaterial(true));
        ToastUtils.showShort(R.string.login_successful);
        navigateAfterLogin();
    }

    /**
     * The extra defaults to false here and is forwarded, so the register screen gets the same
     * origin flag; the launcher turns a result of 101 into navigateAfterLogin.
     */
    public void goToForgetPassword() {
        boolean fromUserCenter = getActivity().getIntent().getBooleanExtra("FROM_USERCENTER", false);
        Intent toRegisterIntent = new Intent(getContext(),RegisterActivity.class);
        toRegisterIntent.putExtra("model", RegisterFragment2.RegisterModel.FORGET_PASSWORD);
        toRegisterIntent.putExtra("FROM_USERCENTER", fromUserCenter);
        registerLauncher.launch(toRegisterIntent);
    }

    /**
     * A missing FROM_USERCENTER counts as true here, so such callers just finish the activity. Any
     * exception, such as a null activity after detaching, is caught and ignored, and the rest of
     * the step is left undone.
     */
    public void navigateAfterLogin(){
        try{
            boolean isFromULogo = getActivity().getIntent().getBooleanExtra("FROM_USERCENTER",true);
            if (false == isFromULogo){
                Intent intent = new Intent();
                intent.setClass(getContext(),MainActivity.class);
                startActivity(intent);
                getActivity().finish();
            }else{
                // finish only schedules the close, so the events below are still posted.
                // UserLoginRefreshMileageEvent is always sent; nickname, avatar, phone and mileage
                // are sent only when the database reports a logged-in user.
                getActivity().finish();
                EventBus.getDefault().post(new Event.UserLoginRefreshMileageEvent());
                if(PrinterDatabase.getInstance(null).isLoggedIn()){
                    String nickName = PrinterDatabase.peekInstance().getUserMeta().getUser().getNickname();
                    String avatarUrl =PrinterDatabase.peekInstance().getUserMeta().getUser().getAvatar();
                    EventBus.getDefault().post(new Event.NickNameAndAvatarEvent(nickName, avatarUrl));
                    EventBus.getDefault().post(new Event.UpdatePhoneEvent(PrinterDatabase.peekInstance().getUserMeta().getPhone()));
                    String mileage = String.valueOf(PrinterDatabase.peekInstance().getUserMeta().getUser().getMileage());
                    EventBus.getDefault().post(new Event.UpdateMileageEvent(mileage));
                }
            }
	    }catch (Exception e){
	    }
    }

    /**
     * Same launch as goToForgetPassword but in phone-registration mode, with the attached activity
     * as context.
     */
    public void goToRegister() {
        Intent toRegisterIntent = new Intent();
        toRegisterIntent.setClass(activity, RegisterActivity.class);
        toRegisterIntent.putExtra("model", RegisterFragment2.RegisterModel.REGISTER_PHONE);
        toRegisterIntent.putExtra("FROM_USERCENTER",getActivity().getIntent().getBooleanExtra("FROM_USERCENTER",false));
        registerLauncher.launch(toRegisterIntent);
    }



    public void showNetworkError() {
        showMessageRes(R.string.network_exception);
    }

    public void showMessageRes(int resId) {
        ToastUtils.showShort(resId);
    }

    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    public void hideClearPasswordIcon() {
        this.clearPasswordIcon.setVisibility( View.GONE);
    }

    public void hideClearMobileIcon() {
        this.clearMobileIcon.setVisibility( View.GONE);
    }

    /**
     * The activity is kept for intents and resources; goToRegister and the final countdown text
     * depend on it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity =activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance; the send-code listener reaches it through
        // getAuthRepository.
        this.authRepository = new UserRepository();
    }

    @Override
    public View onCreateView
            (LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // No container means no view and, because this returns early, no EventBus registration.
        if (container == null) {
            return null;
        }

        // The binding and root view are cached, so views are wired only once. The EventBus
        // registration below still runs on every call and is balanced by the unregister in
        // onDestroyView.
        if(mRootView==null){
            this.binding= DataBindingUtil.inflate(inflater,R.layout.fragment_login,container,false);
            mRootView=binding.getRoot();
            initViews(mRootView);
        }
        /** 注册eventbus */
        EventBus.getDefault().register(this);

        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the registration made in each onCreateView, so events stop once the view is
        // gone.
        EventBus.getDefault().unregister(this);
    }

    public CommonTitleBar titleBar;
    @SuppressLint("NewApi")
    public final void initViews(View rootView){
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.setMessageRes(R.string.logining);
        loadingDialog.setCancelable(false);

        this.mobileInput=mRootView.findViewById(R.id.mobile);
        this.passwordInput=mRootView.findViewById(R.id.password);
        // Both watchers run the same check, so editing either field re-evaluates it. The button is
        // enabled only with a non-empty mobile and a password of at least six characters after
        // trimming; e.g. "12345 " trims to five and stays disabled.
        this.mobileInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // loginButton is looked up later in this method, but watchers only fire on later
                // edits, by which time it is set.
                String mobile = mobileInput.getText().toString();
                String password = passwordInput.getText().toString();
                if (TextUtils.isEmpty(mobile) || password.trim().length() < 6){
                    loginButton.setEnabled(false);
                }else {
                    loginButton.setEnabled(true);
                }
            }
        });
        this.passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String mobile = mobileInput.getText().toString();
                String password = passwordInput.getText().toString();
                if (TextUtils.isEmpty(mobile) || password.trim().length() < 6){
                    loginButton.setEnabled(false);
                }else {
                    loginButton.setEnabled(true);
                }
            }
        });
        if (sendCodeButton!=null){
            sendCodeButton.setEnabled(true);
            sendCodeButton.setOnClickListener(new LoginFragment$SendCodeClickListener(this));
        }
        this.loginButton=mRootView.findViewById(R.id.login_btn);
        if (loginButton!=null){
            // Starts disabled until the watchers see valid input.
            loginButton.setEnabled(false);
            loginButton.setOnClickListener(new DebouncedClickListener(v -> {
                // The password is sent untrimmed, although the enable check trims it.
                String mobile = mobileInput.getText().toString();
                String password = passwordInput.getText().toString();
                performRequest(authRepository.login(mobile, password), R.string.logining, new LoginCallback(this));
            }));
        }
        this.titleBar=mRootView.findViewById(R.id.toolbar_top);
        this.titleBar.setLineVisibility(false);
        // The back button leaves through the same navigation as a successful login; the right
        // button is wired but hidden below.
        this.titleBar.setLeftBtnOnclickListener(v -> navigateAfterLogin());
        this.titleBar.setRightBtnOnclickListener(this::onTitleRightClick);
        this.titleBar.hideRightViews();
        boolean isShowOfflineLook =getActivity().getIntent().getBooleanExtra("IS_SHOW_OFFLINE_LOOK",false);

        this.forgetPasswordView= mRootView.findViewById(R.id.forget_password);
        if (forgetPasswordView!=null){
            forgetPasswordView.setOnClickListener(new DebouncedClickListener(this::onForgetPasswordClick));
        }
        this.registerView=mRootView.findViewById(R.id.register);
        if (registerView!=null){
            registerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToRegister();
                }
            });
        }
        initAgreementText();
    }

    /**
     * Builds the consent sentence with two tappable links. Each setClickSpan applies to the text
     * appended just before it, and each link opens AboutUsWebFragment with its TARGET_URL in the
     * host's fg_container; the host must be a BaseActivity.
     */
    public final void initAgreementText() {
        TextView tvProtocol =mRootView.findViewById(R.id.tv_protocol);
        SpanUtils spanUtils = new SpanUtils();
        spanUtils
                .append(getString(R.string.use_is_consent)).appendSpace(10)
                .append(getString(R.string.use_agreements))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Fragment fragment = new AboutUsWebFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("TARGET_URL", "http://docs.example/about/aggrementOversea");
                        fragment.setArguments(bundle);
                        ((BaseActivity) getActivity()).changCurrentUI(fragment, bundle, R.id.fg_container);
                    }
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Keeps the default link setup but forces the blue colour and drops the
                        // underline.
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#3484FC"));
                        ds.setUnderlineText(false);
                    }
                }).appendSpace(10)
                .append(getString(R.string.and))
                .appendSpace(10)

                .append(getString(R.string.privacy_agreements))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Fragment fragment = new AboutUsWebFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("TARGET_URL", "http://docs.example/about/privacyOversea");
                        fragment.setArguments(bundle);
                        ((BaseActivity) getActivity()).changCurrentUI(fragment, bundle, R.id.fg_container);
                    }
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#3484FC"));
                        ds.setUnderlineText(false);
                    }
                })
        ;
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocol.setText(spanUtils.create());
    }

    /**
     * White status bar with dark icons, with content kept out from under the system bars.
     */
    @Override
    public void initImmersionBar() {
        //默认初始化沉浸式
        ImmersionBar.with(this).statusBarColor(com.just.agentweb.R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    /**
     * Delivered on the main thread, and only while registered, between onCreateView and
     * onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dismissProgressDialog(Event.DismissProgressEvent event) {
        loadingDialog.dismiss();
    }

    /**
     * Registered in a field initializer because registerForActivityResult must be called during
     * initialization, before the fragment starts. Only result code 101 from the register or
     * forgotten-password flow is treated as a login; other results are ignored.
     */
    public ActivityResultLauncher<Intent> registerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult o) {
                    if (o.getResultCode()== 101){
                        navigateAfterLogin();
                    }
                }
            });

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops pending countdown ticks and unhandled messages so none run after the fragment has
        // left its activity.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Static entry points for other classes: handleLoginSuccess runs onRegisterSuccess, and
     * getAuthRepository serves the send-code listener.
     */
    public static void handleLoginSuccess(LoginFragment fragment, RegisterResult.Meta meta) {
        fragment.onRegisterSuccess(meta);
    }

    public static UserRepository getAuthRepository(LoginFragment fragment) {
        return fragment.authRepository;
    }
}
