/*
 * Shows a layout chosen by the caller as a dialog, with the window's width, height and gravity
 * taken from the fragment arguments. The static factories put the layout id and optional size and
 * gravity into the arguments Bundle. onCreateView inflates the layout once, lets initView wire the
 * cancel views, attaches the listeners queued by addClickListener (each wrapped in
 * DebouncedClickListener), and then calls the ViewCreateListener. onStart then sizes and places
 * the window. Listeners queued after the first onCreateView are never attached.
 */
package com.lantalix.wonderfulprinter.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.FloatRange;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;

public class CommonDialogFragment extends DialogFragment {

    /**
     * Key the factories use to store the layout id; onCreateView reads it back with -1 as the
     * fallback.
     */
    private static String LAYOUT_RES_ID = "LAYOUT_RES_ID";
    /**
     * Kept across onCreateView calls so the layout is inflated only once per instance; a reused
     * view is first detached from its old parent.
     */
    private View mView;
    private ViewCreateListener mViewCreateListener;
    /**
     * Click listeners keyed by view id, applied to the views they match when the layout is first
     * inflated.
     */
    private SparseArray<View.OnClickListener> mClickListenerSparseArray = new SparseArray<>();

    private DismissListener onDismissListener;

    /**
     * Builds through the three-int factory and then adds the gravity to the same arguments;
     * onStart falls back to Gravity.CENTER when the gravity is absent.
     */
    public static CommonDialogFragment newInstance(@LayoutRes int resource, int width, int height, int gravity) {
        CommonDialogFragment dialogFragment = newInstance(resource, width, height);
        dialogFragment.getArguments().putInt("DialogGravity", gravity);
        return dialogFragment;
    }


    public void setOnDismissListener(DismissListener listener) {
        this.onDismissListener = listener;
    }

    /**
     * Observes the LiveEventBus channel named tag, with this fragment as the lifecycle owner; the
     * sticky variant also delivers a value posted before this call.
     */
    public void setObserver(String tag, Class typeClass, Observer observer) {
        LiveEventBus.get(tag, typeClass).observeSticky(this, observer);
    }

