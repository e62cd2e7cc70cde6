/*
 * Opens the shared single-picture preview fragment in one of two modes, a stroke preview or a
 * picture preview. Each start method sets its own boolean flag plus the image path. onCreate
 * checks the flags in order and builds the fragment through the matching factory.
 */
package com.lantalix.wonderfulprinter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.ui.printpiture.print.LantalixSinglePicturePrintPreviewFragment;

public class PicPrintPreviewActivity extends BaseActivity {

    public static void startStrokePreview(Context ctx, String path) {
        Intent it = new Intent(ctx, PicPrintPreviewActivity.class);
        it.putExtra("PRINT_STROKE", true);
        it.putExtra("PATH", path);
        ctx.startActivity(it);
    }

    public static void startMultiPicPreview(Context ctx, String path) {
        Intent it = new Intent(ctx, PicPrintPreviewActivity.class);
        it.putExtra("PRINT_MULTIP_PIC", true);
        it.putExtra("PATH", path);
        ctx.startActivity(it);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        if (savedInstanceState == null) {
            final String path = getIntent().getStringExtra("PATH");
            LantalixSinglePicturePrintPreviewFragment fg = null;
            // The stroke flag is checked first, so if an intent carried both flags, the stroke
            // preview would be chosen.
            if (getIntent().getBooleanExtra("PRINT_STROKE", false)) {
                fg = LantalixSinglePicturePrintPreviewFragment.Companion.newInstanceForChineseStroke(path);
            } else if (getIntent().getBooleanExtra("PRINT_MULTIP_PIC", false)) {
                fg = LantalixSinglePicturePrintPreviewFragment.Companion.newInstanceForPrintPicture(path, 1);
            }
            // This runs only on a fresh start; after recreation the restored fragment is kept.
            // commitNow attaches the fragment before onCreate returns.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fg_container, fg)
                    .commitNow();
        }
    }
}
