/*
 * Opens the material recommendation screen for one material entity. start puts the entity into the
 * intent, and onCreate hosts a MaterialRecommentFragment built from it.
 */
package com.lantalix.wonderfulprinter.ui.newmaterialsquare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.MaterialSquareListEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;

public class MaterialRecommentActivity extends BaseActivity {

    public static void start(
            Context context,
            MaterialSquareListEntity materialSquareListEntity
    ) {
        Intent starter = new Intent(context, MaterialRecommentActivity.class);
        starter.putExtra("MATERIAL_DETAIL_ENTITY", materialSquareListEntity);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.material_recomment_activity);

        // Skipped after recreation because the fragment manager restores the existing fragment.
        // commitNow attaches the new one before onCreate returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container,
                            MaterialRecommentFragment.newInstance(getIntent().getParcelableExtra("MATERIAL_DETAIL_ENTITY"))).commitNow();
        }
    }
}
