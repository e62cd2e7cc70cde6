/*
 * Hosts LearnChineseWordFragment in a single-container layout and passes the launching intent's
 * extras on as the fragment's arguments.
 */
package com.lantalix.wonderfulprinter.ui.learnchinese;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.LearnChineseModel;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;

/**
 * @Description: 汉字
 */
public class LearnChineseWordActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_only_fragment_layout);

        Bundle bundle = getIntent().getExtras();
        // The fragment is only added on first creation; after recreation the fragment manager
        // restores the existing one, and its state is kept.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(com.google.android.material.R.id.container, LearnChineseWordFragment.newInstance(bundle)).commit();
        }
    }

    public static void start(Context context, LearnChineseModel chineseModel) {
        Intent intent = new Intent(context, LearnChineseWordActivity.class);
        // The "MODEL" literal matches LearnChineseStrokesWebActivity.MODEL.
        intent.putExtra("MODEL", chineseModel);
        context.startActivity(intent);
    }
}
