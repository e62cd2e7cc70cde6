/*
 * Hosts one material group's detail screen. start() puts the group id and name into the intent as
 * "id" and "name". onCreate inflates the shared container layout and adds a
 * MyMaterialDetailFragment only on first creation, because a recreated activity gets its fragment
 * back from the fragment manager.
 */
package com.lantalix.wonderfulprinter.ui.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;

public class MyMaterialDetailActivity extends BaseActivity {

    public static void start(Context context, int id, String name) {
        Intent intent = new Intent(context, MyMaterialDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_material);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fg_container, new MyMaterialDetailFragment()).commitNow();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
