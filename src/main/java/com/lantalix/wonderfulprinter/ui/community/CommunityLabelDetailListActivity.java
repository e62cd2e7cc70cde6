/*
 * Opens the list screen for one community label and hosts its fragment. Both start methods reject
 * a bad id with the same toast before launching. The id and name travel as intent extras that
 * onCreate passes to CommunityLabelDetailListFragment.
 */
package com.lantalix.wonderfulprinter.ui.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;

public class CommunityLabelDetailListActivity extends BaseActivity {
    /**
     * Parses the id string and hands it to the int overload; text that isn't a number, such as
     * "abc", shows the label-id error instead.
     */
    public static void start(Context context, String labelId, String labelName) {
        try {
            int id = Integer.parseInt(labelId);
            start(context, id, labelName);

        } catch (NumberFormatException ex) {
            ex.printStackTrace();
            ToastUtils.showShort(R.string.curren_label_id_error);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_lable_detail_list_activity);
        // The fragment is added only on a fresh start; after recreation the fragment manager has
        // already restored it, so adding it again would duplicate it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(com.google.android.material.R.id.container, CommunityLabelDetailListFragment.newInstance(getIntent().getIntExtra("COMMUNITY_LABEL_ID", 0), getIntent().getStringExtra("COMMUNITY_LABEL_NAME")))
                    .commitNow();
        }
    }

    public static void start(Context context, int labelId, String labelName) {
        // Zero or negative ids are refused, and onCreate defaults a missing id to 0.
        if (labelId <= 0) {
            ToastUtils.showShort(R.string.curren_label_id_error);
            return;
        }
        Intent intent = new Intent(context, CommunityLabelDetailListActivity.class);
        intent.putExtra("COMMUNITY_LABEL_ID", labelId);
        intent.putExtra("COMMUNITY_LABEL_NAME", labelName);
        context.startActivity(intent);
    }
}
