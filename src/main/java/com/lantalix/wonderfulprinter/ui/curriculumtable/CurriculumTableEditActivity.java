/*
 * Hosts CurriculumTableEditFragment in the activity's container and records whether the user has
 * touched the screen below the top band. start puts a template under "templateData" and
 * startForDraft puts a draft under "DRAFT_ENTITY". The fragment is created only on the first
 * onCreate, and hasOperate reports the touch flag to callers.
 */
package com.lantalix.wonderfulprinter.ui.curriculumtable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.CurricumTableTemplateEntity;
import com.lantalix.wonderfulprinter.entity.DraftEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;

public class CurriculumTableEditActivity extends BaseActivity {

    /**
     * Set on the first qualifying touch and never cleared for the life of the activity.
     */
    private boolean mOperated;

    public static void start(Context context, CurricumTableTemplateEntity template) {
        Intent intent = new Intent(context, CurriculumTableEditActivity.class);
        intent.putExtra("templateData", (Parcelable) template);
        context.startActivity(intent);
    }

    public static void startForDraft(Context context, DraftEntity item) {
        Intent intent = new Intent(context, CurriculumTableEditActivity.class);
        intent.putExtra("DRAFT_ENTITY", item);
        context.startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The band is the status bar height plus 50dp. For example, at 3x density with a 72px
        // status bar, the limit is 72 + 150 = 222px, so a touch at y=200 is ignored and one at
        // y=300 counts. Every event is still passed on to super.
        if (ev.getY() < (BarUtils.getStatusBarHeight() + SizeUtils.dp2px(50))) {
            //no operate
        } else {
            mOperated = true;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.curriculum_table_edit_activity);
        // After recreation the fragment manager restores the existing fragment, so a new one is
        // not added on top of it.
        if (savedInstanceState == null) {
            Fragment fragment = CurriculumTableEditFragment.newInstance();
            Bundle bundle = new Bundle();
            // Only the "templateData" extra is copied into the fragment's arguments.
            bundle.putParcelable("templateData", getIntent().getParcelableExtra("templateData"));
            fragment.setArguments(bundle);
            getSupportFragmentManager()
                .beginTransaction()
                .replace(com.google.android.material.R.id.container, fragment)
                .commitNow();
        }
    }

    public boolean hasOperate() {
        return mOperated;
    }

}
