/*
 * Hosts OcrCropFragment in a single container, and start() opens the screen with an image path as
 * the "path" extra.
 */
package com.lantalix.wonderfulprinter.ui.ocr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.ui.ocr.ui.ocrcrop.OcrCropFragment;

public class OcrCropActivity extends AppCompatActivity {
	
	public static void start(Context context, String path) {
		Intent starter = new Intent(context, OcrCropActivity.class);
		starter.putExtra("path", path);
		context.startActivity(starter);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ocr_crop_activity);
		// The fragment is added only on a fresh start, because after recreation the fragment
		// manager restores the one it already had. commitNow applies the change synchronously.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.replace(com.google.android.material.R.id.container, OcrCropFragment.newInstance())
					.commitNow();
		}
	}
}
