/*
 * Shows a dialog with one text field for a course name, pre-filled and configured from the
 * fragment arguments "name", "paperId" and "isCreateOrModify". On confirm, ViewClick.sure checks
 * that the name is non-empty and at most 8 characters long. In create mode it sends the name and
 * the numeric paperId to CurriculumRepository on an io thread and, on the main thread, posts an
 * AddOrChangeCourseEvent carrying the returned course. In modify mode it posts the event with the
 * typed name and makes no request. The TextWatcher callbacks keep the character counter and the
 * over-length tip in step with the field.
 */
package com.lantalix.wonderfulprinter.ui.curriculumtable;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.DialogChangeCourseNameBinding;
import com.lantalix.wonderfulprinter.entity.CurriculumTableDataiEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;

import io.reactivex.disposables.Disposable;

import curriculum.CurriculumRepository;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.SingleObserver;

/**
 * Registers itself on the name field in initView, so onTextChanged runs on every edit, including
 * the pre-fill from the arguments.
 */
public class ChangeCourseNameDialogFragment extends DialogFragment implements TextWatcher {

    private DialogChangeCourseNameBinding mBinding;
    private View view;
    /**
     * Comes from the "isCreateOrModify" argument and is false when there are no arguments. True
     * means a repository request plus an event with flag true; false means an event with flag
     * false and only the typed name.
     */
    private boolean isCreateOrModify;
    private CurriculumRepository repository;
    /**
     * Read only in create mode, through Integer.parseInt, which throws NumberFormatException when
     * the value is null or not a decimal integer.
     */
    private String paperId;

    /**
     * Passed to the binding through setViewClick. Cancel and back do the same thing as dismissing
     * the dialog.
     */
    public class ViewClick {
        public void cancel() {
            dialogDismiss();
        }

        public void back() {
            dialogDismiss();
        }

        public void sure() {
            // The empty check comes first, so an empty field gets a toast, not the length tip.
            if (TextUtils.isEmpty(mBinding.nameInput.getText())) {
                ToastUtils.showShort(R.string.course_name_not_isempty);
                return;
            } else if (mBinding.nameInput.getText().length() > 8) {
                if (mBinding.tipText.getVisibility() == View.INVISIBLE)
                    mBinding.tipText.setVisibility(View.VISIBLE);
                return;
            }

            if (isCreateOrModify) {
                // subscribeOn moves the repository call to the io scheduler, and observeOn
                // delivers the result on the main thread, where posting and toasting are done.
                repository.getTimetableCourse(Integer.parseInt(paperId), mBinding.nameInput.getText().toString())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<Response<CurriculumTableDataiEntity.TimetableCourseListBean>>() {
                        // The Disposable is not kept, so dismissing the dialog does not stop the
                        // request.
                        @Override
                        public void onSubscribe(Disposable d) {

                        }
                        @Override
                        public void onSuccess(Response<CurriculumTableDataiEntity.TimetableCourseListBean> timetableCourseListBeanResponse) {
                            // The add event is posted only when the response code is 200. onError
                            // posts nothing and only shows a toast. The dialog is already
                            // dismissed by then.
                            if (timetableCourseListBeanResponse.getErrors().getCode() == 200) {
                                EventBus.getDefault().post(
                                    new Event.AddOrChangeCourseEvent(true, timetableCourseListBeanResponse.getData())
                                );
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showShort(R.string.add_failed);
                        }
                    });
            } else {
                // In modify mode the only output is the event, which carries the new name string.
                EventBus.getDefault().post(
                    new Event.AddOrChangeCourseEvent(false,
                        mBinding.nameInput.getText().toString()
                    )
                );
            }

            // Runs right after the request is started, so the dialog closes before any network
            // result arrives.
            dialogDismiss();
        }
    }

    /**
     * Hides the keyboard first, then dismisses only a dialog that is showing, so a second call
     * does nothing more.
     */
    private void dialogDismiss() {
        KeyboardUtils.hideSoftInput(mBinding.nameInput);
        if (getDialog() != null && getDialog().isShowing()) {
            getDialog().dismiss();
        }
    }

    private void initView() {
        mBinding.nameInput.setHint(R.string.add_curriculum_hint);
        mBinding.nameInput.addTextChangedListener(this);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            mBinding.nameInput.setText(bundle.getString("name", ""));
            paperId = bundle.getString("paperId", null);
            isCreateOrModify = bundle.getBoolean("isCreateOrModify");
            // The title switches between the add text and the rename text, following the mode
            // flag.
            mBinding.hintText.setText(isCreateOrModify? R.string.add_curriculum: R.string.modify_curriculum_name);
            mBinding.nameInput.setSelection(mBinding.nameInput.getText().toString().length());
        }

        // Posted so that the keyboard request runs after the field is attached and can take focus.
        mBinding.nameInput.post(() -> KeyboardUtils.showSoftInput(mBinding.nameInput));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Makes the window frameless: a transparent background, no title bar, no decor padding and
        // full screen width.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().getDecorView().setPadding(0,0,0,0);
            WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            getDialog().getWindow().setAttributes(lp);
        }

        if (repository == null)
            repository = new CurriculumRepository();

        // The binding and root view are built once and reused on later onCreateView calls, so
        // initView and its argument reading run only the first time.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_change_course_name, container, false);
            mBinding.setViewClick(new ViewClick());
            initView();
            view = mBinding.getRoot();
        } else {
            // the cached root view must be detached from its old parent before reuse
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
        }

        return mBinding.getRoot();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The counter shows the current length, not the remaining count. For example, typing "abc"
        // shows 3.
        mBinding.countText.setText(getString(R.string.modify_course_name_remainin_count, String.valueOf(s.length())));
        mBinding.setTextLength(mBinding.nameInput.getText().length());
        if (mBinding.nameInput.getText().length() <= 8 && mBinding.tipText.getVisibility() == View.VISIBLE) {
            mBinding.tipText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
