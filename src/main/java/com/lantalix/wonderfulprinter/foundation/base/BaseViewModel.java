/*
 * Base ViewModel that runs RxJava `Single` requests and publishes their outcome to the UI through
 * LiveData. Each `performRequest*` overload subscribes on the io scheduler and observes on the
 * main thread. It hands the payload to either a `MutableLiveData` or a callback, and reports
 * start, end, server errors or throwables as `NetworkOperationEvent`s on one shared stream. All
 * subscriptions go into one `CompositeDisposable` that `onCleared` disposes. A separate group of
 * LiveData fields and getters drives a progress dialog whose text, cancel-on-outside-touch flag
 * and one-shot dismiss listener the UI reads.
 */
package com.lantalix.wonderfulprinter.foundation.base;

import android.content.DialogInterface;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lantalix.wonderfulprinter.entity.ExtraResponse;
import com.lantalix.wonderfulprinter.entity.NetworkOperationEvent;
import com.lantalix.wonderfulprinter.entity.Response;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import io.reactivex.Single;

import callback.ExtraResultCallback;
import callback.ResponseCallback;

public class BaseViewModel extends ViewModel {
    /**
     * Dialog state the UI observes. A string resource id and a literal string are kept in separate
     * LiveData, so each `showProgressDialog` overload updates only one of them and the other keeps
     * its last value.
     */
    private MutableLiveData<Boolean> isShowProgressDialog = new MutableLiveData<>();
    private MutableLiveData<Integer> dialogStrId = new MutableLiveData<>();
    private MutableLiveData<String> dialogStr = new MutableLiveData<>();
    /**
     * Plain field rather than LiveData, so the UI reads it through the getter when it reacts to
     * `isShowProgressDialog`.
     */
    private boolean canceledOnTouchOutside = true;
    private DialogInterface.OnDismissListener dismissListener = null;

    public interface DismissCallback {
        void onDismiss();
    }

    /**
     * One event stream shared by every request method. It carries STARTED, ENDED, a server error
     * list, or a throwable, the last optionally with a retry action.
     */
    public MutableLiveData<NetworkOperationEvent> networkOperationEventLiveData = new MutableLiveData<>();

