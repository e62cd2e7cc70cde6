/*
 * Lets the user edit one profile text field, either the nickname or one other field, and sends the
 * new value to the server. The caller sets fieldType, currentValue, fieldIndex and valueListener
 * before the view is created, because onCreateView builds the view only once and initViews reads
 * them at that point. initViews picks the length limit from fieldType and seeds the editor. It
 * also keeps the remaining-character counter and the submit button's enabled state in step with
 * the text, and wires the submit click. A response code of 200 updates the cached user in
 * PrinterDatabase, notifies valueListener, posts a NickNameEvent and goes back, while code 1023
 * only shows a sensitive-content toast.
 */
package com.lantalix.wonderfulprinter.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.utils.StringUtils;
import com.lantalix.wonderfulprinter.foundation.utils.ToastHelper;
import com.lantalix.wonderfulprinter.repository.legacy.db.CommonResult;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.repository.legacy.db.LoginMsgResult;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.repository.legacy.http.HttpClientManager;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;

import net.zalrorix.ApiRequests;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class ChangeFieldFragment extends BaseFragment implements View.OnClickListener {
    public String fieldType = "";
    public String currentValue = "";
    /**
     * Passed back unchanged to valueListener so the caller can tell which of its fields changed.
     */
    public int fieldIndex;
    public TextView remainingCountView;
    //最大长度
    public int maxLength;
    public EditText contentEdit = null;
    public Button submitButton = null;
    public OnValueChangedListener valueListener = null;
    /**
     * 更新字段
     */
    public Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Expects a LoginMsgResult in msg.obj and ignores a null one. On success it notifies
            // valueListener with the editor text, shows the success toast and posts the back
            // navigation 200 ms later; on failure it only shows the failure toast.
            LoginMsgResult loginMsgResult = (LoginMsgResult) msg.obj;
            if (loginMsgResult != null) {
                if (loginMsgResult.success) {
                    if (valueListener != null) {
                        valueListener.onValueChanged(fieldIndex, contentEdit.getText().toString());
                    }
                    updateHandler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            mActivity.handleBackPress();
                        }
                    }, 200);
                    mActivity.showToast(R.string.update_field_success);
                } else {
                    mActivity.showToast(R.string.update_field_fail);
                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no container there is nowhere to attach the layout, so no view is created.
        if (container == null) {
            return null;
        }
        // The root view is kept between calls, so initViews, and with it the reads of fieldType
        // and currentValue, runs only on first creation.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_changefield, container, false);
            initViews(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @SuppressLint("NewApi")
    public final void initViews(View rootView) {
        remainingCountView = mRootView.findViewById(R.id.surplus_count);
        TextView title = (TextView) mRootView.findViewById(R.id.main_title);
        if (title != null) {
            // The title reads as the modify-field prefix followed by fieldType.
            title.setText(mActivity.getResources().getText(R.string.modify_field_sub_title) + fieldType);
        }

        // fieldType is compared with the localized nickname sub-title, so callers must pass
        // exactly that string to get the nickname limit of 16; every other value gets 64.
        if (fieldType.equals(getString(R.string.nickname_sub_title))) {
            maxLength = 16;
        } else {
            maxLength = 64;
        }

        remainingCountView.setText(String.valueOf(maxLength));

        CommonTitleBar commonTitleBar = mRootView.findViewById(R.id.toolbar_top);
        commonTitleBar.setLeftBtnOnclickListener(v -> mActivity.handleBackPress());

        contentEdit = (EditText) mRootView.findViewById(R.id.content_value);
        // The length filter is installed before setText, so an over-long currentValue is already
        // cut to maxLength in the editor.
        final InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
        contentEdit.setFilters(filters);
        contentEdit.setText(currentValue);
        //设置剩余字数
        if (currentValue != null) {
            // Keeps currentValue consistent with the cut text; for example, a 20-character
            // nickname becomes 16 characters and the counter shows 0.
            if (currentValue.length() > maxLength) {
                currentValue = currentValue.substring(0, maxLength);
                remainingCountView.setText("0");
            } else {
                remainingCountView.setText(String.valueOf(maxLength - currentValue.length()));
            }
        }
        contentEdit.setSelection(contentEdit.getText().toString().length());
        contentEdit.requestFocus();
        // The watcher is added after setText, so the initial text does not fire afterTextChanged
        // while submitButton is still null.
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The remaining count is the limit minus the current length, for example 64 - 10 =
                // 54; the length filter keeps it from going below 0.
                remainingCountView.setText(String.valueOf(maxLength - s.length()));

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text made only of spaces counts as empty and disables submit.
                if (contentEdit.getText().toString().trim().length() == 0) {
                    submitButton.setEnabled(false);
                } else {
                    submitButton.setEnabled(true);
                }
            }
        });

        submitButton = mRootView.findViewById(R.id.submit);
        if (submitButton != null) {
            submitButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String content = contentEdit.getText().toString();
                    KeyboardUtils.hideSoftInput(getActivity());
                    HashMap<String, String> params = new HashMap<String, String>();
                    //更新昵称
                    String url;
                    // The nickname uses type "1" in both the params and the URL path and is passed
                    // through StringUtils.encode; the other field uses type "5" and is sent as
                    // typed.
                    if (fieldType.equals(getString(R.string.nickname_sub_title))) {
                        params.put("type", "1");
                        url = ApiRequests.BASE_URL_V1 + "userIn/infomation/1";

                        content = StringUtils.encode(content);

                    } else {
                        params.put("type", "5");
                        url = ApiRequests.BASE_URL_V1 + "userIn/infomation/5";
                    }
                    params.put("name", content);
                    ApiRequests.postRequest(url, params, new HttpClientManager.ResultCallback<CommonResult<Object>>() {
                        @Override
                        public void onResponse(CommonResult<Object> result) {
                           // Only codes 200 and 1023 have a visible effect; any other code leaves
                           // the screen open with no message.
                           if (result.getErrors().getCode()==200){
                               ToastHelper.showToastRes(R.string.update_field_success);
                               if (fieldType.equals(mActivity.getString(R.string.nickname_sub_title))) {
                                   // The local cache stores the raw editor text, not the encoded
                                   // value sent to the server.
                                   PrinterDatabase.peekInstance().getUserMeta().getSns().getUser().setNickname(contentEdit.getText().toString());
                               } else {
                                   PrinterDatabase.peekInstance().getUserMeta().getSns().getUser().setDeclaration(contentEdit.getText().toString());
                               }
                               if (valueListener != null) {
                                   valueListener.onValueChanged(fieldIndex, contentEdit.getText().toString());
                               }
                               // Posted for either field type, after the cache has been updated.
                               EventBus.getDefault().post(new Event.NickNameEvent());//通知更新昵称
                               mActivity.handleBackPress();
                           }else if (result.getErrors().getCode()==1023){
                               ToastHelper.showToastRes(R.string.publish_content_contain_sensitive);
                           }
                        }
                    });
                }
            });
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called with fieldIndex and the editor text, both from the server response path and from
     * updateHandler.
     */
    public interface OnValueChangedListener {
        void onValueChanged(int index, String value);
    }
}
