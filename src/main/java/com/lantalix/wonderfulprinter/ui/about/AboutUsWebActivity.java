/*
 * Hosts a single web page fragment in its container. onCreate picks FeedBackWebFragment when the
 * FEEDBACK extra is true and AboutUsWebFragment otherwise. Either fragment is fed the extras that
 * the static start helpers put into the Intent.
 */
package com.lantalix.wonderfulprinter.ui.about;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.WonderfulPrinterApplication;

public class AboutUsWebActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us_web);
        
        if (this.getIntent().getBooleanExtra("FEEDBACK", false)) {
            // The literal TARGET_URL key has the same value as AboutUsWebFragment.TARGET_URL, so
            // the url from startForFeedback is found here.
            FeedBackWebFragment fragment = FeedBackWebFragment.newInstanceForFeedback(getIntent().getStringExtra("TARGET_URL"));
            // The fragment is added only on first creation. After recreation the fragment manager
            // restores it, and replacing again would put a new fragment in its place.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction().replace(com.google.android.material.R.id.container, fragment).commitNow();
            }
        } else {
            AboutUsWebFragment fragment = AboutUsWebFragment.newInstance(getIntent().getStringExtra(AboutUsWebFragment.TARGET_URL),
                                                                         getIntent().getBooleanExtra(AboutUsWebFragment.NEED_TOKEN, false));
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction().replace(com.google.android.material.R.id.container, fragment).commitNow();
            }
        }
    }
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    
    
    /**
     * A null context falls back to the application context. Starting an activity from a
     * non-Activity context needs FLAG_ACTIVITY_NEW_TASK. That flag is also added whenever
     * requiredWhenOtherAppCall is true.
     */
    public static void start(boolean requiredWhenOtherAppCall, Context context, String url, boolean needToken) {
        // 未传入context时用Application的context启动
        Context launchContext = context == null ? WonderfulPrinterApplication.getInstance()
                .getApplicationContext() : context;
        Intent intent = new Intent(launchContext, AboutUsWebActivity.class);
        intent.putExtra(AboutUsWebFragment.TARGET_URL, url);
        intent.putExtra(AboutUsWebFragment.NEED_TOKEN, needToken);
        
        if (requiredWhenOtherAppCall || context instanceof Activity == false) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        
        launchContext.startActivity(intent);
    }
    
    /**
     * No task flag is added, so the context passed here should be an Activity.
     */
    public static void start(Context context, String url, boolean needToken) {
        Intent intent = new Intent(context, AboutUsWebActivity.class);
        intent.putExtra(AboutUsWebFragment.TARGET_URL, url);
        intent.putExtra(AboutUsWebFragment.NEED_TOKEN, needToken);
        
        context.startActivity(intent);
    }
    
    @Deprecated
    public static void startForFeedback(Context context, String url) {
        Intent intent = new Intent(context, AboutUsWebActivity.class);
        intent.putExtra(AboutUsWebFragment.TARGET_URL, url);
        intent.putExtra("FEEDBACK", true);
        
        context.startActivity(intent);
    }
}
