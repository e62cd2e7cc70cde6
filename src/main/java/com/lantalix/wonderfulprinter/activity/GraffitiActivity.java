package com.lantalix.wonderfulprinter.activity;

import android.os.Bundle;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.ui.graffti.GraffitiFragment;

public class GraffitiActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graffti);
        // Only on first creation; after recreation the fragment manager restores its fragments
        // itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(com.google.android.material.R.id.container, GraffitiFragment.newInstance()).commitNow();
        }
    }
}
