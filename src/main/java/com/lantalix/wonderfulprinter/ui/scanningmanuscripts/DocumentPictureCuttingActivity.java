/*
 * Hosts DocumentPictureCuttingFragment. The static starters differ only in the mode flag they add
 * beside the image path list under PATH_KEY, and the plain start adds no flag. The fragment reads
 * IS_EDIT_RETAKE, IS_TAKE_AGAIN or IS_RECROP from this activity's intent to decide what confirming
 * does. Every starter launches through the calling fragment, so the result returns to that
 * fragment's onActivityResult with the given request code.
 */
package com.lantalix.wonderfulprinter.ui.scanningmanuscripts;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;

import java.util.ArrayList;

public class DocumentPictureCuttingActivity extends BaseActivity {
    public static void start(Fragment fragment, ArrayList<String> imgPath, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), DocumentPictureCuttingActivity.class);
        intent.putStringArrayListExtra(DocumentPictureCuttingFragment.PATH_KEY, imgPath);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startEditRetake(Fragment fragment, ArrayList<String> imgPath, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), DocumentPictureCuttingActivity.class);
        intent.putStringArrayListExtra(DocumentPictureCuttingFragment.PATH_KEY, imgPath);
        intent.putExtra("IS_EDIT_RETAKE", true);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startForRecrop(Fragment fragment, ArrayList<String> imgPath, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), DocumentPictureCuttingActivity.class);
        intent.putStringArrayListExtra(DocumentPictureCuttingFragment.PATH_KEY, imgPath);
        intent.putExtra(DocumentPictureCuttingFragment.IS_RECROP, true);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startForTakeAgain(Fragment fragment, ArrayList<String> imgPath, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), DocumentPictureCuttingActivity.class);
        intent.putStringArrayListExtra(DocumentPictureCuttingFragment.PATH_KEY, imgPath);
        intent.putExtra("IS_TAKE_AGAIN", true);
        fragment.startActivityForResult(intent, requestCode);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.document_picture_cutting_activity);
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing one, and replacing it again would reset its state. commitNow
        // attaches it before onCreate returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, DocumentPictureCuttingFragment.newInstance())
                    .commitNow();
        }
    }
}
