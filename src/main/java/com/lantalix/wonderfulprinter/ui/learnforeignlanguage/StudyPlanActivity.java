/*
 * Hosts StudyPlanFragment in a single-container layout; start launches it from any context.
 */
package com.lantalix.wonderfulprinter.ui.learnforeignlanguage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;

public class StudyPlanActivity extends BaseActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, StudyPlanActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_only_fragment_layout);
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it; commitNow applies the change right away.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, StudyPlanFragment.newInstance())
                    .commitNow();
        }
    }
}
