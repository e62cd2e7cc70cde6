/*
 * Hosts one print-history fragment in the container layout and forwards edit-mode calls to it. The
 * fragment is created with the draft flag off, so its own title bar stays visible. When the
 * activity is recreated, the fragment manager's restored instance is reused instead of adding a
 * second one. Page start and end are reported to the tracking helper on resume and pause.
 */
package com.lantalix.wonderfulprinter.ui.printhistory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;

public class PrintHistoryActivity extends BaseActivity {

    private PrintHistoryFragment printHistoryFragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, PrintHistoryActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        // On a fresh start this instance is committed below. On recreation it is replaced by the
        // restored one, so changeUI and setEditViewEnabled reach the fragment actually on screen.
        printHistoryFragment = PrintHistoryFragment.newInstance(false);

        if (savedInstanceState != null) {
            printHistoryFragment = (PrintHistoryFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.fg_container);
            return;
        }
        // commitNow attaches the fragment synchronously, so it exists before onCreate returns.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fg_container, printHistoryFragment)
                .commitNow();

    }

    @Override
    public void onPause() {
        super.onPause();
        LantalixUtilKt.trackPageEnd(this, getClass().getName());

    }

    @Override
    public void onResume() {
        super.onResume();
        LantalixUtilKt.trackPageStart(this, getClass().getName());
    }

    /**
     * Forwards to the fragment shown in the container.
     */
    public void changeUI() {
        printHistoryFragment.changeUI();
    }

    public void setEditViewEnabled(boolean enabled) {
        printHistoryFragment.setEditViewEnabled(enabled);
    }


}
