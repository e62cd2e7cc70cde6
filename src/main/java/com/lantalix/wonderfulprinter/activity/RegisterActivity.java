/*
 * Shows RegisterFragment2 in fg_container as the registration screen.
 */
package com.lantalix.wonderfulprinter.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.fragment.RegisterFragment2;

@SuppressLint("NewApi")
public class RegisterActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.blank_fragment_activity);
		RegisterFragment2 frg = new RegisterFragment2();
		// The fragment is constructed on every onCreate but added only on a fresh start. After
		// recreation, the manager restores the earlier instance instead.
		if(savedInstanceState == null){
			getSupportFragmentManager().beginTransaction().add(R.id.fg_container, frg).commit();
		}
	}
	
}
