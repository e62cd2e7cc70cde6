/*
 * Shows the template home screen. start launches it with no extras, and onCreate puts a
 * TemplateHomeFragment into the container on first creation.
 */
package com.lantalix.wonderfulprinter.ui.printtemplate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.ui.printtemplate.ui.home.TemplateHomeFragment;

/**
 * 模版主页面
 **/
public class TemplateHomeActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, TemplateHomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.template_home_activity);
        // This is skipped on recreation because the fragment manager restores the fragment itself.
        // commitNow attaches the fragment before onCreate returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(com.google.android.material.R.id.container, TemplateHomeFragment.newInstance())
                    .commitNow();
        }
    }

}
