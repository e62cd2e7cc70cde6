/*
 * Hosts UserInfoSettingFragment inside the fg_container view of the activity_my_material layout;
 * start launches it with a FROM_TASK_CENTER boolean extra.
 */
package com.lantalix.wonderfulprinter.ui.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;

public class UserInfoSettingActivity extends BaseActivity  {

  private boolean hasOpenFlutterPage;

  public static void start(Context context, boolean fromTaskCenter) {
    Intent intent = new Intent(context, UserInfoSettingActivity.class);
    intent.putExtra("FROM_TASK_CENTER", fromTaskCenter);

    context.startActivity(intent);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_material);
    // Adds the fragment only on first creation, because after recreation the fragment manager
    // restores the existing one. commitNow attaches it before onCreate returns.
    if (savedInstanceState == null) {
      getSupportFragmentManager()
          .beginTransaction()
          .replace(R.id.fg_container, new UserInfoSettingFragment())
          .commitNow();
    }
  }

  public void setHasOpenFlutterPage(boolean hasOpenFlutterPage) {
    this.hasOpenFlutterPage = hasOpenFlutterPage;
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }
}
