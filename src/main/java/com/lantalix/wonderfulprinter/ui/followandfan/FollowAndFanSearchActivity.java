/*
 * Hosts a FollowAndFanSearchFragment in search mode for the uid and isFan passed through start.
 * onCreate reads the extras and adds the fragment only on first creation, so a recreated activity
 * keeps the fragment that was restored.
 */
package com.lantalix.wonderfulprinter.ui.followandfan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.ActivityFollowAndFanSearchBinding;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;

public class FollowAndFanSearchActivity extends BaseActivity {
    private ActivityFollowAndFanSearchBinding dataBinding;
    private boolean isFan;
    private int uid;

    private void getIntentData(){
        // Missing extras give uid 0 and isFan false.
        uid = getIntent().getIntExtra("uid", 0);
        isFan = getIntent().getBooleanExtra("isFan", false);
    }

    public static void start(Context context, int uid, boolean isFan){
        Intent intent = new Intent(context, FollowAndFanSearchActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("isFan", isFan);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_follow_and_fan_search);
        getIntentData();
        if (savedInstanceState == null) {
            // The third argument, true, is isSearch, so the fragment starts with recommended users
            // instead of loading a list page.
            getSupportFragmentManager().beginTransaction()
                    .replace(com.google.android.material.R.id.container, FollowAndFanSearchFragment.newInstance(uid, isFan, true))
                    .commitNow();
        }
    }
}
