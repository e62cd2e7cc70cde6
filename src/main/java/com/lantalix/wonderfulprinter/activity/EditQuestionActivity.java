package com.lantalix.wonderfulprinter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.EditPictureDraft;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.ui.editpicture.EditPictureFragment;
import com.lantalix.wonderfulprinter.ui.editquestion.EditQuestionFragment;

public class EditQuestionActivity extends BaseActivity {

    /**
     * The photo path and rotatedDegrees travel as extras; only FROM_HISTORY is handed to the
     * fragment here.
     */
    public static void startQuestionEditor(Context context, String originPath, int rotatedDegrees, boolean fromHistory) {
        Intent intent = new Intent(context, EditQuestionActivity.class);
        intent.putExtra("PHOTO_PATH",originPath);
        intent.putExtra("FROM_HISTORY", fromHistory);
        intent.putExtra("ROTATED_DEGREES", rotatedDegrees);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_question_activity);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(com.google.android.material.R.id.container, EditQuestionFragment.newInstance(getIntent().getBooleanExtra("FROM_HISTORY", false))).commitNow();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The draft is static and shared with EditPictureFragment. Its paths are cleared before
        // the reference is dropped, so any other holder sees an empty list and the next editor
        // starts fresh.
        EditPictureDraft sEditPictureDraft = EditPictureFragment.sEditPictureDraft;
        if (sEditPictureDraft != null) {
            sEditPictureDraft.getPaths().clear();
            EditPictureFragment.sEditPictureDraft = null;
        }
    }
}
