/*
 * Hosts DynamicDetailFragment for one post and offers static launchers that put the post id into
 * the Intent, along with the origin value and start type where given. onCreate reads the id and
 * origin back, each defaulting to 0, and adds the fragment only on a fresh start rather than on
 * recreation.
 */
package com.lantalix.wonderfulprinter.ui.community;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.WonderfulPrinterApplication;
import com.lantalix.wonderfulprinter.entity.DynamicDetailStartType;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;

public class DynamicDetailActivity extends BaseActivity {

    /**
     * These are origin values for the from argument, stored as DYNAMIC_DETAIL_WHERE_FROM;
     * launchers that take no origin pass 0.
     */
    public static final int FROM_LAST_NEW = 1;//最新
    public static final int FROM_FOLLOW = 2;//关注
    public static final int FROM_CHOICES = 3;//干货

    /**
     * A null context falls back to the application context. Because that context is not an
     * Activity, NEW_TASK is added, as Android requires when starting an activity from a
     * non-Activity context, and isTopActivity forces the same flag. This variant sets no origin
     * extra, so onCreate reads the origin as 0.
     */
    public static void start(boolean isTopActivity, Context context, int id) {
        if (context == null) {
            context = WonderfulPrinterApplication.getInstance().getApplicationContext();
        }
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        intent.putExtra("DYNAMIC_POST_ID", id);
        if (isTopActivity || !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    /**
     * A non-numeric id such as "abc" makes the launch a silent no-op rather than opening post 0.
     */
    public static void start(boolean isTopActivity, Context context, String id) {
        int idInt;
        try {
            idInt = Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return;
        }
        start(isTopActivity, context, idInt);
    }


    /**
     * Same as start(context, id, 0), meaning no origin.
     */
    public static void start(Context context, int id) {
        start(context, id, 0);
    }

    public static void start(Context context, int id, int from) {
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        intent.putExtra("DYNAMIC_POST_ID", id);
        intent.putExtra("DYNAMIC_DETAIL_WHERE_FROM", from);
        context.startActivity(intent);
    }

    /**
     * The origin is fixed at 0 and the start type travels as an extra; onCreate itself passes only
     * the id and origin to the fragment.
     */
    public static void startWithType(Context context, int id, DynamicDetailStartType type) {
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        intent.putExtra("DYNAMIC_POST_ID", id);
        intent.putExtra("DYNAMIC_DETAIL_WHERE_FROM", 0);
        intent.putExtra("DYNAMIC_DETAIL_START_TYPE", type);
        context.startActivity(intent);
    }


    /**
     * activityOptions is turned into a Bundle for the launch, so callers must pass a non-null one.
     */
    public static void startInAnimation(Context context, int id, int from, ActivityOptions activityOptions) {
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        intent.putExtra("DYNAMIC_POST_ID", id);
        intent.putExtra("DYNAMIC_DETAIL_WHERE_FROM", from);
        context.startActivity(intent, activityOptions.toBundle());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dynamic_detail_activity);
        // On recreation the FragmentManager restores the existing fragment, so adding it again
        // here would create a duplicate. commitNow attaches it synchronously, before onCreate
        // returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(com.google.android.material.R.id.container, DynamicDetailFragment.newInstance(getIntent().getIntExtra("DYNAMIC_POST_ID", 0), getIntent().getIntExtra("DYNAMIC_DETAIL_WHERE_FROM", 0))).commitNow();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
