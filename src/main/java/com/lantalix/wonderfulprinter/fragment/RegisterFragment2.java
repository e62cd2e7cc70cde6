/*
 * Drives one screen that, depending on a mode passed in the hosting activity's intent, binds a
 * third-party account, changes the account address, registers, or resets a password using a
 * verification code. onInit reads the mode, shows the matching fields and picks the code type.
 * Text watchers then enable the get-code control and the submit button only while the inputs pass
 * length checks. Clicks go to requestVerificationCode, which starts a countdown on success, or to
 * submit, which checks the code length and calls one mode-specific request. Result handlers then
 * toast errors, push a guide fragment or finish the activity.
 */
package com.lantalix.wonderfulprinter.fragment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.FragmentRegister2Binding;
import com.lantalix.wonderfulprinter.entity.ResponseError;
import com.lantalix.wonderfulprinter.entity.VerificationCodeType;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.repository.legacy.db.GetCodeResult;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.repository.legacy.db.RegisterResult;

import repository.UserRepository;

import io.reactivex.disposables.Disposable;

import java.security.SecureRandom;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observer;
import io.reactivex.Observable;

import com.gyf.immersionbar.ImmersionBar;

import app.rxandroid.MainThreadSchedulers;

import org.greenrobot.eventbus.EventBus;

import callbacks.RegisterCallback;
import callbacks.UpdatePhoneCallback;

/**
 * The binding's click handler is wired to this class's onClick through a debounced wrapper in
 * onInit.
 */
public class RegisterFragment2 extends com.lantalix.wonderfulprinter.foundation.base.BaseFragment<RegisterViewModel, FragmentRegister2Binding> implements View.OnClickListener {

    /**
     * Screen modes read from the intent extra "model". Each one decides which fields onInit shows,
     * which length checks the two update methods apply and which request submit sends.
     */
    public enum RegisterModel {
        BIND_PHONE,
        UPDATE_PHONE,
        REGISTER_PHONE,
        FORGET_PASSWORD,
        RESET_PASSWORD,
    }
    /**
     * Set once in onInit from the intent. Every switch in this class branches on it, so the
     * watchers must not fire before it is set.
     */
    public RegisterModel model;
    public UserRepository presenter;
    /**
     * Chosen in onInit for each mode and sent with every code request. FORGET_PASSWORD and
     * RESET_PASSWORD share one type, and BIND_PHONE matches no case, so for it the field keeps its
     * default.
     */
    public VerificationCodeType codeType;
    /**
     * True from the countdown's subscription until it completes. updateGetCodeState ANDs in its
     * negation, so typing cannot re-enable the get-code control mid-countdown.
     */
    private boolean countingDown;

    @Override
    public int layoutResourseId() {
        return R.layout.fragment_register_2;
    }

    @Override
    public Class<RegisterViewModel> viewModelClass() {
        return RegisterViewModel.class;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(com.just.agentweb.R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).keyboardEnable(false).init();
    }

