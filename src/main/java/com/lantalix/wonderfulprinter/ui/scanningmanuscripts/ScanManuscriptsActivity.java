/*
 * Hosts ScanManuscriptsFragment in the fg_container layout slot; start launches this screen from
 * the given context.
 */
package com.lantalix.wonderfulprinter.ui.scanningmanuscripts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;

public class ScanManuscriptsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_manuscripts);
        // On recreation the fragment manager restores the previous fragment itself, so adding
        // another would stack a second copy.
        if (savedInstanceState == null) {
            ScanManuscriptsFragment scanManuscriptsFragment = new ScanManuscriptsFragment();
            // Places a new ScanManuscriptsFragment in fg_container on first creation only.
            getSupportFragmentManager().beginTransaction().add(R.id.fg_container, scanManuscriptsFragment).commit();
        }
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, ScanManuscriptsActivity.class);
        context.startActivity(starter);
    }
}