    public void setOnViewCreateListener(ViewCreateListener viewCreateListener) {
        this.mViewCreateListener = viewCreateListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Ignores the call while the fragment is already visible or being removed, so a repeated
        // show does not add it twice.
        if (!isRemoving() && !isVisible()) {
            super.show(manager, tag);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The default width is 65.4% of the screen width: a 1080 px wide screen gives (int) 706.32
        // = 706.
        int defaultWidth = (int) (ScreenUtils.getScreenWidth() * 0.654f);
        int scysx = defaultWidth;
        int scysy = ViewGroup.LayoutParams.WRAP_CONTENT;
        int gravity = Gravity.CENTER;

        // newNormalInstance stores no size or gravity, so its dialogs keep these defaults.
        if (getArguments() != null) {
            gravity = getArguments().getInt("DialogGravity", Gravity.CENTER);
            scysx = getArguments().getInt("DialogWidth", scysx);
            scysy = getArguments().getInt("DialogHeight", scysy);
        }

        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // A stored 0 falls back to the default width or WRAP_CONTENT, so a heightPercent of 0
        // becomes height 0 and then WRAP_CONTENT.
        getDialog().getWindow().setLayout(scysx == 0 ? defaultWidth : scysx, scysy == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : scysy);
        getDialog().getWindow().setGravity(gravity);

    }

    public static CommonDialogFragment newInstance(@LayoutRes int resource, @FloatRange(from = 0.0, to = 1.0) float widthPercent, @FloatRange(from = 0.0, to = 1.0) float heightPercent) {
        return newInstance(resource, widthPercent, heightPercent, Gravity.CENTER);
    }

    public static CommonDialogFragment newInstance(@LayoutRes int resource, @FloatRange(from = 0.0, to = 1.0) float widthPercent, @FloatRange(from = 0.0, to = 1.0) float heightPercent, int gravity) {
        // Fractions become pixels by truncation: 0.8 on a 1080 px wide screen gives 864.
        return newInstance(resource, (int) (widthPercent * ScreenUtils.getScreenWidth()), (int) (heightPercent * ScreenUtils.getScreenHeight()), gravity);
    }

    public static CommonDialogFragment newInstance(@LayoutRes int resource, int width, int height) {
        CommonDialogFragment dialogFragment = new CommonDialogFragment();
        Bundle args = new Bundle();

        args.putInt("DialogWidth", width);
        args.putInt("DialogHeight", height);
        args.putInt(LAYOUT_RES_ID, resource);
        dialogFragment.setArguments(args);

        return dialogFragment;
    }


    public static CommonDialogFragment newNormalInstance(@LayoutRes int resource) {
        CommonDialogFragment dialogFragment = new CommonDialogFragment();
        Bundle args = new Bundle();
        args.putInt(LAYOUT_RES_ID, resource);
        dialogFragment.setArguments(args);

        return dialogFragment;
    }

    public void dismissDialog() {

        // Dismisses only while the dialog is showing and its activity is not finishing; otherwise
        // nothing happens. The keyboard is hidden first.
        if (getDialog() != null && getDialog().isShowing() && getActivity() != null && !getActivity().isFinishing()) {

            KeyboardUtils.hideSoftInput(getActivity());

            getDialog().dismiss();
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requested before the layout is inflated, because a window feature has to be set before
        // the dialog's content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));

        if (mView == null) {

            int layoutResId = getArguments().getInt(LAYOUT_RES_ID, -1);
            mView = inflater.inflate(layoutResId, container);

            initView(mView);

            // Runs after initView, so a listener queued for tv_cancel or cancel replaces the
            // dismiss handler that initView set.
            for (int i = 0; i < mClickListenerSparseArray.size(); i++) {

                View findView = mView.findViewById(mClickListenerSparseArray.keyAt(i));

                if (findView != null) {
                    findView.setOnClickListener(new DebouncedClickListener(mClickListenerSparseArray.valueAt(i)));
                }
            }

            if (mViewCreateListener != null) {
                mViewCreateListener.onViewCreated(mView);

            }
        } else if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }

        return mView;
    }

    public interface ViewCreateListener {

        void onViewCreated(View mView);
    }

    public CommonDialogFragment addClickListener(@IdRes int id, View.OnClickListener onClickListener) {
        mClickListenerSparseArray.put(id, onClickListener);
        return this;
    }

    /**
     * Returns null before the view exists. The cast to T is unchecked, so asking for the wrong
     * type fails at the caller with ClassCastException.
     */
    public <T extends View> T getView(@IdRes int id) {
        if (mView == null) {
            return null;
        }

        return mView.findViewById(id);
    }

    /**
     * Binds whichever of tv_cancel and cancel the layout contains to dismissDialog. It is public,
     * so callers or subclasses may run or replace it.
     */
    public void initView(View mView) {

        View cancel = mView.findViewById(R.id.tv_cancel);
        if (cancel != null) {
            cancel.setOnClickListener(v -> dismissDialog());
        }

        View cancel1 = mView.findViewById(R.id.cancel);
        if (cancel1 != null) {
            cancel1.setOnClickListener(v -> dismissDialog());
        }

    }

    /**
     * Runs in this order: the host activity's own OnDismissListener, then the keyboard check, then
     * the DismissListener set here.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        FragmentActivity mActivity = getActivity();
        if (mActivity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) mActivity).onDismiss(dialog);
        }

        if (mActivity != null) {
            // toggleSoftInput flips the keyboard state, so it is called only while the keyboard is
            // shown, which closes it.
            if (KeyboardUtils.isSoftInputVisible(mActivity)) {
                KeyboardUtils.toggleSoftInput();
            }
        }

        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public interface DismissListener {

        void onDismiss();
    }

}
