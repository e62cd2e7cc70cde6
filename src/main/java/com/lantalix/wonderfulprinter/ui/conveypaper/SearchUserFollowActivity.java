/*
 * Opens a screen that hosts SearchUserFollowFragment, launched through start, which stores
 * isForward and paperPath as intent extras; the one-argument start passes false and an empty path.
 */
package com.lantalix.wonderfulprinter.ui.conveypaper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;

public class SearchUserFollowActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_user_follow_activity);
        // Only a fresh launch adds the fragment, since after recreation the fragment manager
        // restores the existing one; commitNow attaches it before onCreate returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(com.google.android.material.R.id.container, SearchUserFollowFragment.newInstance())
                    .commitNow();
        }
    }

    public static void start(Context context) {
        start(context, false, "");
    }

    public static void start(Context context, boolean isForward, String paperPath) {
        Intent start = new Intent(context, SearchUserFollowActivity.class);
        start.putExtra("isForward", isForward);
        start.putExtra("paperPath", paperPath);
        context.startActivity(start);
    }
}
