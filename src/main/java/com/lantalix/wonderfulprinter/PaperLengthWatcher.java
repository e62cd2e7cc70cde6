/*
 * Forwards each non-empty text of the paper-length field to the emitter that
 * CommonPrintPreviewActivity debounces, keeps the cursor at the end, and on a real edit clears the
 * length preset choice and marks the preview as changed.
 */
package com.lantalix.wonderfulprinter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import io.reactivex.ObservableEmitter;

public class PaperLengthWatcher implements TextWatcher {
    public final ObservableEmitter emitter;
    public final CommonPrintPreviewActivity activity;

    public PaperLengthWatcher(CommonPrintPreviewActivity activity, ObservableEmitter emitter) {
        this.activity = activity;
        this.emitter = emitter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String tempStr = s.toString();
        CommonPrintPreviewActivity.getLengthEdit(activity).setSelection(tempStr.length());
        if (!TextUtils.isEmpty(tempStr)) {
            emitter.onNext(tempStr);
        }

        // Typing a length overrides any checked preset: hasChanged is set, and clearCheck leaves
        // the group with no checked id, which is -1.
        if (!TextUtils.isEmpty(tempStr) && activity.lengthGroup.getCheckedRadioButtonId() != -1) {
            CommonPrintPreviewActivity.setHasChanged(activity, true);
            activity.lengthGroup.clearCheck();
        }
    }
}
