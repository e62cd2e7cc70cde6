/*
 * Takes a list of picked media items and a line-wrapping flag from the caller, carries them
 * through intent extras, and copies them into an OcrFragment's arguments under the same keys
 * before showing it.
 */
package com.lantalix.wonderfulprinter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.ui.ocr.OcrFragment;

import java.util.ArrayList;

public class OcrActivity extends BaseActivity {
    /**
     * Line wrapping is on by default, which matches the fallback onCreate uses when the extra is
     * absent.
     */
    public static void start(Context ctx, ArrayList<LocalMedia> datas){
        start(ctx, datas, true);
    }

    public static void start(Context ctx, ArrayList<LocalMedia> datas, boolean warpLine){
        Intent it = new Intent(ctx,  OcrActivity.class);
        it.putParcelableArrayListExtra("datas", datas);
        it.putExtra("warpLine", warpLine);
        ctx.startActivity(it);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        Fragment frg = new OcrFragment();
        Bundle bundle = new Bundle();
        // The extras are copied key for key, so OcrFragment reads "datas" and "warpLine" from its
        // arguments.
        bundle.putParcelableArrayList("datas", getIntent().getParcelableArrayListExtra("datas"));
        bundle.putBoolean("warpLine", getIntent().getBooleanExtra("warpLine", true));
        frg.setArguments(bundle);
        // The container id comes from the Material library's R class. commitAllowingStateLoss lets
        // the commit go ahead even after state has been saved, and the transaction may then be
        // lost on restore.
        getSupportFragmentManager().beginTransaction().add(com.google.android.material.R.id.container, frg).commitAllowingStateLoss();
    }

    public static class NotePrintPreviewActivity extends BaseActivity {
    }
}
