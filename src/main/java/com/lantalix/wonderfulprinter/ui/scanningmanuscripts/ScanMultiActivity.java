/*
 * Hosts the multi-page manuscript screen by placing ScanMultiFragment in fg_container; start opens
 * it from any context.
 */
package com.lantalix.wonderfulprinter.ui.scanningmanuscripts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;

public class ScanMultiActivity extends BaseActivity {

    public static void start(Context context){

        context.startActivity(new Intent(context, ScanMultiActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_multi_activity);
        // The fragment is added only on first creation because the fragment manager restores it
        // after recreation; commitNow adds it synchronously.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fg_container, ScanMultiFragment.newInstance())
                    .commitNow();
        }
    }



}
