/*
 * Handles the reply to the feedback POST for a FeebackFragment, closing its progress dialog and
 * leaving the screen on success.
 */
package com.lantalix.wonderfulprinter.fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.repository.legacy.db.CommonResult;
import com.lantalix.wonderfulprinter.repository.legacy.http.HttpClientManager;

public class FeedbackCallback extends HttpClientManager.ResultCallback<CommonResult<String>> {
    public final FeebackFragment fragment;

    public FeedbackCallback(FeebackFragment feebackFragment) {
        this.fragment = feebackFragment;
    }

    @Override
    public void onResponse(CommonResult<String> response) {
        // Dismissed on every response; a failed result leaves the form open and shows no message.
        fragment.mProgressDialog.dismiss();
        if (response != null && response.isSuccess()) {
            ToastUtils.showShort(R.string.submit_feeback_success);
            fragment.mActivity.onBackPressed();
        }
    }
}
