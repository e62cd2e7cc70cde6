/*
 * Launches a single-fragment screen for picking saved materials, started for a result from either
 * a fragment or an activity. The hosted fragment sets the chosen image URLs as the result and
 * finishes this activity.
 */
package com.lantalix.wonderfulprinter.ui.editpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;

public class EditPaperMyMaterialActivity extends BaseActivity {

    /**
     * Starting from the fragment delivers the result to that fragment's onActivityResult rather
     * than only the host activity's.
     */
    public static void start(Fragment fragment, int requestCode) {
        Context context = fragment.getContext();
        Intent intent = new Intent(context, EditPaperMyMaterialActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_only_fragment_layout);
        // Runs only on a fresh start. After recreation the fragment manager restores the existing
        // fragment, and another replace would swap in a fresh instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(com.google.android.material.R.id.container, EditPaperMyMaterialFragment.newInstance()).commit();
        }
    }

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, EditPaperMyMaterialActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
}
