/*
 * Handles a push-notification click delivered through the Umeng UmengNotifyClickActivity base. It
 * reads the JSON text from the intent's "body" extra and, on the UI thread, puts it in a hidden
 * TextView, logs it and parses it with Gson into UmengPushEntity. When the parsed data section is
 * present, its action and action_param go to PrintUtils.handleJumpAction and the activity
 * finishes. If that section is absent, or the JSON is malformed, MainActivity is started instead.
 */
package com.lantalix.wonderfulprinter.umengpush;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.activity.MainActivity;
import com.lantalix.wonderfulprinter.entity.UmengPushEntity;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.umeng.message.UmengNotifyClickActivity;

public class MipushActivity extends UmengNotifyClickActivity {
    public static String TAG = MipushActivity.class.getSimpleName();

    public TextView messageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_umeng_push);
        messageView = (TextView) findViewById(R.id.tv_message);
        messageView.setVisibility(View.GONE);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);

        final String body = intent.getStringExtra("body");
        if (!TextUtils.isEmpty(body)) {
            // handleMessage writes to messageView, so it is posted to the UI thread. An empty or
            // missing body skips all parsing and navigation here.
            runOnUiThread(() -> handleMessage(body));
        }
    }

    // 解析推送消息并执行对应动作，解析失败时打开主界面
    private void handleMessage(String message) {
        LogUtils.w("友盟时间戳接收消息=" + System.currentTimeMillis());
        messageView.setText(message);
        Log.i(TAG, message);

        try {
            UmengPushEntity entity = new Gson().fromJson(message, UmengPushEntity.class);
            if (entity == null || entity.getExtra() == null || entity.getExtra().getData() == null) {
                // A body without an extra or data section opens the main screen instead.
                openMainActivity();
                return;
            }
            UmengPushEntity.ExtraBean.DataBean data = entity.getExtra().getData();
            PrintUtils.handleJumpAction(false, data.getAction(), data.getAction_param());
            finish();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            openMainActivity();
        }
    }

    public final void openMainActivity(){
        Intent intent = new Intent();
        intent.setClass(MipushActivity.this, MainActivity.class);
        // MainActivity is started with the new-task flag, and finish() then removes this screen so
        // the user does not land back on it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