    @Override
    public void onInit() {
        // Created before anything can send a request; every request method in this class goes
        // through it.
        presenter = new UserRepository();

        // Wrapping this class in DebouncedClickListener is how onClick receives the clicks the
        // layout binds to the click handler.
        dataBinding.setClickHandler(new DebouncedClickListener(this));

        dataBinding.titleBar.setLeftBtnOnclickListener(v -> getActivity().finish());
        dataBinding.titleBar.setLineVisibility(false);

        // The mode comes from the activity's intent, so every launch of this screen must put a
        // RegisterModel under "model".
        model = (RegisterModel)getActivity().getIntent().getSerializableExtra("model");
        // BIND_PHONE has no case here, so it keeps the layout's default visibility, labels and
        // hints.
        switch (model) {
            case UPDATE_PHONE:{
                // Only this mode shows passwordEdit, the field read by getNewPassword.
                dataBinding.passwordEdit.setVisibility(View.VISIBLE);
                dataBinding.passwordLine.setVisibility(View.VISIBLE);
                dataBinding.typeText.setText(getString(R.string.change_email));
                dataBinding.submitButton.setText(getString(R.string.change_email));
                dataBinding.mobileEdit.setHint(getString(R.string.input_email));
                codeType = VerificationCodeType.ChangePhone;
                break;
            }

            case REGISTER_PHONE:{
                // Registration shows newPasswordEdit, which getPassword reads, with no
                // confirmation field.
                dataBinding.newPasswordEdit.setVisibility(View.VISIBLE);
                dataBinding.newPasswordLine.setVisibility(View.VISIBLE);
                dataBinding.passwordConditionText.setVisibility(View.VISIBLE);
                dataBinding.typeText.setText(getString(R.string.register_title));
                dataBinding.submitButton.setText(getString(R.string.register));
                codeType = VerificationCodeType.Register;
                break;
            }

            case FORGET_PASSWORD: {
                // Shows both password fields; submitResetPassword later requires them to match.
                dataBinding.newPasswordEdit.setVisibility(View.VISIBLE);
                dataBinding.newPasswordLine.setVisibility(View.VISIBLE);
                dataBinding.passwordConditionText.setVisibility(View.VISIBLE);
                dataBinding.confirmPasswordEdit.setVisibility(View.VISIBLE);
                dataBinding.affirmPasswordLine.setVisibility(View.VISIBLE);
                dataBinding.typeText.setText(getString(R.string.forget_password_title));
                dataBinding.submitButton.setText(getString(R.string.forget_password_title));
                codeType = VerificationCodeType.ForgetPassword;

                dataBinding.newPasswordEdit.setHint(R.string.input_password_for_forgot_psw);
                dataBinding.codeEdit.setHint(R.string.check_code_title);
                dataBinding.mobileEdit.setHint(R.string.input_email_for_forgot_psw);
                break;
            }

            case RESET_PASSWORD: {
                // Same fields and code type as FORGET_PASSWORD, with other labels and the layout's
                // own hints.
                dataBinding.newPasswordEdit.setVisibility(View.VISIBLE);
                dataBinding.newPasswordLine.setVisibility(View.VISIBLE);
                dataBinding.passwordConditionText.setVisibility(View.VISIBLE);
                dataBinding.confirmPasswordEdit.setVisibility(View.VISIBLE);
                dataBinding.affirmPasswordLine.setVisibility(View.VISIBLE);
                dataBinding.typeText.setText(getString(R.string.change_password));
                dataBinding.submitButton.setText(getString(R.string.change_password));
                codeType = VerificationCodeType.ForgetPassword;
                break;
            }
        }

        // Attached last, once model is known, because both update methods switch on it.
        bindInputWatchers();
    }

