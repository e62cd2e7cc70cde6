/*
 * Shows the single-picture print preview for a file path, hosting the preview fragment built for
 * to-do printing. The static starter puts the path and paper position into the intent, and
 * onCreate reads them back.
 */
package com.lantalix.wonderfulprinter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.ui.printpiture.print.LantalixSinglePicturePrintPreviewFragment;

public class ToDoPrintPreviewActivity extends BaseActivity {

    /**
     * The paper position travels under the L3_PAPER_WIDTH extra key, and onCreate reads it back
     * with a default of 0.
     */
    public static void start(Context context, String path, int paperPosition) {
        Intent intent = new Intent(context, ToDoPrintPreviewActivity.class);
        intent.putExtra("PATH", path);
        intent.putExtra("L3_PAPER_WIDTH", paperPosition);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fg_container, LantalixSinglePicturePrintPreviewFragment.Companion.newInstanceForPrintTodo(getIntent().getStringExtra("PATH"),
                            getIntent().getIntExtra("L3_PAPER_WIDTH", 0)))
                    .commitNow();
        }
    }
}
