/*
 * Base class for the app's fragments, holding host-activity references, one LoadingDialog per
 * fragment and a CompositeDisposable for Rx subscriptions. The performRequest overloads run a
 * Single on the io scheduler and deliver on the main thread, dismiss the dialog if they showed
 * one, and send failures to checkErrorInstanceofNetwork or toastError. Lifecycle hooks report page
 * start and end to tracking and forward visibility changes to onVisibilityChangedToUser. The
 * hidden state is saved and restored so a recreated fragment keeps it. onCreate must run before
 * any dialog method, because it creates mProgressDialog.
 */
package com.lantalix.wonderfulprinter.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.components.ImmersionFragment;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.activity.MainActivity;
import com.lantalix.wonderfulprinter.entity.NetworkOperationEvent;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.ResponseError;
import com.lantalix.wonderfulprinter.foundation.utils.Logger;
import com.lantalix.wonderfulprinter.foundation.utils.PermissionHelper;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.foundation.utils.ToastHelper;
import com.lantalix.wonderfulprinter.widget.LoadingDialog;

import callback.ResponseCallback;
import callback.ResultCallback;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;

import io.reactivex.Single;

import com.gyf.immersionbar.ImmersionBar;

public class BaseFragment extends ImmersionFragment {
    /**
     * Null here; subclasses such as BookIconFragment cache their inflated view in it and reuse it
     * across onCreateView calls.
     */
    public View mRootView = null;
    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";
    /**
     * onAttach sets exactly one of mAct and mActivity, depending on the host's type.
     */
    public Activity mAct;
    public MainActivity mActivity;
    public LoadingDialog mProgressDialog;
    /**
     * Every subscription passed to autoDispose is disposed together in onDestroy. Under RxJava
     * rules, anything added after that is disposed at once.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Subclasses set this to false to skip the page start and end tracking in onResume and
     * onPause.
     */
    public boolean baseFragmentHandleTCAgentEvent = true;

    public void autoDispose(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    /**
     * There are three outcomes. An IOException shows the network toast, plus a retry tip only when
     * a retry runnable exists. A null throwable shows the generic exception toast. Anything else
     * shows the error string followed by ":" and the exception's message.
     */
    public void checkErrorInstanceofNetwork(NetworkOperationEvent networkOperationEvent) {
        Throwable throwable = networkOperationEvent.getException();
        Logger.errorWithThrowable("网络请求失败", throwable);
        if (throwable instanceof IOException) {
            ToastUtils.showShort(getString(R.string.NET_WORK_ERROR));
            if (networkOperationEvent.getRetryRunnable() != null) {
                PrintUtils.showNoNetTip(networkOperationEvent.getRetryRunnable());
            }
        } else if (throwable == null) {
            ToastUtils.showShort(R.string.ERROR_EXCEPTION_ERROR);
        } else {
            ToastHelper.showToast(getString(R.string.ERROR_NORMAL_ERROR) + ":" + throwable.getMessage());
        }
    }

    /**
     * The isShowing check keeps a repeat call from replacing the message of a dialog that is
     * already open; the other overloads always set the message and show.
     */
    public void showCustomProgressDialog(final int textResId) {
        getActivity().runOnUiThread(() -> {
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.setMessageRes(textResId);
                mProgressDialog.show();
            }
        });
    }

    public void showCustomProgressDialog(int messageID, boolean cancelable) {
        getActivity().runOnUiThread(() -> {
            mProgressDialog.setMessageRes(messageID);
            mProgressDialog.setCancelableFlag(cancelable).show();
        });
    }

    public void showCustomProgressDialog(String messageID, boolean cancelable) {
        getActivity().runOnUiThread(() -> {
            mProgressDialog.setMessage(messageID);
            mProgressDialog.setCancelableFlag(cancelable).show();
        });
    }

    public void showCustomProgressDialog() {
        // Shows whatever message was set last.
        getActivity().runOnUiThread(() -> mProgressDialog.show());
    }

    public void updateProgressDialogHine(String messageID) {
        getActivity().runOnUiThread(() -> {
            // Changes nothing when the dialog is hidden, so a hint update never opens it.
            if (mProgressDialog.isShowing()) {
                mProgressDialog.setMessage(messageID);
            }
        });
    }

