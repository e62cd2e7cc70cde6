/*
 * Shows a print preview for a note image. start() puts the file path and the paper width into
 * extras, and onCreate passes both to the shared single-picture preview fragment through its
 * note-printing factory.
 */
package com.lantalix.wonderfulprinter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.ui.printpiture.print.LantalixSinglePicturePrintPreviewFragment;

public class NotePrintPreviewActivity extends BaseActivity {

    public static void start(Context ctx, String path, int l3paperWidth) {
        Intent it = new Intent(ctx, NotePrintPreviewActivity.class);
        it.putExtra("PATH", path);
        // onCreate reads the width back with a default of 0, so a launch without this extra
        // previews with width 0.
        it.putExtra("L3_PAPER_WIDTH", l3paperWidth);
        ctx.startActivity(it);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // On recreation nothing is added and the restored fragment stays. commitNow runs the
        // transaction synchronously, so the fragment is attached before onCreate returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fg_container,
                            LantalixSinglePicturePrintPreviewFragment.Companion
                                    .newInstanceForPrintNote(
                                            getIntent().getStringExtra("PATH"),
                                            getIntent().getIntExtra("L3_PAPER_WIDTH", 0)))
                    .commitNow();
        }
    }
}
