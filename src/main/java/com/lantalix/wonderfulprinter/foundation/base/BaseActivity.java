/*
 * Base activity that gives subclasses shared behaviour. Setting the layout applies the immersive
 * status bar and wires an optional title bar's back button. Creation registers the activity with
 * ActivityStack and the push agent, and destruction undoes that registration. Dialog methods go
 * either through a DialogHelper built in onCreate or through a lazily created LoadingDialog. Rx
 * requests run on the io scheduler and deliver on the main thread, and each subscription is kept
 * in one CompositeDisposable that is disposed in onDestroy. HybridWebViews registered through
 * onCreateWebViewInstance are held weakly and destroyed with the activity.
 */
package com.lantalix.wonderfulprinter.foundation.base;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.ResponseError;
import com.lantalix.wonderfulprinter.foundation.utils.ActivityStack;
import com.lantalix.wonderfulprinter.foundation.utils.DialogHelper;
import com.lantalix.wonderfulprinter.foundation.utils.Logger;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.HybridWebView;
import com.lantalix.wonderfulprinter.widget.LoadingDialog;
import com.umeng.message.PushAgent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

import io.reactivex.Single;

import com.gyf.immersionbar.ImmersionBar;

import callback.ResponseCallback;
import callback.ResultCallback;

public class BaseActivity extends AppCompatActivity {
    /**
     * Collects every subscription passed to autoDispose. Once it is disposed in onDestroy,
     * anything added later is disposed at once instead of running.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    public CommonTitleBar titleBar;
    /**
     * Created in onCreate, so alert, toast and the showProgressDialog/dismissProgressDialog
     * methods throw a NullPointerException if called before then.
     */
    private DialogHelper mActivityHelper;
    /**
     * Created on the UI thread the first time a showCustomProgressDialog overload runs. It is then
     * reused for the life of the activity.
     */
    public LoadingDialog mLoadingDialog;
    /**
     * Stays null until the first web view registers. Weak references keep this list from holding
     * destroyed views in memory.
     */
    private List<WeakReference<HybridWebView>> webviewRef;


    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void initWindow() {
    }

    @Override
    public void setContentView(int layoutResID) {
        // super must run first so that findViewById can see the new layout. A layout without a
        // title_layout view simply gets no back-button wiring.
        super.setContentView(layoutResID);
        initImmersionBar();
        titleBar = findViewById(R.id.title_layout);
        if (titleBar != null) {
            titleBar.setLeftBtnOnclickListener(view -> finish());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityHelper = new DialogHelper(this);
        initWindow();
        // Paired with removeActivity in onDestroy, so the stack only holds activities that have
        // not yet been destroyed.
        ActivityStack.getInstance().addActivity(this);
        PushAgent.getInstance(this).onAppStart();
    }

    public int getStatusBarColor() {
        return Color.WHITE;
    }


    public void initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this)
                .statusBarColor(com.just.agentweb.R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .init();
    }


    public void alert(String title, String message, String positiveButton, DialogInterface.OnClickListener positiveButtonClick,
                      String negativeButton, DialogInterface.OnClickListener negativeButtonClick) {
        mActivityHelper.showConfirmDialog(title, message, positiveButton, positiveButtonClick, negativeButton, negativeButtonClick);
    }

    public void alert(String title, String message, String positiveButton, DialogInterface.OnClickListener positiveButtonClick,
                      String negativeButton, DialogInterface.OnClickListener negativeButtonClick, Boolean isCancelable) {
        mActivityHelper.showConfirmDialogWithOptions(title, message, positiveButton, positiveButtonClick, negativeButton, negativeButtonClick, isCancelable);
    }

    public void showProgressDialog(String message) {
        mActivityHelper.showMessage(message);
    }

    public void showProgressDialog(String message, boolean isCancelable, DialogInterface.OnCancelListener cancelListener) {
        mActivityHelper.showCancelableProgress(message, isCancelable, cancelListener);
    }

    public void dismissProgressDialog() {
        mActivityHelper.dismissDialog();
    }

    public void showCustomProgressDialog(int resId) {
        // Posted to the UI thread so callers on any thread can use it. Skipped when the activity
        // is finishing or destroyed, because showing a dialog then would fail.
        runOnUiThread(() -> {
            if (!isFinishing() && !isDestroyed()) {
                if (mLoadingDialog == null) {
                    mLoadingDialog = new LoadingDialog(this);
                }
                // If the dialog is already showing, the message is not changed. The first message
                // stays until the dialog is dismissed.
                if (!mLoadingDialog.isShowing()) {
                    mLoadingDialog.setMessageRes(resId);
                    mLoadingDialog.show();
                }
            }
        });
    }

    public void showCustomProgressDialog(int resId, boolean cancelable) {
        runOnUiThread(() -> {
            if (!isFinishing() && !isDestroyed()) {
                if (mLoadingDialog == null) {
                    mLoadingDialog = new LoadingDialog(this);
                }
                if (!mLoadingDialog.isShowing()) {
                    mLoadingDialog.setMessageRes(resId);
                    mLoadingDialog.setCancelableFlag(cancelable).show();
                }
            }
        });
    }

    /**
     * Unlike the resource-id overloads, this one always replaces the message and calls show, even
     * when the dialog is already visible.
     */
    public void showCustomProgressDialog(String msg, boolean flag) {
        runOnUiThread(() -> {
            if (!isFinishing() && !isDestroyed()) {
                if (mLoadingDialog == null) {
                    mLoadingDialog = new LoadingDialog(this);
                }
                mLoadingDialog.setMessage(msg);
                mLoadingDialog.setCancelableFlag(flag).show();
            }
        });
    }

