/*
 * Shows one paper message in detail. start packs the message, the sender and receiver names and a
 * list position into extras. onCreate attaches PaperDetailFragment only on first creation, leaving
 * recreation to the fragment manager. A completed slide-back is routed to onBackPressed.
 */
package com.lantalix.wonderfulprinter.ui.conveypaper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.activity.SlideBackActivity;
import com.lantalix.wonderfulprinter.entity.FriendMessageEntity;

public class PaperDetailActivity extends SlideBackActivity {

    public static void start(Context context
            , FriendMessageEntity paperData
            , String paperFrom
            , String paperTo
            , int paperPosition) {
        Intent starter = new Intent(context, PaperDetailActivity.class);
        // The entity travels as an intent extra, so it must be Parcelable or Serializable.
        starter.putExtra("data", paperData);
        starter.putExtra("fromName", paperFrom);
        starter.putExtra("toName", paperTo);
        starter.putExtra("paperPosition", paperPosition);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paper_detail_activity);
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, PaperDetailFragment.newInstance())
                    .commitNow();
        }
        setSlideBackDirection(PaperDetailActivity.LEFT);
    }

    @Override
    public void slideBackSuccess() {
        onBackPressed();
    }
}
