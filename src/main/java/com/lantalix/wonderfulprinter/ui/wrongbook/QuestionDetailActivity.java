/*
 * Hosts the question detail screen. start puts a WrongBookEntityNew and a UserWrongBookEntity into
 * the launch intent. onCreate reads them back and puts a QuestionDetailFragmentNew built from them
 * into a layout that holds a single fragment.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.UserWrongBookEntity;
import com.lantalix.wonderfulprinter.entity.WrongBookEntityNew;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;

public class QuestionDetailActivity extends BaseActivity {

    /**
     * The extra keys "bean" and "UserWrongBookEntity" must match the keys onCreate reads with
     * getParcelableExtra.
     */
    public static void start(Context context, WrongBookEntityNew bookEntity, UserWrongBookEntity bookListEntity) {
        Intent intent = new Intent(context, QuestionDetailActivity.class);
        intent.putExtra("bean", bookEntity);
        intent.putExtra("UserWrongBookEntity", bookListEntity);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_only_fragment_layout);
        WrongBookEntityNew bean = getIntent().getParcelableExtra("bean");
        UserWrongBookEntity bookListEntity = getIntent().getParcelableExtra("UserWrongBookEntity");
        // The fragment is only added on first creation. After a recreation the fragment manager
        // restores the existing one, and replacing it again would rebuild it from the intent.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(com.google.android.material.R.id.container,
                    QuestionDetailFragmentNew.Companion.newInstance(bean, bookListEntity)).commit();
        }
    }
}
