/*
 * Screen that shows one wrong book's question list inside a single fragment container. The static
 * start methods check login through PrinterDatabase. A logged-in user is sent here with the book
 * entity and difficulty and grasp values as intent extras, and anyone else is sent to
 * LoginActivity. onCreate gets the activity-scoped view model, starts loading issue labels, and
 * adds WrongBookListFragment for the book passed in.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.activity.LoginActivity;
import com.lantalix.wonderfulprinter.entity.UserWrongBookEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;

public class WrongBookListActivity extends BaseActivity {

    public static void start(Context context, UserWrongBookEntity wrongBookEntity) {
        // Opens the screen with difficulty and grasp both set to 0.
        start(context, wrongBookEntity, 0 , 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_only_fragment_layout);

        // ViewModelProvider scoped to this activity returns the same view model across
        // configuration changes, so fragments in the activity can share it.
        WrongBookListActivityViewModel viewModel = new ViewModelProvider(this).get(WrongBookListActivityViewModel.class);
        // Runs on every onCreate, including after a rotation, so the labels are requested again
        // each time.
        viewModel.loadIssueLabel();

        UserWrongBookEntity wrongBookEntity = getIntent().getParcelableExtra("wrongBookEntity");
        // After recreation the fragment manager restores the earlier fragment itself. Adding it
        // only on a fresh start avoids a second copy, and commitNow attaches it before onCreate
        // returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(com.google.android.material.R.id.container, WrongBookListFragment.newInstance(wrongBookEntity))
                    .commitNow();
        }
    }

    public static void start(Context context, UserWrongBookEntity wrongBookEntity ,int difficulty ,int grasp) {
        PrinterDatabase db = PrinterDatabase.getInstance(context);
        // If the user is not logged in, the login screen opens instead and the book entity,
        // difficulty and grasp are not passed on.
        if (db.isLoggedIn()) {
            Intent intent = new Intent(context, WrongBookListActivity.class);
            intent.putExtra("wrongBookEntity", wrongBookEntity);
            // The keys "Difficulty" and "Grasp" must match whatever reads these extras.
            intent.putExtra("Difficulty", difficulty);
            intent.putExtra("Grasp", grasp);
            context.startActivity(intent);
        } else {
            context.startActivity(new Intent(context, LoginActivity.class));
        }
    }
}
