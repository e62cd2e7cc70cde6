/*
 * Hosts MyFontFragment in the container view, and start opens it with no extras and no login
 * check.
 */
package com.lantalix.wonderfulprinter.ui.fontshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;

@Deprecated
public class MyFontActivity extends BaseActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.my_shop_activity);
        // The fragment is added only on a fresh create, because recreation restores it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(com.google.android.material.R.id.container, MyFontFragment.newInstance())
                    .commitNow();
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context,MyFontActivity.class);
        context.startActivity(intent);
    }
}
