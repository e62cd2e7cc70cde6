/*
 * Hosts the print preview fragment and opens it: start() puts the bitmap in the fragment's static
 * field, and only the picture mode travels in the intent.
 */
package com.lantalix.wonderfulprinter.ui.photographprint;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;

public class PrintPreviewActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_preview_new);
        // Adds the fragment only on a fresh creation, because after recreation the fragment
        // manager restores the existing one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, PrintPreviewFragment.newInstance())
                    .commitNow();
        }
    }


    public static void start(Context context, Bitmap bitmap, int resId) {
        PrintPreviewFragment.sBitmap = bitmap;
        Intent intent = new Intent(context, PrintPreviewActivity.class);
        intent.putExtra("PICTURE_MODE", resId);
        context.startActivity(intent);
    }
}
