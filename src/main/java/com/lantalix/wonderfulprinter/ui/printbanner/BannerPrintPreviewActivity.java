/*
 * Hosts the single-picture print preview fragment in banner mode for an image path passed in the
 * intent extra "PATH". start sets that extra and onCreate reads it.
 */
package com.lantalix.wonderfulprinter.ui.printbanner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.ui.printpiture.print.LantalixSinglePicturePrintPreviewFragment;

public class BannerPrintPreviewActivity extends BaseActivity {
    public static void start(Context context, String path) {
        Intent intent = new Intent(context, BannerPrintPreviewActivity.class);
        intent.putExtra("PATH", path);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // Only a fresh launch adds the fragment; after recreation the fragment manager restores
        // the old one, so adding it again would stack a duplicate. commitNow makes the fragment
        // present before onCreate returns.
        if (null == savedInstanceState) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fg_container, LantalixSinglePicturePrintPreviewFragment.Companion.newInstanceForPrintBanner(getIntent().getStringExtra("PATH")))
                    .commitNow();
        }
    }
}
