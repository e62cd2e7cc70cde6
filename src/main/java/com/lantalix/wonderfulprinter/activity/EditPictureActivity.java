package com.lantalix.wonderfulprinter.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.ui.editpicture.EditPictureFragment;

public class EditPictureActivity extends BaseActivity {

    /**
     * Request code 10; the caller's onActivityResult must match it.
     */
    public static void startForResult(Fragment mFragment, String filePath) {
        // requireContext throws if the fragment is not attached.
        Intent mIntent = new Intent(mFragment.requireContext(), EditPictureActivity.class);
        mIntent.putExtra("PHOTO_PATH",filePath);
        mFragment.startActivityForResult(mIntent,10);
    }

    /**
     * Like startForResult, but with a code chosen by the caller, so several launches can be told
     * apart.
     */
    public static void startForResultWithCode(Fragment mFragment, String filePath, int requestCode) {
        Intent mIntent = new Intent(mFragment.requireContext(), EditPictureActivity.class);
        mIntent.putExtra("PHOTO_PATH",filePath);
        mFragment.startActivityForResult(mIntent, requestCode);
    }

    /**
     * Also uses code 10, so the code alone does not separate this launch from startForResult.
     */
    public static void startEraserOnlyForResult(Fragment mFragment, String filePath, boolean enableClearNote) {
        Intent mIntent = new Intent(mFragment.requireContext(), EditPictureActivity.class);
        mIntent.putExtra("PHOTO_PATH",filePath);
        mIntent.putExtra("ONLY_ERASER", true);
        mIntent.putExtra("ENABLE_CLEAR_NOTE", enableClearNote);
        mFragment.startActivityForResult(mIntent, 10);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_picture_activity);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(com.google.android.material.R.id.container, EditPictureFragment.newInstance()).commitNow();
        }
    }
}
