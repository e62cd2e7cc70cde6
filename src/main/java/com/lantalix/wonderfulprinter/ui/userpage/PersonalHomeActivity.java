/*
 * Hosts another user's home page by putting a PersonalHomeFragment into the layout's container,
 * and offers a static starter that passes the user's id.
 */
package com.lantalix.wonderfulprinter.ui.userpage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.ui.personalhome.PersonalHomeFragment;

/**
 * 他人页面
 */

public class PersonalHomeActivity extends BaseActivity {

    /**
     * Stores uid under the "uid" key, so a reader must look it up as an int under that key.
     */
    public static void start(Context context, int uid){
        Intent intent = new Intent(context, PersonalHomeActivity.class);
        intent.putExtra("uid",uid);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_home);
        // After recreation the FragmentManager restores the earlier fragment itself, so adding
        // only on first creation avoids stacking a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fg_container, new PersonalHomeFragment())
                    .commit();
        }
    }
}
