/*
 * Hosts MaterialDetailFragment and passes it the material id from the launch intent under
 * MATERIAL_BANNER_DETAIL_ID. Two static launchers build that intent. startFromChoosy also sets
 * FROM_CHOOSY, and the fragment reads that flag from this activity's intent to hide its link to
 * the choosy list.
 */
package com.lantalix.wonderfulprinter.ui.newmaterialsquare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.WonderfulPrinterApplication;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;

public class MaterialDetailActivity extends BaseActivity {


    /**
     * A null context is replaced by the application context. That context is not an Activity, so
     * the new-task flag is then always added, just as it is whenever isNewTask is true.
     */
    public static void start(Boolean isNewTask, Context context, int id) {
        if (context==null){
            context=WonderfulPrinterApplication.getInstance().getApplicationContext();
        }
        Intent intent = new Intent(context, MaterialDetailActivity.class);
        intent.putExtra("MATERIAL_BANNER_DETAIL_ID",id);
        if (isNewTask||!(context instanceof Activity)) {
            // 调用方没有提供activity context, 需要加入新task标识
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Uses the context as given. It has no null fallback and adds no new-task flag.
     */
    public static void startFromChoosy(Context context, int id) {
        Intent intent = new Intent(context, MaterialDetailActivity.class);
        intent.putExtra("FROM_CHOOSY",true);
        intent.putExtra("MATERIAL_BANNER_DETAIL_ID",id);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.material_detail_activity);
        // Runs only on first creation. After recreation the fragment manager restores the existing
        // fragment, and replacing it again would discard its state. A missing id extra falls back
        // to 0.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(com.google.android.material.R.id.container, MaterialDetailFragment.newInstance(getIntent().getIntExtra("MATERIAL_BANNER_DETAIL_ID",0))).commitNow();

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
