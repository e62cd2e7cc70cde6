/*
 * Shows a centered rename dialog for one manuscript, with a text field prefilled from the
 * arguments and a length counter that turns red past 20 characters. Confirming validates the input
 * and sends the new name through ScanManuscriptRepository on an IO thread. On result code 200 it
 * posts a ModifyManuscriptsNameEvent on EventBus and dismisses. The binding and root view survive
 * view recreation, so arguments are read and the watcher is attached only once.
 */
package com.lantalix.wonderfulprinter.ui.scanningmanuscripts;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.DialogChangeManuscriptNameBinding;
import com.lantalix.wonderfulprinter.entity.ManuscriptEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;

import io.reactivex.disposables.Disposable;

import io.reactivex.SingleObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

import repository.ScanManuscriptRepository;

public class ChangeMuansciptsDialogFragment extends DialogFragment implements TextWatcher {
    private DialogChangeManuscriptNameBinding mBinding;

    private View view;
    private String paperId;
    private int position;

    /**
     * Does nothing when there is no dialog or it is not showing, so back, cancel and the success
     * path can all call it.
     */
    private void dialogDismiss() {
        if (getDialog() != null && getDialog().isShowing()) {
            getDialog().dismiss();
        }
    }

    private void initView() {
        // The watcher is attached before the setText call below, so the prefilled name updates the
        // length counter at once.
        mBinding.editText.addTextChangedListener(this);
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            mBinding.editText.setText(arguments.getString("name", ""));
            // A missing paperId stays null, and sure() then rejects it with a toast instead of
            // sending a request.
            paperId = arguments.getString("paperId", null);
            position = arguments.getInt("position");
            mBinding.editText.setSelection(mBinding.editText.getText().toString().length());
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Shows the current length rather than a remainder, because the resource is filled with
        // editable.length(): a 12-character name shows 12.
        this.mBinding.wrongLengthTips.setText(getString(R.string.modify_name_remainin_count,String.valueOf(editable.length())));
        // Twenty characters is the same limit that sure() enforces, so 21 or more turns the
        // counter red.
        if(editable.length() > 20){
            this.mBinding.wrongLengthTips.setTextColor(ColorUtils.getColor(R.color.color_ff0606));
        } else {
            this.mBinding.wrongLengthTips.setTextColor(ColorUtils.getColor(R.color.text_color_a9a9a9));
        }
    }

    public class ViewClick {
        /**
         * Checks run in order: empty name, then missing paper id, then length over 20, which
         * reveals maxTips instead of a toast. Only input that passes all three is sent.
         */
        public void sure() {
            if (TextUtils.isEmpty(mBinding.editText.getText())) {
                ToastUtils.showShort(R.string.manuscript_name_not_isempty);
            } else if (TextUtils.isEmpty(paperId)) {
                ToastUtils.showShort(R.string.manuscript_id_isempty);
            } else if (mBinding.editText.getText().toString().length() > 20) {
                mBinding.maxTips.setVisibility(View.VISIBLE);
            } else {
                new ScanManuscriptRepository()
                        .modifyManuscriptName(mBinding.editText.getText().toString(), paperId)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SingleObserver<Response<ManuscriptEntity>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onSuccess(Response<ManuscriptEntity> response) {
                                // A delivered response can still carry a failure code; anything
                                // other than 200 goes to PrintUtils.handleResponseError and leaves
                                // the dialog open.
                                if (response.getErrors().getCode() == 200) {
                                    ToastUtils.showShort(R.string.success_modified);
                                    // The position from the arguments travels with the returned
                                    // entity, so a subscriber can tell which item was renamed.
                                    EventBus.getDefault().post(new Event.ModifyManuscriptsNameEvent(position, response.getData()));
                                    dialogDismiss();
                                } else {
                                    PrintUtils.handleResponseError(response.getErrors());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Request errors leave the dialog open and toast the exception
                                // message, or the exception's string form when the message is
                                // null.
                                Log.e("ChangeManuscriptName", "Rename request failed", e);
                                ToastUtils.showShort(e.getMessage() != null ? e.getMessage() : e.toString());
                            }
                        });
            }
        }

        public void back() {
            dialogDismiss();
        }

        public void cancel() {
            dialogDismiss();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        // Later calls return the same root view, so it is first detached from its previous parent,
        // because a view can have only one parent.
        if(mBinding == null){
            mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_change_manuscript_name, container, false);
            mBinding.setViewClick(new ViewClick());
            initView();
            view = mBinding.getRoot();
        } else {
            ViewGroup parent = (ViewGroup)view.getParent();
            if(parent != null){
                parent.removeView(view);
            }
        }
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens the soft keyboard on the text field each time the dialog resumes; onStop hides it
        // again.
        KeyboardUtils.showSoftInput(mBinding.editText);
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
        int screenWidth = ScreenUtils.getScreenWidth();
        // The width is 72 percent of the screen width, truncated: a 1080-pixel screen gives 777
        // pixels. The height wraps the content.
        getDialog().getWindow().setLayout((int) (screenWidth * 0.72f), ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public void onStop() {
        super.onStop();
        KeyboardUtils.hideSoftInput(requireActivity());
    }
}