    /**
     * Changes to the address and to passwordEdit refresh both controls, since the get-code rule
     * reads those two fields. The other three fields only affect the submit rule.
     */
    public final void bindInputWatchers() {
        dataBinding.mobileEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateGetCodeState();
                updateSubmitState();
            }
        });

        dataBinding.passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateGetCodeState();
                updateSubmitState();
            }
        });

        dataBinding.newPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        });

        dataBinding.codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        });

        dataBinding.confirmPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the get-code and submit ids are handled; any other view passed in is ignored.
        int id = v.getId();
        if (id == R.id.tv_get_code) {
            requestVerificationCode();
        } else if (id == R.id.btn_login) {
            submit();
        }
    }

    /**
     * hintText doubles as the get-code control and the countdown label. Outside a running
     * countdown it is enabled by any non-empty trimmed address, plus, for UPDATE_PHONE, a
     * passwordEdit entry of at least 6 characters.
     */
    public final void updateGetCodeState() {
        boolean enabled = getPhone().length() >= 1;
        switch (model) {
            case BIND_PHONE:
                break;
            case UPDATE_PHONE:{
                enabled = getNewPassword().length() >= 6 && enabled;
                break;
            }
            case REGISTER_PHONE:
                break;
            case FORGET_PASSWORD: {
                break;
            }
            case RESET_PASSWORD:
                break;
        }
        // A running countdown overrides the inputs.
        dataBinding.hintText.setEnabled(enabled && !countingDown);
    }

    public final void updateSubmitState() {
        boolean enabled = getPhone().length() >= 1 && getCode().length() >= 4;
        switch (model) {
            case BIND_PHONE:
                break;
            case UPDATE_PHONE:{
                enabled = getNewPassword().length() >= 6 && enabled;
                break;
            }
            case REGISTER_PHONE:
                // REGISTER_PHONE checks only newPasswordEdit. The two reset modes also check the
                // confirmation field and leave equality to submitResetPassword.
                enabled = getPassword().length() >= 6 && enabled;
                break;
            case FORGET_PASSWORD: {
                enabled = getPassword().length() >= 6 && getConfirmPassword().length() >= 6 && enabled;
                break;
            }
            case RESET_PASSWORD:
                enabled = getPassword().length() >= 6 && getConfirmPassword().length() >= 6 && enabled;
                break;
        }
        dataBinding.submitButton.setEnabled(enabled);
    }

    /**
     * Reads the value from PrinterDatabase once and passes it to the mode's request;
     * requestBindPhone reads it again itself. The exact-length check stops codes of 5 or more
     * characters, which updateSubmitState lets through.
     */
    public final void submit() {
        String wbSign = PrinterDatabase.peekInstance().getPrinterInfo();
        if (getCode().length() != 4) {
            ToastUtils.showShort(R.string.check_code_title_length_4);
            dataBinding.codeEdit.requestFocus();
            return;
        }
        switch (model) {
            case BIND_PHONE:
                requestBindPhone();
                break;
            case UPDATE_PHONE:
                updatePhone(wbSign);
                break;
            case REGISTER_PHONE:
                registerPhone(wbSign);
                break;
            case FORGET_PASSWORD:
                submitResetPassword(wbSign);
                break;
            case RESET_PASSWORD:
                submitResetPassword(wbSign);
                break;
        }
    }

    public final void registerPhone(String wbSign) {
        // Repeats the 6-character check on newPasswordEdit before registering. The response goes
        // to a RegisterCallback built on this fragment.
        if (getPassword().length() < 6) {
            ToastUtils.showShort(R.string.input_password_condiction);
            dataBinding.newPasswordEdit.requestFocus();
            return;
        }

        performRequest(presenter.register(getPhone(), getPassword(), wbSign, getCode()), new RegisterCallback(this));
    }

    /**
     * Public static entry point that forwards to the private success handler, which does not read
     * meta.
     */
    public static void gotoGuideFromMeta(RegisterFragment2 fragment, RegisterResult.Meta meta) {
        fragment.onRegisterSuccess(meta);
    }

    /**
     * Registration success only brings in the guide fragment.
     */
    private void onRegisterSuccess(RegisterResult.Meta meta) {
        showGuideFragment();
    }

    public final void updatePhone(String wbSign) {
        // Checks passwordEdit, the field shown for UPDATE_PHONE, before sending.
        // presenter.updatePhone takes the password before the address.
        if (getNewPassword().length() < 6) {
            ToastUtils.showShort(R.string.input_password_condiction);
            dataBinding.passwordEdit.requestFocus();
            return;
        }

        performRequest(presenter.updatePhone(getNewPassword(), getPhone(), wbSign, getCode()), new UpdatePhoneCallback(this));
    }

    /**
     * Public static entry point to the private handler below.
     */
    public static void finishFromMeta(RegisterFragment2 fragment, RegisterResult.Meta meta) {
        fragment.handlePhoneReplaced(meta);
    }

    /**
     * Toasts and closes the activity, then posts an UpdatePhoneEvent carrying the phone stored in
     * PrinterDatabase's user meta rather than the text typed here.
     */
    private void handlePhoneReplaced(RegisterResult.Meta meta) {
        ToastUtils.showShort(getString(R.string.replace_success));
        getActivity().finish();

        EventBus.getDefault().post(new Event.UpdatePhoneEvent(PrinterDatabase.peekInstance().getUserMeta().getPhone()));
    }

    public final void requestBindPhone() {
        // Sends the ThirdBindPhoneEvent passed under "THIRD_INFO" together with the address, a
        // generated password, the printer value and the code.
        Event.ThirdBindPhoneEvent thirdInfo = (Event.ThirdBindPhoneEvent) getActivity().getIntent().getSerializableExtra("THIRD_INFO");
        // random six-digit password for the account created by the third-party binding
        Random r = new SecureRandom();
        String randomPass = "";
        // nextInt(10) yields one digit from 0 to 9 per pass, so six passes give a string such as
        // "048213". Leading zeros stay because each digit is appended to a String.
        for(int i=0;i<6;i++){
            randomPass += r.nextInt(10);
        }
        performRequest(presenter.bindThirdAccount(thirdInfo.getThirdType(), thirdInfo.getOpenId(), thirdInfo.getNickName(), thirdInfo.getAvatar(),
                thirdInfo.getAccessToken(), getPhone(),  randomPass, PrinterDatabase.peekInstance().getPrinterInfo(), getCode()),
                (ok, meta, err) -> {
            handleBindResult(ok, meta, err);
        });
    }

    /**
     * On success shows the guide. On failure err is read: code 1009 gets its own message and any
     * other code the shared error toast.
     */
    private void handleBindResult(boolean ok, RegisterResult.Meta meta, ResponseError err) {
        if (ok) {
            showGuideFragment();
        } else {
            // ERROR_DUMPLICATE_SNS_ERROR
            if (err.getCode() == 1009) {
                ToastUtils.showShort(R.string.ERROR_DUMPLICATE_SNS_ERROR);
            } else {
                toastError(err);
            }
        }
    }

    /**
     * Hides whatever fragment sits in fg_container and adds a GuideFragment over it on the back
     * stack. A back press then pops the guide and shows the hidden fragment again.
     */
    public final void showGuideFragment() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.hide(getFragmentManager().findFragmentById(R.id.fg_container));
        transaction.add(R.id.fg_container, new GuideFragment());
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public final void requestVerificationCode() {
        // Sends the trimmed address with the mode's code type; the result goes to
        // handleGetCodeResult.
        performRequest(presenter.getVerificationCode(getPhone(), codeType), (ok, data, err) -> handleGetCodeResult(ok, data, err));
    }

    /**
     * Success starts the countdown, which disables the control itself. Both failure branches
     * relabel the control for a retry and enable it directly, without rechecking the inputs.
     */
    private void handleGetCodeResult(boolean ok, GetCodeResult.Data data, ResponseError err) {
        if (ok) {
            startCountdown();
            ToastUtils.showShort(R.string.send_code_success);
        } else if (err.getCode() == 1010) {
            // account already registered or bound
            if (model == RegisterModel.BIND_PHONE) {
                ToastUtils.showShort(R.string.phone_bind_registed_already);
            } else {
                ToastUtils.showShort(R.string.email_registed_already);
            }
            dataBinding.hintText.setText(getString(R.string.reget_code_title));
            dataBinding.hintText.setEnabled(true);
        } else {
            toastError(err);
            dataBinding.hintText.setText(getString(R.string.reget_code_title));
            dataBinding.hintText.setEnabled(true);
        }
    }

    /**
     * Serves both FORGET_PASSWORD and RESET_PASSWORD. It only compares the two trimmed password
     * fields, because the submit button's state already enforced their lengths.
     */
    public final void submitResetPassword(String wbSign) {
        if (!getPassword().equals(getConfirmPassword())) {
            ToastUtils.showShort(R.string.twice_password_accordance);
            return;
        }

        performRequest(presenter.resetPassword(getPhone(), getPassword(), wbSign, getCode()), (ok, meta, err) -> handlePasswordChangeResult(ok, meta, err));
    }

    /**
     * Success finishes through finishWithResult; failure toasts and keeps the screen open for
     * another try.
     */
    private void handlePasswordChangeResult(boolean ok, RegisterResult.Meta meta, ResponseError err) {
        if (ok) {
            ToastUtils.showShort(R.string.change_password_success);
            finishWithResult();
        } else {
            toastError(err);
        }
    }

    public final void finishWithResult() {
        // If the intent carries FROM_USERCENTER as true, first posts the nickname and avatar URL
        // held in PrinterDatabase. Then hides the keyboard, sets result code 101 with an empty
        // intent and finishes.
        if (getActivity().getIntent().getBooleanExtra("FROM_USERCENTER", false)) {
            String nickname = PrinterDatabase.peekInstance().getNickname();
            String avatarUrl = PrinterDatabase.peekInstance().getAvatarUrl();
            EventBus.getDefault().post(new Event.NickNameAndAvatarEvent(nickname, avatarUrl));
        }

        KeyboardUtils.hideSoftInput(getActivity());
        getActivity().setResult(101, new Intent());
        getActivity().finish();
    }

    // 60-second countdown on the get-code button before it can be pressed again
    public void startCountdown() {
        // interval(0, 1s) fires at once and then every second. take(59) keeps ticks 0 to 58, and
        // map turns them into 60 down to 2, so the label runs from "60s" to "2s". onComplete
        // restores the get-code text about 58 seconds after the start.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(59)
                .map(next -> 60 - next)
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .doOnSubscribe(subscription -> {
                    // Set on subscription, before the first tick, so watcher updates during the
                    // countdown leave the control disabled.
                    countingDown = true;
                    dataBinding.hintText.setEnabled(false);
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onComplete() {
                        // Clearing the flag lets the next updateGetCodeState follow the inputs
                        // again.
                        countingDown = false;
                        dataBinding.hintText.setEnabled(true);
                        dataBinding.hintText.setText(getString(R.string.get_code_title));
                    }

                    @Override
                    public void onNext(Long next) {
                        dataBinding.hintText.setText(next + "s");
                    }

                    @Override
                    public void onError(Throwable t) {
                        LogUtils.e(t.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d){
                        // The subscription is handed to the base class's autoDispose.
                        autoDispose(d);
                     }
                });
    }

    /**
     * All five getters trim, so a field holding only spaces counts as empty in every length check.
     */
    public final String getPhone() {
        return dataBinding.mobileEdit.getText().toString().trim();
    }

    /**
     * Reads passwordEdit, which onInit shows only for UPDATE_PHONE.
     */
    public final String getNewPassword() {
        return dataBinding.passwordEdit.getText().toString().trim();
    }

    /**
     * Reads newPasswordEdit, the password field of the register and reset modes.
     */
    public final String getPassword() {
        return dataBinding.newPasswordEdit.getText().toString().trim();
    }

    public final String getCode() {
        return dataBinding.codeEdit.getText().toString().trim();
    }

    public final String getConfirmPassword() {
        return dataBinding.confirmPasswordEdit.getText().toString().trim();
    }
}
