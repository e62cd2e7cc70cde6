/*
 * Host activity that shows a single LearnChineseIdiomFragment. Callers launch it through one of
 * two start methods. Both put the model under MODEL, and one also puts an int secondId. onCreate
 * passes the extras on as the fragment's arguments.
 */
package com.lantalix.wonderfulprinter.ui.learnchinese;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.LearnChineseModel;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;

public class LearnChineseIdiomActivity extends BaseActivity {

    public static void start(Context context, LearnChineseModel learnChineseModel) {
        Intent intent = new Intent(context, LearnChineseIdiomActivity.class);
        intent.putExtra("MODEL", learnChineseModel);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_only_fragment_layout);

        Bundle bundle = getIntent().getExtras();
        // Writes secondId explicitly, as 0 when the shorter start overload was used, so the
        // fragment always finds the key.
        bundle.putInt("secondId", getIntent().getIntExtra("secondId", 0));
        // On recreation the fragment manager restores the existing fragment; adding another here
        // would place a duplicate in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(com.google.android.material.R.id.container, LearnChineseIdiomFragment.newInstance(bundle))
                    .commitNow();
        }
    }

    public static void start(Context context, LearnChineseModel learnChineseModel, int secondId) {
        Intent intent = new Intent(context, LearnChineseIdiomActivity.class);
        intent.putExtra("MODEL", learnChineseModel);
        intent.putExtra("secondId", secondId);
        context.startActivity(intent);
    }
}
