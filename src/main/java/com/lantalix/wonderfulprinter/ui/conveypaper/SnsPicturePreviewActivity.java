/*
 * Shows one picture whose URL arrives in the intent: start stores it under the "PictureUrl" extra,
 * and onCreate reads it back to build SnsPicturFragment inside the container view. Custom
 * animations run when the screen opens and when back closes it.
 */
package com.lantalix.wonderfulprinter.ui.conveypaper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.ui.conveypaper.ui.snspicture.SnsPicturFragment;

public class SnsPicturePreviewActivity extends BaseActivity {

    public static void start(Context context, String pictureUrl) {
        Intent intent = new Intent(context, SnsPicturePreviewActivity.class);
        intent.putExtra("PictureUrl", pictureUrl);
        context.startActivity(intent);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super finishes the back press; 0 means no enter animation for the screen that
        // reappears.
        overridePendingTransition(0,R.anim.a3);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.a5, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sns_picture_preview_activity);
        // On recreation the fragment manager restores the fragment itself, so the transaction runs
        // only without saved state.
        if (savedInstanceState == null) {
            // commitNow runs synchronously, so the fragment is attached before onCreate returns.
            getSupportFragmentManager().beginTransaction()
                    .replace(com.google.android.material.R.id.container, SnsPicturFragment.newInstance(getIntent().getStringExtra("PictureUrl")))
                    .commitNow();
        }
    }
}
