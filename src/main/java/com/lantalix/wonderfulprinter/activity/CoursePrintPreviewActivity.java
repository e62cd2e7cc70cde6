package com.lantalix.wonderfulprinter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.ui.printpiture.print.LantalixSinglePicturePrintPreviewFragment;

public class CoursePrintPreviewActivity extends BaseActivity {

    /**
     * filePath travels as the PATH extra; a null path is passed on as is.
     */
    public static void start(Context mContext, String filePath) {
        Intent intent = new Intent(mContext, CoursePrintPreviewActivity.class);
        intent.putExtra("PATH", filePath);
        mContext.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // After recreation the fragment manager restores its fragments, so the preview is set up
        // only on first creation.
        if (savedInstanceState == null) {
            String filePath = getIntent().getStringExtra("PATH");
            getSupportFragmentManager().beginTransaction().replace(R.id.fg_container, LantalixSinglePicturePrintPreviewFragment.Companion.newInstanceForPrintCourseTable(filePath)).commitNow();
        }
    }
}
