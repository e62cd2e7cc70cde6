/*
 * Hosts OcrCameraFragment in a single container, and start() opens the screen from any Context.
 */
package com.lantalix.wonderfulprinter.ui.ocr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.ui.ocr.ui.ocrcamera.OcrCameraFragment;

public class OcrCameraActivity extends BaseActivity {

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ocr_camera_activity);
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing fragment, so adding it again would stack a second copy. commitNow
        // applies the change before onCreate returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(com.google.android.material.R.id.container, OcrCameraFragment.newInstance())
                    .commitNow();
        }
    }
    
    public static void start(Context context) {
        context.startActivity(new Intent(context, OcrCameraActivity.class));
    }
    
}
