/*
 * Shows ManuscriptsCameraFragment and offers three ways to launch the screen. The starters differ
 * only in intent extras: a plain start, an edit-retake start carrying both path lists, and a
 * take-again start. This class reads none of these extras itself.
 */
package com.lantalix.wonderfulprinter.ui.scanningmanuscripts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.ui.scanningmanuscripts.manuscriptscamera.ManuscriptsCameraFragment;

import java.util.ArrayList;

/**
 * 拍摄功能
 */
public class ManuscriptsCameraActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manuscripts_camera);
        // Added only on first creation; on recreation the fragment manager restores the existing
        // fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(com.google.android.material.R.id.container, ManuscriptsCameraFragment.newInstance())
                    .commitNow();
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ManuscriptsCameraActivity.class);
        context.startActivity(intent);
    }
    /**
     * cutPathList travels under the key cropPathList, next to srcPathList and the IS_EDIT_RETAKE
     * flag.
     */
    public static void startEditRetake(Context context, ArrayList<String> srcPathList, ArrayList<String> cutPathList) {
        Intent intent = new Intent(context, ManuscriptsCameraActivity.class);
        intent.putExtra("IS_EDIT_RETAKE", true);
        intent.putStringArrayListExtra("srcPathList", srcPathList);
        intent.putStringArrayListExtra("cropPathList", cutPathList);
        context.startActivity(intent);
    }



    /**
     * Only the IS_TAKE_AGAIN flag distinguishes this launch from start.
     */
    public static void startForTakeAgain(Context context) {
        Intent intent = new Intent(context, ManuscriptsCameraActivity.class);
        intent.putExtra("IS_TAKE_AGAIN", true);
        context.startActivity(intent);
    }

}