    public void dismissCustomProgressDialog() {
        // Dismisses only when the dialog exists, is showing and has an owner activity that is not
        // finishing; in every other case nothing happens.
        if (mProgressDialog != null && mProgressDialog.isShowing() && mProgressDialog.getOwnerActivity() != null && !mProgressDialog.getOwnerActivity().isFinishing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(com.just.agentweb.R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .init();
    }

    @Override
    @Deprecated
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Logger.debugTag("FragmentName", "onAttach:" + getClass().getSimpleName());
        // Only a MainActivity host fills mActivity, which subclasses use for calls such as
        // handleBackPress.
        if (activity instanceof MainActivity) {
            mActivity = (MainActivity) activity;
        } else {
            mAct = activity;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each fragment instance gets its own dialog here, so the show and dismiss helpers depend
        // on onCreate having run.
        mProgressDialog = new LoadingDialog(getContext());
        if (savedInstanceState != null) {// 恢复时还原隐藏状态
            boolean isSupportHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);

            // Re-applies the flag from onSaveInstanceState, so a fragment that was hidden stays
            // hidden after recreation.
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (isSupportHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
    }

    @Override
    public void onDestroy() {
        // The dialog is closed first and the subscriptions disposed last, so no request callback
        // runs after destruction.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
        compositeDisposable.dispose();
    }

    @Override
    public void onPause() {
        // trackPageEnd is skipped for hidden fragments, while trackPageStart in onResume has no
        // hidden check.
        if (!isHidden() && baseFragmentHandleTCAgentEvent) {
            LantalixUtilKt.trackPageEnd(requireContext(), getClass().getSimpleName());
        }
        super.onPause();
        if (getUserVisibleHint()) {
            // The false second argument marks a lifecycle-driven change; setUserVisibleHint passes
            // true.
            onVisibilityChangedToUser(false, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (baseFragmentHandleTCAgentEvent) {
            LantalixUtilKt.trackPageStart(requireContext(), getClass().getSimpleName());
        }
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(true, false);
        }
        Logger.debugTag("==>>Cur_Fragment_Name", getClass().getSimpleName());
    }

    public <T> void performRequest(Single<Response<T>> requestCall, @StringRes int message, ResponseCallback<T> responseCallback) {
        // A separate main-thread subscription shows the dialog, so callers need not be on the UI
        // thread.
        autoDispose(Single.just(1).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(integer -> {
            mProgressDialog.setMessageRes(message);
            mProgressDialog.show();
        }));
        autoDispose(requestCall.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(response -> {
                    mProgressDialog.dismiss();
                    // With isResult false, the server's errors go to toastError and the callback
                    // is not called; transport failures reach the throwable branch instead.
                    if (response.isResult()) {
                        responseCallback.callback(response.getData());
                    } else {
                        toastError(response.getErrors());
                    }
                }
                , throwable -> {
                    dismissCustomProgressDialog();
                    checkErrorInstanceofNetwork(new NetworkOperationEvent(throwable));
                }));
    }

    public <T> void performRequest(Single<Response<T>> requestCall, @StringRes int message, ResultCallback<T> responseCallback) {
        autoDispose(Single.just(1).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(integer -> {
            mProgressDialog.setMessageRes(message);
            mProgressDialog.show();
        }));
        autoDispose(requestCall.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(response -> {
                    mProgressDialog.dismiss();
                    // This variant hands the result flag, data and errors to the caller whether or
                    // not the call succeeded; only exceptions are handled here.
                    responseCallback.onResult(response.isResult(), response.getData(), response.getErrors());
                }
                , throwable -> {
                    dismissCustomProgressDialog();
                    checkErrorInstanceofNetwork(new NetworkOperationEvent(throwable));
                }));
    }

    public <T> void performRequest(Single<Response<T>> requestCall, ResponseCallback<T> responseCallback) {
        // The overloads without a message never show or dismiss the dialog.
        autoDispose(requestCall.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(response -> {
                    if (response.isResult()) {
                        responseCallback.callback(response.getData());
                    } else {
                        toastError(response.getErrors());
                    }
                }
                , throwable -> checkErrorInstanceofNetwork(new NetworkOperationEvent(throwable))));
    }

    public <T> void performRequest(Single<Response<T>> requestCall, ResultCallback<T> responseCallback) {
        autoDispose(requestCall.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(response -> responseCallback.onResult(response.isResult(), response.getData(), response.getErrors())
                , throwable -> checkErrorInstanceofNetwork(new NetworkOperationEvent(throwable))));
    }

    public void toastError(ResponseError errorEntity) {
        PrintUtils.handleResponseError(errorEntity);
    }

    public void checkPermissions(Runnable granted, Runnable denied, int requestCode, String... permissions) {
        // Passes getView(), so it is meant to be called once the view exists.
        PermissionHelper.INSTANCE.requestPermission(getView(), granted, denied, requestCode, permissions);
    }

    /**
     * 可见性变化时调用，供子类重写
     */
    public void onVisibilityChangedToUser(boolean isVisibleToUser, boolean setUserVisibleHint) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the fragment is resumed, nothing is reported here, because onResume reports the
        // visibility itself.
        if (isResumed()) {
            onVisibilityChangedToUser(isVisibleToUser, true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 记录isSupportHidden
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
    }
}
