/*
 * Hosts the material picture screen: start() puts the chosen MaterialEntity into the launch intent
 * as the extra "material", and onCreate inflates the container layout and adds a
 * MaterialPictureDetailFragment, which reads that extra back from this activity's intent.
 */
package com.lantalix.wonderfulprinter.ui.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.MaterialEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;

public class MaterialPictureDetailActivity extends BaseActivity {

    public static void start(Context context, MaterialEntity groupBean) {
        Intent intent = new Intent(context, MaterialPictureDetailActivity.class);
        intent.putExtra("material", groupBean);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_material);

        // Skipped after recreation, because the fragment manager already restores the fragment it
        // held.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fg_container, new MaterialPictureDetailFragment()).commitNow();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
