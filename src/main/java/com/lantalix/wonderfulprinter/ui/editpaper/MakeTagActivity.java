/*
 * Hosts the tag editor: start and startFromDraft launch it in portrait tag mode, the latter also
 * passing a draft, and onCreate places the editing and bottom fragments. hasOperate reports
 * whether any touch landed below the top bar area.
 */
package com.lantalix.wonderfulprinter.ui.editpaper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.DraftEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;

public class MakeTagActivity extends BaseActivity {

    private boolean mOperated;

    public static void start(Context context) {
        Intent intent = new Intent(context, MakeTagActivity.class);
        intent.putExtra("IS_HORIZONTAL", false);
        intent.putExtra("IS_MAKE_TAG", true);
        context.startActivity(intent);
    }

    public static void startFromDraft(Context context, DraftEntity draft) {
        Intent intent = new Intent(context, MakeTagActivity.class);
        intent.putExtra("IS_HORIZONTAL", false);
        intent.putExtra("IS_MAKE_TAG", true);
        intent.putExtra("DRAFT_ENTITY", draft);
        context.startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The threshold is the status bar height plus 50dp; once a touch is at or below it, the
        // flag stays set for the activity's life.
        if (ev.getY() >= (BarUtils.getStatusBarHeight() + SizeUtils.dp2px(50))) {
            mOperated = true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_paper);
        // On recreation the fragment manager restores the fragments, so they are added only on a
        // first start.
        if (savedInstanceState == null) {
            addSingleFragment(new MakeTagFragment(), null, R.id.fg_container);
            addSingleFragment(new MakeTagBottomFragment(), null ,R.id.fg_container_bottom);
        }
    }

    public boolean hasOperate() {
        return mOperated;
    }
}
