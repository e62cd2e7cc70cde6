/*
 * Shows MyMaterialFragment in fg_container and lets the user close the screen with a left-edge
 * slide gesture. The fragment is added only on a fresh start, and a completed slide finishes the
 * activity.
 */
package com.lantalix.wonderfulprinter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.ui.usercenter.MyMaterialFragment;

public class MyMaterialActivity extends SlideBackActivity {

    public static void start(Context context){
        Intent it = new Intent(context, MyMaterialActivity.class);
        // NEW_TASK lets start() be called with any Context, not only an Activity. SINGLE_TOP
        // reuses the instance already on top instead of stacking a second one.
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(it);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_material);

        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            MyMaterialFragment frg = new MyMaterialFragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fg_container, frg)
                    .commit();
        }
        setSlideBackDirection(SlideBackActivity.LEFT);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void slideBackSuccess() {
        finish();
    }
}
