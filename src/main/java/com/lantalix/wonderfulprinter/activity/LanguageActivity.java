package com.lantalix.wonderfulprinter.activity;

import android.os.Bundle;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.fragment.LanguageSettingFragment;

/**
 * Hosts LanguageSettingFragment in fg_container; the fragment is created in onCreate itself.
 */
public class LanguageActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstantceState) {
        super.onCreate(savedInstantceState);
        setContentView(R.layout.activity_language);

        if (savedInstantceState == null) {
            LanguageSettingFragment languageSettingFragment = new LanguageSettingFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fg_container, languageSettingFragment).commit();
        }
    }
}
