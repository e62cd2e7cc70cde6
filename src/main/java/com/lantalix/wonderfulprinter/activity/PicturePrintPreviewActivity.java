package com.lantalix.wonderfulprinter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.ui.printpiture.PictureFragment;

public class PicturePrintPreviewActivity extends BaseActivity {
    /**
     * Static hand-off slot, set before start(). The next fresh onCreate passes it to one fragment and
     * clears it, so later launches don't reuse it and the activity doesn't keep holding it.
     */
    public static Runnable printSuccessCallback;

    public static void start(Activity activity, String path) {
        Intent it = new Intent(activity, PicturePrintPreviewActivity.class);
        it.putExtra("path", path);
        activity.startActivity(it);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_print_preview);
        if (savedInstanceState != null) {
            return;
        }
        String path = getIntent().getStringExtra("path");
        PictureFragment pictureFragment = new PictureFragment();
        if (printSuccessCallback != null) {
            pictureFragment.setOnPrintSuccessCallback(printSuccessCallback);
            printSuccessCallback = null;
        }
        Bundle bundle = new Bundle();
        // The intent extra is "path" but the fragment argument is "PATH". Each key must match the
        // side that reads it.
        bundle.putString("PATH", path);
        pictureFragment.setArguments(bundle);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fg_container, pictureFragment)
                .commit();
    }
}
