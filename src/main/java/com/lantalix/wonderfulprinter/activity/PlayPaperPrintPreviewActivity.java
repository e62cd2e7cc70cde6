/*
 * Opens the shared single-picture preview fragment for one of three paper layouts: vertical,
 * horizontal or tag. The layout is chosen by which boolean extra the matching start method set.
 * Every start method also passes the image path and the paper width. onCreate reads these back,
 * builds the fragment through the matching factory, and shows a failure toast instead when the
 * path is empty or no layout flag is found.
 */
package com.lantalix.wonderfulprinter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.ui.printpiture.print.LantalixSinglePicturePrintPreviewFragment;

public class PlayPaperPrintPreviewActivity extends BaseActivity {
    public static void startVerticalPreview(Context ctx, String path, int l3paperWidth) {
        Intent it = new Intent(ctx, PlayPaperPrintPreviewActivity.class);
        it.putExtra("L3_PAPER_WIDTH", l3paperWidth);
        it.putExtra("PATH", path);
        it.putExtra("FROM_PRINT_PAPER_WITH_VERTICAL", true);
        ctx.startActivity(it);
    }

    public static void startHorizontalPreview(Context ctx, String path, int l3paperWidth) {
        Intent it = new Intent(ctx, PlayPaperPrintPreviewActivity.class);
        it.putExtra("L3_PAPER_WIDTH", l3paperWidth);
        it.putExtra("PATH", path);
        it.putExtra("FROM_PRINT_PAPER_WITH_HORIZONTAL", true);
        ctx.startActivity(it);
    }

    /**
     * The tag launcher additionally stores a circle flag under IS_CIRCLE_FOR_MAKE_TAG next to the
     * usual path, width and mode flag.
     */
    public static void startTagPreview(Context ctx, String path, int l3paperWidth, boolean isCircle) {
        Intent it = new Intent(ctx, PlayPaperPrintPreviewActivity.class);
        it.putExtra("L3_PAPER_WIDTH", l3paperWidth);
        it.putExtra("PATH", path);
        it.putExtra("FROM_PRINT_TAG", true);
        it.putExtra("IS_CIRCLE_FOR_MAKE_TAG", isCircle);
        ctx.startActivity(it);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        if (savedInstanceState == null) {
            LantalixSinglePicturePrintPreviewFragment fg = null;
            Intent it = getIntent();
            // The width defaults to 0 when the extra is absent, and the value goes unchanged to
            // whichever factory is chosen.
            int l3paperWidth = it.getIntExtra("L3_PAPER_WIDTH", 0);
            String path = it.getStringExtra("PATH");
            // The flags are tested in the order vertical, horizontal, tag, and the first one set
            // wins. An intent with none of them leaves fg null.
            if (it.getBooleanExtra("FROM_PRINT_PAPER_WITH_VERTICAL", false)) {
                fg = LantalixSinglePicturePrintPreviewFragment.Companion.newInstanceForEditPaperVertical(path, l3paperWidth);
            } else if (it.getBooleanExtra("FROM_PRINT_PAPER_WITH_HORIZONTAL", false)) {
                fg = LantalixSinglePicturePrintPreviewFragment.Companion.newInstanceForEditPaperHorizontal(path, l3paperWidth);
            } else if (it.getBooleanExtra("FROM_PRINT_TAG", false)) {
                fg = LantalixSinglePicturePrintPreviewFragment.Companion.newInstanceForPrintTag(path, l3paperWidth);
            }
            // A null or empty path, or a missing mode flag, puts no fragment in the container and
            // only shows the failure toast. The activity itself stays open.
            if (TextUtils.isEmpty(path) || fg == null) {
                ToastUtils.showShort(R.string.get_bitmap_failed);
            } else {
                // commitNow attaches the preview synchronously. This is skipped on recreation,
                // where the restored fragment is kept.
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fg_container, fg)
                        .commitNow();
            }
        }
    }
}