    public void showCustomProgressDialog() {
        // Shows the dialog with an empty message and lets the user cancel it.
        showCustomProgressDialog("", true);
    }

    public void dismissCustomProgressDialog() {
        // Not posted to the UI thread, so it must be called from it. It only checks isFinishing,
        // not isDestroyed.
        if (mLoadingDialog != null && !isFinishing()) {
            mLoadingDialog.dismiss();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        Logger.debugTag("==>>Cur_Activity_Name", getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps the loading dialog from staying up over a paused activity. It does not come back
        // on resume.
        if (mLoadingDialog != null && mLoadingDialog.isShowing())
            dismissCustomProgressDialog();
    }

    @Override
    public void onDestroy() {
        // Disposed before super so that pending request callbacks cannot reach an activity that is
        // being torn down.
        compositeDisposable.dispose();
        super.onDestroy();
        // Dismissed here so the dialog's window does not outlive the activity.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        ActivityStack.getInstance().removeActivity(this);
        if (webviewRef != null) {
            // Entries whose web view has already been garbage-collected return null and are
            // skipped. Only live views are destroyed.
            for (int i = 0; i < webviewRef.size(); i++) {
                HybridWebView webView = webviewRef.get(i).get();
                if (webView != null) {
                    webView.destroyWebView();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Any IllegalStateException raised while handling back, including the keyboard-hide step,
        // is printed and swallowed so the press does not crash the app.
        try {
            super.onBackPressed();
            if (KeyboardUtils.isSoftInputVisible(this)) {
                KeyboardUtils.hideSoftInput(this);
            }
        } catch (IllegalStateException t) {
            t.printStackTrace();
        }
    }

    public void toast(String s, int duration) {
        // Delegates to DialogHelper.showProgress with the caller's duration.
        mActivityHelper.showProgress(s, duration);
    }

    /**
     * On a normal response, a true result passes the data to callback.callback, and a false result
     * passes the errors to both errorCallback and toastError. On a thrown error, the callback is
     * never invoked and only a toast shows. For example, an IOException shows the network-error
     * string, while an exception with message "x" shows the general error string followed by ":x".
     */
    public <T> void performRequest(Single<Response<T>> requestCall, final ResponseCallback<T> callback) {
        autoDispose(requestCall
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isResult()) {
                        callback.callback(response.getData());
                    } else {
                        callback.errorCallback(response.getErrors());
                        toastError(response.getErrors());
                    }
                }, throwable -> {
                    if (throwable instanceof IOException) {
                        ToastUtils.showShort(getString(R.string.NET_WORK_ERROR));
                    } else {
                        ToastUtils.showShort(getString(R.string.ERROR_NORMAL_ERROR) + ":" + throwable.getMessage());
                    }
                }));
    }

    public void toastError(ResponseError error) {
        PrintUtils.handleResponseError(error);
    }


    /**
     * Unlike the ResponseCallback overload, the callback always hears the outcome. It receives the
     * response fields as they are, or (false, null, null) when the request throws, followed by the
     * same toast logic.
     */
    public <T> void performRequest(Single<Response<T>> requestCall, final ResultCallback<T> callback) {
        autoDispose(requestCall
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    callback.onResult(response.isResult(), response.getData(), response.getErrors());
                }, throwable -> {
                    callback.onResult(false, null, null);
                    if (throwable instanceof IOException) {
                        ToastUtils.showShort(getString(R.string.NET_WORK_ERROR));
                    } else {
                        ToastUtils.showShort(getString(R.string.ERROR_NORMAL_ERROR) + ":" + throwable.getMessage());
                    }
                }));
    }

    /**
     * Requests must be registered here to be cancelled when the activity is destroyed.
     */
    public void autoDispose(Disposable disposable) {
        compositeDisposable.add(disposable);
    }


    /**
     * Hides the fragment currently in the container rather than removing it, so popping the back
     * stack shows it again. The class name is used as both the tag and the back-stack entry name.
     */
    public void addNewFragment(Fragment fragment, int containId) {
        Fragment topFragment = getSupportFragmentManager().findFragmentById(containId);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (topFragment != null) {
            ft.hide(topFragment);
        }
        ft.add(containId, fragment, fragment.getClass().getName());
        ft.addToBackStack(fragment.getClass().getName());
        // Unlike commit, this does not throw after the state has been saved, but the change may be
        // lost if the activity is later restored.
        ft.commitAllowingStateLoss();
    }

    /**
     * Adds on top without hiding the current fragment or adding a back-stack entry. commit throws
     * an IllegalStateException if it is called after the state has been saved.
     */
    public void addSingleFragment(Fragment fragment, Bundle bundle, int containId) {
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(containId, fragment);
        ft.commit();
    }

    @Deprecated
    public void changCurrentUI(Fragment fragment, Bundle bundle, int containId) {
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        Fragment topFragment = getSupportFragmentManager().findFragmentById(containId);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (topFragment != null) {
            ft.hide(topFragment);
        }
        ft.add(containId, fragment);
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
    }

    /**
     * Called by each HybridWebView as it is created so that onDestroy can destroy it. The list is
     * created on the first call.
     */
    public void onCreateWebViewInstance(HybridWebView hybridWebView) {
        if (webviewRef == null) {
            webviewRef = new LinkedList<>();
        }
        webviewRef.add(new WeakReference<>(hybridWebView));
    }
}
