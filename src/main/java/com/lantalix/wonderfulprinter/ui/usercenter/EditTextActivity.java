/*
 * Activity that edits either the user's nickname or the signature in one LinesEditView; the choice
 * comes from the ClassFrom extra put in by start. onCreate turns that choice into an update type
 * code, title, hint and character limit. The toolbar's right button checks the text and calls
 * updataUserInfo, which sends the text and type through UserRepository together with an
 * EditTextCallback. handleUpdateResult writes the new value into the cached user in
 * PrinterDatabase, posts on_user_info_updated on LiveEventBus, and returns the text to the caller
 * as the content extra with RESULT_OK.
 */
package com.lantalix.wonderfulprinter.ui.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.ActivityEditText2Binding;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;

import repository.UserRepository;

/**
 * 编辑签名和昵称界面
 */

public class EditTextActivity extends BaseActivity {
    private ActivityEditText2Binding dataBinding;
    /**
     * Read from the classFrom extra; it decides the update type, the limits and the empty-text
     * check.
     */
    private ClassFrom classFrom;

    private UserRepository repository;
    //修改用户的类型 1：昵称 ，5：签名
    private String updataType;
    /**
     * Text handed in by the caller; it fills the field only when it is non-empty.
     */
    private String content;

    public enum ClassFrom {
        NIKE_NAME, SIGNATURE
    }

    /**
     * Started for a result from the fragment, so the result goes to that fragment's
     * onActivityResult; the enum travels as a Serializable extra.
     */
    public static void start(Fragment fragment, int requestCode, ClassFrom classFrom, String content) {
        Intent intent = new Intent(fragment.getActivity(), EditTextActivity.class);
        intent.putExtra("classFrom", classFrom);
        intent.putExtra("content", content);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * The repository is created on the first submit and reused after that; the callback is given
     * this activity and the submitted text.
     */
    private void updataUserInfo(String data) {
        if (repository == null) {
            repository = new UserRepository();
        }

        performRequest(repository.updateUserField(data, updataType), new EditTextCallback(this, data));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_text2);
        classFrom = (ClassFrom) getIntent().getSerializableExtra("classFrom");
        content = getIntent().getStringExtra("content");

        if (classFrom == ClassFrom.SIGNATURE) {
            updataType = "5";
            dataBinding.toolbar.setTitleTxt(getString(R.string.editor_signature));
            dataBinding.linesEditView.setHintText(getString(R.string.please_fill_in_signature));
            // The signature allows 100 characters in a taller box; the height change is queued
            // with post instead of applied straight away.
            dataBinding.linesEditView.setMaxCount(100);
            dataBinding.linesEditView.post(() -> dataBinding.linesEditView.setContentViewHeight(114));
            // Returning true for KEYCODE_ENTER consumes both the down and up events, so no line
            // breaks can be typed into the signature; every other key passes through.
            dataBinding.linesEditView.getEditText().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    return (keyCode == KeyEvent.KEYCODE_ENTER);
                }
            });
        } else if (classFrom == ClassFrom.NIKE_NAME) {
            updataType = "1";
            dataBinding.toolbar.setTitleTxt(getString(R.string.nickname_title));
            dataBinding.linesEditView.setHintText (getString(R.string.pls_enter_new_nickname));
            // The nickname is limited to 12 characters and forced onto a single line.
            dataBinding.linesEditView.setMaxCount(12);
            dataBinding.linesEditView.getEditText().setSingleLine();
        }


        if (!TextUtils.isEmpty(content)) {
            dataBinding.linesEditView.setContentText(content);
        }

        dataBinding.toolbar.setLeftBtnOnclickListener(v-> finish());
        dataBinding.toolbar.setRightBtnOnclickListener(v -> {

                // An empty nickname is silently ignored, but an empty signature is sent, so a
                // signature can be cleared.
                if (classFrom == ClassFrom.NIKE_NAME && TextUtils.isEmpty(dataBinding.linesEditView.getContentText())) return;
                // Checks against the same limit setMaxCount applied: for a nickname, 13 characters
                // show the too-long toast and 12 are sent.
                if (dataBinding.linesEditView.getContentText().length() > dataBinding.linesEditView.getMAX_COUNT()) {
                    ToastUtils.showShort(getString(R.string.word_too_much));
                    return;
                }
                updataUserInfo(dataBinding.linesEditView.getContentText());
            });
    }

    @Override
    public void onPause() {
        super.onPause();
        LantalixUtilKt.trackPageEnd(this, this.getClass().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        LantalixUtilKt.trackPageStart(this, this.getClass().getName());
    }

    /**
     * Static, and takes the activity as a parameter. It branches on that activity's updataType to
     * update the matching field of the cached user, then broadcasts the change and returns the new
     * text to whoever started the activity.
     */
    public static void handleUpdateResult(EditTextActivity mActivity,String data,Object any) {
        ToastUtils.showShort(com.blankj.utilcode.util.StringUtils.getString(R.string.update_field_success));
        switch (mActivity.updataType) {
            case "1":
                PrinterDatabase.peekInstance().getUserMeta().getUser().setNickname(data);
                break;
            case "5":
                PrinterDatabase.peekInstance().getUserMeta().getUser().setDeclaration(data);
                break;
        }

        LiveEventBus.get("on_user_info_updated").post(true);
        Intent intent = new Intent();
        intent.putExtra("content", data);
        mActivity.setResult(Activity.RESULT_OK, intent);
        mActivity.finish();

    }
}
