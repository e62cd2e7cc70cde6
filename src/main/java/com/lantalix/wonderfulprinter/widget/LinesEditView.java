package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * A multi-line text box with a "length/maximum" counter under it. Input stops at the maximum
 * (MAX_COUNT, 200 unless set), and every change of the text tells the length callback.
 */
public class LinesEditView extends LinearLayout {

    public interface ContentLengthChangeCallback {
        void onContentLengthChanged(int length);
    }

    private int MAX_COUNT = 200;
    private final EditText editText;
    private final TextView countText;
    private ContentLengthChangeCallback contentLengthChangeCallback;

    public LinesEditView(Context context) {
        this(context, null);
    }

    public LinesEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        editText = new EditText(context);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setBackground(null);
        countText = new TextView(context);
        countText.setGravity(Gravity.END);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(countText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCount();
                if (contentLengthChangeCallback != null) {
                    contentLengthChangeCallback.onContentLengthChanged(s.length());
                }
            }
        });
        setMaxCount(MAX_COUNT);
    }

    private void updateCount() {
        countText.setText(editText.length() + "/" + MAX_COUNT);
    }

    public EditText getEditText() {
        return editText;
    }

    public String getContentText() {
        return editText.getText().toString();
    }

    public void setContentText(String content) {
        editText.setText(content);
        editText.setSelection(editText.length());
    }

    public void setHintText(String hint) {
        editText.setHint(hint);
    }

    public void setMaxCount(int maxCount) {
        MAX_COUNT = maxCount;
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
        updateCount();
    }

    public int getMAX_COUNT() {
        return MAX_COUNT;
    }

    /** Height of the text box in dp. */
    public void setContentViewHeight(int heightDp) {
        LayoutParams params = (LayoutParams) editText.getLayoutParams();
        params.height = SizeUtils.dp2px(heightDp);
        params.weight = 0f;
        editText.setLayoutParams(params);
    }

    public void setContentLengthChangeCallback(ContentLengthChangeCallback callback) {
        contentLengthChangeCallback = callback;
    }
}
