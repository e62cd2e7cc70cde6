/*
 * Hosts one print-preview fragment picked from the launching intent. With the single-picture flag
 * set, onCreate shows the single-picture preview for the PATH extra. Otherwise it copies urlList,
 * isMulti and isOcrPrint into ManuscriptPrintPreviewFragment's arguments, each flag defaulting to
 * false. The static starters differ only in which of these extras they set.
 */
package com.lantalix.wonderfulprinter.ui.scanningmanuscripts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.ui.printpiture.print.LantalixSinglePicturePrintPreviewFragment;

import java.util.ArrayList;

public class ManuscriptPrintPreviewActivity extends BaseActivity {
    /**
     * Shortcut that sets isMulti to true.
     */
    public static void start(Context context, ArrayList<String> urlList) {
        start(context, urlList, true);
    }

    /**
     * Sets isOcrPrint but not isMulti, so the fragment receives isMulti as false.
     */
    public static void ocrstart(Context context, ArrayList<String> urlList, boolean isOCRPrint) {
        Intent intent = new Intent(context, ManuscriptPrintPreviewActivity.class);
        intent.putStringArrayListExtra("urlList", urlList);
        intent.putExtra("isOcrPrint", isOCRPrint);
        context.startActivity(intent);
    }

    /**
     * Leaves isOcrPrint unset, so the fragment receives it as false.
     */
    public static void start(Context context, ArrayList<String> urlList, boolean isMulti) {
        Intent intent = new Intent(context, ManuscriptPrintPreviewActivity.class);
        intent.putStringArrayListExtra("urlList", urlList);
        intent.putExtra("isMulti", isMulti);
        context.startActivity(intent);
    }

    public static void startForSinglePicture(Context context, String path) {
        Intent intent = new Intent(context, ManuscriptPrintPreviewActivity.class);
        intent.putExtra(SINGLE_PICTURE_PRINT, true);
        intent.putExtra("PATH", path);
        context.startActivity(intent);
    }

    /**
     * Intent key that makes onCreate ignore urlList and the flags and take the PATH extra instead.
     */
    public static String SINGLE_PICTURE_PRINT = "SINGLE_PICTURE_PRINT";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manuscript_print_preview);
        Fragment fragment = null;
        boolean isSinglePicturePrint = getIntent().getBooleanExtra(SINGLE_PICTURE_PRINT, false);
        if (isSinglePicturePrint) {
            String path = getIntent().getStringExtra("PATH");
            fragment = LantalixSinglePicturePrintPreviewFragment
                    .Companion
                    .newInstanceForScanManuscriptsSinglePicture(path);
        } else {
            fragment = new ManuscriptPrintPreviewFragment();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("urlList", getIntent().getStringArrayListExtra("urlList"));
            bundle.putBoolean("isMulti", getIntent().getBooleanExtra("isMulti", false));
            bundle.putBoolean("isOcrPrint", getIntent().getBooleanExtra("isOcrPrint", false));
            fragment.setArguments(bundle);
        }

        // The fragment is built on every creation but added only on the first; after recreation
        // the fragment manager restores the one already shown and this one is dropped. commitNow
        // attaches it before onCreate returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fg_container, fragment)
                    .commitNow();
        }
    }
}
