/*
 * Hosts ScanEditFragment in the fg_container slot and carries the manuscript shared with the
 * cutting screen's view model. start puts the cropped URLs, source URLs and position into the
 * intent; this class does not read them.
 */
package com.lantalix.wonderfulprinter.ui.scanningmanuscripts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.ManuscriptEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;

import java.util.ArrayList;

/**
 * 编辑界面
 */
public class ScanEditActivity extends BaseActivity {
    private ScanEditFragment mScanEditFragment;
    /**
     * Process-wide manuscript set by DocumentPictureCuttingViewModel after a save or an image add.
     * addPaperImages reads its id, so it must be set before images are added.
     */
    public static ManuscriptEntity static_manuscriptEntity;

    public static void start(Context context, ArrayList<String> cropedUrls, ArrayList<String> srcUrls, int position) {
        Intent starter = new Intent(context, ScanEditActivity.class);
        starter.putStringArrayListExtra("CROPED_URLS", cropedUrls);
        starter.putStringArrayListExtra("SRC_URLS", srcUrls);
        starter.putExtra("POSITION", position);
        context.startActivity(starter);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_edit_activity);
        mScanEditFragment = ScanEditFragment.newInstance();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fg_container, mScanEditFragment)
                    .commitNow();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
