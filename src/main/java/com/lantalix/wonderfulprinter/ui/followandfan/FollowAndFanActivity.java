/*
 * Shows one user's follow or fan list. start packs uid, isOther and isFan into the intent;
 * onCreate reads them back, sets up the title bar and hosts a FansAndFollowFragment built from uid
 * and isFan. getIntentData must run before initView and before the fragment is created, because
 * both read the fields it fills.
 */
package com.lantalix.wonderfulprinter.ui.followandfan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.ActivityFollowAndFanBinding;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.ui.followandfan.fans.FansAndFollowFragment;

public class FollowAndFanActivity extends BaseActivity {
    private ActivityFollowAndFanBinding dataBinding;
    private int uid;
    private boolean isOther;
    private boolean isFan;

    private void getIntentData(){
        // Missing extras give uid 0 and both flags false, so a bare intent takes the own, non-fan
        // branch of initView.
        uid = getIntent().getIntExtra("uid", 0);
        isOther = getIntent().getBooleanExtra("isOther", false);
        isFan = getIntent().getBooleanExtra("isFan", false);
    }

    private void initView(){
        dataBinding.titleBar.reset();
        dataBinding.titleBar.setLeftBtnOnclickListener(v->{
            finish();
        });
        // Four title cases: other user and fan gives follwo_others; other user and not fan gives
        // other_friends; own and fan gives follwo_mine; own and not fan gives my_friends plus an
        // add-friends right button, with titleText visible. titleText is hidden in the first three
        // cases.
        if (isOther){
            dataBinding.titleText.setVisibility(View.GONE);
            if (isFan){
                dataBinding.titleBar.setTitleTxt(getString(R.string.follwo_others));
            }else {
                dataBinding.titleBar.setTitleTxt(R.string.other_friends);
            }
        }else {
            if (isFan){
                dataBinding.titleBar.setTitleTxt(getString(R.string.follwo_mine));
                dataBinding.titleText.setVisibility(View.GONE);
            }else {
                dataBinding.titleBar.setTitleTxt(R.string.my_friends);
                dataBinding.titleBar.setRightTxtBtn(getString(R.string.add_friends));
                dataBinding.titleText.setVisibility(View.VISIBLE);
            }
        }

        // The right-button listener is attached in every case, but only the own, non-fan case
        // gives the button text. It opens the search screen with the same uid and isFan and
        // records a tracking event.
        dataBinding.titleBar.setRightBtnOnclickListener(v->{
            FollowAndFanSearchActivity.start(this, uid, isFan);
            LantalixUtilKt.trackEvent(this, "Me_个人中心_添加好友", 0.0, null);
        });
    }

    public static void start(Context context, int uid, boolean isOther, boolean isFan){
        Intent intent = new Intent(context, FollowAndFanActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("isOther", isOther);
        intent.putExtra("isFan", isFan);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_follow_and_fan);
        getIntentData();
        initView();
        // The fragment is added only on first creation; after recreation the fragment manager's
        // restored fragment is kept. commitNow applies the replace before onCreate returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(com.google.android.material.R.id.container, FansAndFollowFragment.Companion.newInstance(uid, isFan))
                    .commitNow();
        }
    }
}
