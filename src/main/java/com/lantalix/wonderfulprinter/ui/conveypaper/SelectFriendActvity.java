/*
 * Hosts SelectFriendActvityFragment and lets the user slide back to the left. start puts
 * "isForward" and "paperPath" in the intent, and the fragment reads them to choose between
 * forwarding a paper and opening the editor.
 */
package com.lantalix.wonderfulprinter.ui.conveypaper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.activity.SlideBackActivity;

public class SelectFriendActvity extends SlideBackActivity {

    /**
     * Plain entry with no paper to forward.
     */
    public static void start (Context context) {
        start (context,false,"");
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.select_friend_actvity);
        // On recreation the fragment manager restores the fragment itself, so adding it only on
        // first creation avoids a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager ().beginTransaction ()
                    .replace (com.google.android.material.R.id.container, SelectFriendActvityFragment.newInstance ())
                    .commit ();
        }
        setSlideBackDirection(SlideBackActivity.LEFT);
    }

    public static void start (Context context ,boolean isForward,String path){
        Intent intent = new Intent (context,SelectFriendActvity.class);
        intent.putExtra ("isForward",isForward);
        intent.putExtra ("paperPath",path);
        context.startActivity (intent);
    }

    @Override
    public void slideBackSuccess () {
        // A completed slide gesture is treated as a back press.
        onBackPressed ();
    }
}
