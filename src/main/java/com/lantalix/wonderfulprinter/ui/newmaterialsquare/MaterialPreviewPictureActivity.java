/*
 * Opens a full-screen preview of a material's pictures. start packs three extras into the intent:
 * the material entity, the page to show first, and whether the see-more footer is allowed.
 * onCreate passes the same three values to MaterialPreviewPictureFragment as its arguments.
 */
package com.lantalix.wonderfulprinter.ui.newmaterialsquare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.MaterialSquareListEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;

public class MaterialPreviewPictureActivity extends BaseActivity {

    public static void start(
            Context context,
            MaterialSquareListEntity materialSquareListEntity,
            int position,
            boolean gotoRecomment
    ) {
        Intent starter = new Intent(context, MaterialPreviewPictureActivity.class);
        starter.putExtra("MATERIAL_DETAIL_ENTITY", materialSquareListEntity);
        starter.putExtra("MATERIAL_PREVIEW_SELECT_POSITION", position);
        starter.putExtra("MATERIAL_GOTO_RECOMMENT_MATERIAL", gotoRecomment);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.material_preview_picture_activity);

        // Runs only on a fresh start. After recreation the fragment manager restores the fragment
        // already in the container, so adding another would stack a duplicate.
        if (savedInstanceState == null) {
            MaterialSquareListEntity materialSquareListEntity = getIntent().getParcelableExtra("MATERIAL_DETAIL_ENTITY");
            int position = getIntent().getIntExtra("MATERIAL_PREVIEW_SELECT_POSITION", 0);
            // When extras are missing, the page falls back to 0 and the footer is allowed, because
            // the boolean defaults to true.
            boolean gotoRecomment = getIntent().getBooleanExtra("MATERIAL_GOTO_RECOMMENT_MATERIAL", true);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, MaterialPreviewPictureFragment.newInstance(materialSquareListEntity, position, gotoRecomment))
                    .commitNow();
        }
    }
}
