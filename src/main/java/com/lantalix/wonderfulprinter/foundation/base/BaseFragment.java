/*
 * Generic fragment base that inflates a data-binding layout and obtains a view model of the
 * subclass-supplied class. It then connects the view model's LiveData to the inherited
 * mProgressDialog. In onActivityCreated, the view model is fetched first, then the dialog and
 * network-event observers are registered and the binding variable is set. Only after all that do
 * the subclass hooks onInit and observe run. Helper methods add fragments through the host
 * BaseActivity or the child fragment manager, and look up view models owned by other fragments.
 */
package com.lantalix.wonderfulprinter.foundation.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ActivityUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.NetworkOperationEvent;

import printing.EventKeys;

public abstract class BaseFragment<ViewModelT extends BaseViewModel, DataBindingT extends ViewDataBinding> extends com.lantalix.wonderfulprinter.fragment.BaseFragment {
    public ViewModelT viewModel;
    public DataBindingT dataBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        // The binding's lifecycle owner lets LiveData expressions in the layout update on their
        // own.
        dataBinding = DataBindingUtil.inflate(inflater, layoutResourseId(), container, false);
        dataBinding.setLifecycleOwner(this);
        return dataBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before any observer, because every observer below reads viewModel. If it is
        // still null, the host activity is finished instead.
        initViewModel();
        if (viewModel == null) {
            requireActivity().finish();
            return;
        }

        // Observers use the view's lifecycle, so they stop when the view is destroyed even if the
        // fragment itself survives.
        viewModel.getDialogStrId().observe(getViewLifecycleOwner(), integer -> mProgressDialog.setMessageRes(integer));
        viewModel.getDialogStr().observe(getViewLifecycleOwner(), s -> mProgressDialog.setMessage(s));
        viewModel.getIsShowProgressDialog().observe(getViewLifecycleOwner(), aBoolean -> {
            // The view model's dismiss listener and touch-outside setting are applied before each
            // show, so changes to them take effect on the next display.
            if (aBoolean) {
                mProgressDialog.setOnDismissListener(viewModel.getDismissListener());
                mProgressDialog.setCanceledOnTouchOutside(viewModel.getCanceledOnTouchOutside());
                showCustomProgressDialog();
            } else {
                dismissCustomProgressDialog();
            }
        });
        // binds the view model to its layout variable
        dataBinding.setVariable(116, viewModel);

        viewModel.getNetworkOperationEventMutableLiveData().observe(getViewLifecycleOwner(), event -> {
            // STARTED shows a fixed processing message and ENDED only dismisses. FAILED dismisses,
            // then reports the attached error or, when there is none, hands the event to
            // checkErrorInstanceofNetwork. Any other status is ignored.
            if (event.getStatus() == NetworkOperationEvent.Status.STARTED) {
                mProgressDialog.setMessageRes(R.string.processing);
                mProgressDialog.show();
            } else if (event.getStatus() == NetworkOperationEvent.Status.ENDED) {
                mProgressDialog.dismiss();
            } else if (event.getStatus() == NetworkOperationEvent.Status.FAILED) {
                mProgressDialog.dismiss();
                if (event.getError() != null) {
                    toastError(event.getError());
                } else {
                    checkErrorInstanceofNetwork(event);
                }
            }
        });

        // Subclass setup runs after the base observers, so its own observers are added on top of
        // them.
        onInit();
        observe();
    }

    @LayoutRes
    public abstract int layoutResourseId();

    public void observe() {

    }

    public abstract void onInit();

    public abstract Class<ViewModelT> viewModelClass();

    public void initViewModel() {
        viewModel = new ViewModelProvider(this).get(viewModelClass());
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(this).get(viewModelClass());
        }
    }

    /**
     * The bus channel is identified by key.toString() together with key.getType(), so both must
     * match on the receiving side.
     */
    public <T> void postLiveEvent(EventKeys<T> key, T value) {
        LiveEventBus.get(key.toString(), key.getType()).post(value);
    }

    public void addNewFragment(Fragment fragment, int containId) {
        ((BaseActivity) requireActivity()).addNewFragment(fragment, containId);
    }

    public void addNewFragmentInternal(Fragment fragment, int containId) {
        //Avoid same fragment stacked in each other
        Fragment existing = getChildFragmentManager().findFragmentByTag(fragment.getClass().getName());
        if (existing != null) {
            getChildFragmentManager().beginTransaction()
                    .remove(existing)
                    .commitNow();
        }

        getChildFragmentManager().beginTransaction()
                .add(containId, fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    /**
     * Searches the fragments of this fragment's manager for an exact class match, so subclasses do
     * not match. It returns the view model scoped to the first match, or null when none is found.
     * The unchecked cast fails at the call site if T does not match cls.
     */
    public <T extends BaseViewModel> T getSharedViewModel(Class<? extends BaseFragment> fragmentClass, Class<? extends BaseViewModel> cls) {
        if (fragmentClass == null || cls == null) {
            throw new RuntimeException("fragmentClass can't be null");
        }
        for (Fragment fragment : getFragmentManager().getFragments()) {
            if (fragment.getClass().equals(fragmentClass)) {
                return (T) ViewModelProviders.of(fragment).get(cls);
            }
        }
        return null;
    }

    public <T extends BaseViewModel> T getSharedViewModelFromActivity(Class<? extends FragmentActivity> activityClass, Class<? extends BaseFragment> fragmentClass, Class<? extends BaseViewModel> cls) {
        if (activityClass == null || fragmentClass == null || cls == null) {
            throw new RuntimeException("fragmentClass can't be null");
        }
        Activity activity = null;
        // The loop does not break, so when several activities share the class, the last one in the
        // list is used.
        for (Activity a : ActivityUtils.getActivityList()) {
            if (a.getClass().equals(activityClass)) {
                activity = a;
            }
        }
        if (activity == null) {
            return null;
        }
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment.getClass().equals(fragmentClass)) {
                return (T) ViewModelProviders.of(fragment).get(cls);
            }
        }
        return null;
    }
}
