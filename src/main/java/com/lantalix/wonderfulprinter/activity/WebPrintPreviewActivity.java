/*
 * Shows the single-picture print preview for a web image path, hosting the preview fragment built
 * for web printing. The static starter puts the path in the PATH extra, which onCreate reads back
 * to build the fragment.
 */
package com.lantalix.wonderfulprinter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.ui.printpiture.print.LantalixSinglePicturePrintPreviewFragment;

public class WebPrintPreviewActivity extends BaseActivity {

    public static void start(Context context, String path) {
        Intent intent = new Intent(context, WebPrintPreviewActivity.class);
        intent.putExtra("PATH", path);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the existing one itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fg_container, LantalixSinglePicturePrintPreviewFragment.Companion.newInstanceForPrintWeb(getIntent().getStringExtra("PATH")))
                    .commitNow();
        }
    }
}