    /**
     * Every request subscription is added here, so clearing the ViewModel cancels requests still
     * in flight.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();


    public <T> void performRequest(Single<Response<T>> singleObservable, MutableLiveData<T> liveData) {
        // STARTED is posted before subscribing, so the observer sees it ahead of any outcome
        // event.
        networkOperationEventLiveData.postValue(new NetworkOperationEvent(NetworkOperationEvent.Status.STARTED));
        autoDispose(singleObservable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // When `isResult()` is false, the error list goes on the event stream and
                    // nothing is posted to `liveData`.
                    if (response.isResult()) {
                        liveData.postValue(response.getData());
                        networkOperationEventLiveData.postValue(new NetworkOperationEvent(NetworkOperationEvent.Status.ENDED));
                    } else {
                        networkOperationEventLiveData.postValue(new NetworkOperationEvent(response.getErrors()));
                    }
                }, throwable -> {
                    // `setValue` is legal here because `observeOn(mainThread)` delivers the error
                    // on the main thread. It updates the event at once instead of queuing it as
                    // `postValue` does.
                    networkOperationEventLiveData.setValue(new NetworkOperationEvent(throwable));
                }));
    }

    public <T> void performRequest(Single<Response<T>> singleObservable, ResponseCallback<T> requestCallback) {
        networkOperationEventLiveData.postValue(new NetworkOperationEvent(NetworkOperationEvent.Status.STARTED));
        autoDispose(singleObservable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isResult()) {
                        // The callback runs before ENDED is posted, so the caller handles the data
                        // first.
                        requestCallback.callback(response.getData());
                        networkOperationEventLiveData.postValue(new NetworkOperationEvent(NetworkOperationEvent.Status.ENDED));
                    } else {
                        networkOperationEventLiveData.postValue(new NetworkOperationEvent(response.getErrors()));
                    }
                }, throwable -> {
                    // Only `IOException` failures also trigger `netErrorCallback`; every throwable
                    // still goes to the event stream.
                    if (throwable instanceof IOException) {
                        requestCallback.netErrorCallback();
                    }

                    networkOperationEventLiveData.setValue(new NetworkOperationEvent(throwable));
                }));
    }

    /**
     * No STARTED event is posted, and a successful response posts no ENDED event; only the
     * callback hears of success.
     */
    public <T> void performRequestWithoutDialog(Single<Response<T>> singleObservable, ResponseCallback<T> requestCallback) {
        autoDispose(singleObservable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isResult()) {
                        requestCallback.callback(response.getData());
                    } else {
                        // A failed result reaches both the callback's `errorCallback` and the
                        // event stream.
                        requestCallback.errorCallback(response.getErrors());
                        networkOperationEventLiveData.postValue(new NetworkOperationEvent(response.getErrors()));
                    }
                }, throwable -> {
                    if (throwable instanceof IOException) {
                        requestCallback.netErrorCallback();
                    }
                    networkOperationEventLiveData.setValue(new NetworkOperationEvent(throwable));
                }));
    }

    /**
     * Same flow for `ExtraResponse`, whose extra value reaches the callback on both success and
     * failure. A throwable is reported only on the event stream, with no callback.
     */
    public <T, E> void performRequestWithoutDialog(Single<ExtraResponse<T, E>> singleObservable, ExtraResultCallback<T, E> requestCallback) {
        autoDispose(singleObservable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isResult()) {
                        requestCallback.callback(response.getData(), response.getExtra());
                        networkOperationEventLiveData.postValue(new NetworkOperationEvent(NetworkOperationEvent.Status.ENDED));
                    } else {
                        requestCallback.errorCallback(response.getErrors(), response.getExtra());
                        networkOperationEventLiveData.postValue(new NetworkOperationEvent(response.getErrors()));
                    }
                }, throwable -> {
                    networkOperationEventLiveData.setValue(new NetworkOperationEvent(throwable));
                }));
    }


    /**
     * On error, the posted event carries an action that repeats the request.
     */
    public <T> void performRequestWithoutDialogShowNoNet(Single<Response<T>> singleObservable, MutableLiveData<T> liveData) {
        autoDispose(singleObservable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isResult()) {
                        liveData.postValue(response.getData());
                    } else {
                        networkOperationEventLiveData.postValue(new NetworkOperationEvent(response.getErrors()));
                    }
                }, throwable -> {
                    // The retry action calls this method again with the same `Single`, which
                    // resubscribes it. Each retry adds one more disposable to the composite.
                    networkOperationEventLiveData.setValue(new NetworkOperationEvent(throwable, () -> {
                        performRequestWithoutDialogShowNoNet(singleObservable, liveData);
                    }));
                }));
    }

    public <T> void performRequestWithoutDialogShowNoNet(Single<Response<T>> singleObservable, ResponseCallback<T> requestCallback) {
        autoDispose(singleObservable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Unlike the `LiveData` variant above, a success here also posts ENDED.
                    if (response.isResult()) {
                        requestCallback.callback(response.getData());
                        networkOperationEventLiveData.postValue(new NetworkOperationEvent(NetworkOperationEvent.Status.ENDED));
                    } else {
                        requestCallback.errorCallback(response.getErrors());
                        networkOperationEventLiveData.postValue(new NetworkOperationEvent(response.getErrors()));
                    }
                }, throwable -> {
                    if (throwable instanceof IOException) {
                        requestCallback.netErrorCallback();
                    }
                    networkOperationEventLiveData.setValue(new NetworkOperationEvent(throwable, () -> {
                        performRequestWithoutDialogShowNoNet(singleObservable, requestCallback);
                    }));
                }));
    }

    /**
     * No STARTED event, but a successful result posts the data and then ENDED.
     */
    public <T> void performRequestWithoutDialog(Single<Response<T>> singleObservable, MutableLiveData<T> liveData) {
        autoDispose(singleObservable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isResult()) {
                        liveData.postValue(response.getData());
                        networkOperationEventLiveData.postValue(new NetworkOperationEvent(NetworkOperationEvent.Status.ENDED));
                    } else {
                        networkOperationEventLiveData.postValue(new NetworkOperationEvent(response.getErrors()));
                    }
                }, throwable -> {
                    networkOperationEventLiveData.setValue(new NetworkOperationEvent(throwable));
                }));
    }


    public void showProgressDialog(int strId) {
        // The one-argument overloads reset the flag to true, so a false set by an earlier call
        // does not carry over. It is set before posting the show event, so the observer reads the
        // new value.
        canceledOnTouchOutside = true;
        dialogStrId.postValue(strId);
        isShowProgressDialog.postValue(true);

    }

    public void showProgressDialog(int strId, boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        dialogStrId.postValue(strId);
        isShowProgressDialog.postValue(true);
    }

    public void showProgressDialog(String str, boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        dialogStr.postValue(str);
        isShowProgressDialog.postValue(true);
    }

    public void showProgressDialog(String str) {
        canceledOnTouchOutside = true;
        dialogStr.postValue(str);
        isShowProgressDialog.postValue(true);
    }

    /**
     * Only hides the dialog; the text LiveData keep their last values.
     */
    public void dismissProgressDialog() {
        isShowProgressDialog.postValue(false);
    }

    /**
     * Adding to a composite that `onCleared` has already disposed disposes the new subscription at
     * once.
     */
    public void autoDispose(Disposable d) {
        compositeDisposable.add(d);
    }

    @Override
    public void onCleared() {
        // Disposing first stops pending subscribers from posting into LiveData after the ViewModel
        // is cleared.
        compositeDisposable.dispose();
        super.onCleared();

    }

    public boolean getCanceledOnTouchOutside() {
        return canceledOnTouchOutside;
    }

    public MutableLiveData<String> getDialogStr() {
        return dialogStr;
    }

    public MutableLiveData<Integer> getDialogStrId() {
        return dialogStrId;
    }


    public DialogInterface.OnDismissListener getDismissListener() {
        return dismissListener;
    }

    public MutableLiveData<Boolean> getIsShowProgressDialog() {
        return isShowProgressDialog;
    }

    /**
     * Exposes the event stream as read-only `LiveData`, though the field itself is also public.
     */
    public LiveData<NetworkOperationEvent> getNetworkOperationEventMutableLiveData() {
        return networkOperationEventLiveData;
    }

    /**
     * Wraps the callback in a listener that removes itself after the first dismissal, so it fires
     * once. A null callback is allowed and only clears the listener.
     */
    public void setDismissListener(DismissCallback callback) {
        this.dismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (callback != null) {
                    callback.onDismiss();
                }
                dismissListener = null;
            }
        };
    }
}
