/*
 * Offers an app update. It shows the version name and update log from an update response. The
 * confirm button sends an ACTION_VIEW intent for this package's store details page and then
 * closes. Cancel only closes. The layout and window style are set in onCreate.
 */
package com.lantalix.wonderfulprinter.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.lantalix.beautifulprinter.R;
import com.xiaomi.market.sdk.UpdateResponse;

public class UpdateDialog extends Dialog {

    /**
     * When null, the version views keep their layout text.
     */
    public UpdateResponse updateInfo;

    public UpdateDialog(@NonNull Context context, UpdateResponse updateInfo) {
        super(context);
        this.updateInfo = updateInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_xiaomi_update);
        initViews();
        applyWindowStyle();
    }

    /**
     * 应用Window相关属性
     */
    public final void applyWindowStyle() {
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 初始化View并设置监听
     */
    public final void initViews() {
        TextView tvVersionCode = findViewById(R.id.tv_version_code);
        TextView tvVersionDes = findViewById(R.id.tv_version_des);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_confirm);

        if (updateInfo != null) {
            // A versionName of 2.1 is shown as "V 2.1".
            tvVersionCode.setText("V " + updateInfo.versionName);
            tvVersionDes.setText(updateInfo.updateLog);
        }
        tvCancel.setOnClickListener(v -> onCancelClick(v));
        tvConfirm.setOnClickListener(v -> onUpdateClick(v));
    }

    /**
     * 取消点击
     */
    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * 更新点击
     */
    private void onUpdateClick(View view) {
        // Uses the running app's own package name; dismiss runs even when the store launch fails.
        openAppStore(getContext().getPackageName());
        dismiss();
    }

    public final void openAppStore(String packageName) {
        // startActivity throws when no installed app handles the market scheme; the catch turns
        // that into a short toast instead of a crash.
        try {
            String key = "market://details?id=" + packageName;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(key));
            getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("打开应用商店失败");
        }
    }
}
