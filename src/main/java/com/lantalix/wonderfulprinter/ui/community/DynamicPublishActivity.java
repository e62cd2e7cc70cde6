/*
 * Hosts the post-publishing screen. Every static start method wraps its launch in
 * LoginActivity.startLoginIfNeeded and builds the intent inside that callback. onCreate then picks
 * a DynamicPublishFragment factory from the intent extras. A COMMUNITY_LABEL_ENTITY extra takes
 * priority over FROM_MATERIAL, and with neither extra the plain instance is used.
 */
package com.lantalix.wonderfulprinter.ui.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.activity.LoginActivity;
import com.lantalix.wonderfulprinter.entity.CommunityLabelBean;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.ui.community.dynamicpublish.DynamicPublishFragment;

public class DynamicPublishActivity extends BaseActivity {

    /**
     * Extra keys that callers of this activity share. onCreate reads FROM_MATERIAL.
     */
    public static final String TRAINING_PHOTO_PATH_KEY = "TRAINING_PHOTO_PATH_KEY";
    public static final String FROM_MATERIAL = "FROM_MATERIAL";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dynamic_publish_activity);
        // The fragment is added only on first creation, because after recreation the
        // FragmentManager restores it. commitNow attaches it before onCreate returns.
        if (savedInstanceState == null) {
            DynamicPublishFragment fragment;
            if(getIntent().getParcelableExtra("COMMUNITY_LABEL_ENTITY")!=null){
                fragment = DynamicPublishFragment.newInstanceWithLabel(getIntent().getParcelableExtra("COMMUNITY_LABEL_ENTITY"));
            }else if(getIntent().getBooleanExtra(FROM_MATERIAL, false)){
                fragment = DynamicPublishFragment.newInstanceFromMaterial();
            } else {
                fragment = DynamicPublishFragment.newInstance();
            }
            getSupportFragmentManager()
                    .beginTransaction().replace(com.google.android.material.R.id.container, fragment)
                    .commitNow();
        }
    }

    public static void start(Context context) {
        LoginActivity.startLoginIfNeeded(context,() -> {
            Intent intent = new Intent(context, DynamicPublishActivity.class);
            context.startActivity(intent);
        });
    }

    /**
     * Every '#' is removed from the name, so "#cats#" becomes "cats". The call then goes to the
     * label overload, which runs the login check again.
     */
    public static void start(Context context,int id, String atName) {
        LoginActivity.startLoginIfNeeded(context,() -> {
            CommunityLabelBean entity = new CommunityLabelBean();
            entity.setId(id);
            entity.setName(atName.replace("#",""));
            start(context, entity);
        });
    }

    public static void start(Context context, CommunityLabelBean labelBean) {
        LoginActivity.startLoginIfNeeded(context,() -> {
            Intent intent = new Intent(context, DynamicPublishActivity.class);
            intent.putExtra("COMMUNITY_LABEL_ENTITY", labelBean);
            context.startActivity(intent);
        });
    }

    /**
     * The label carries only the title and no id. The photo path is added under
     * TRAINING_PHOTO_PATH_KEY.
     */
    public static void startForTrainingReport(Context context,String trainingPhotoPath,String trainingReportTitle) {
        LoginActivity.startLoginIfNeeded(context,() -> {
            CommunityLabelBean entity = new CommunityLabelBean();
            entity.setName(trainingReportTitle);
            Intent intent = new Intent(context, DynamicPublishActivity.class);
            intent.putExtra("COMMUNITY_LABEL_ENTITY", entity);
            intent.putExtra(TRAINING_PHOTO_PATH_KEY, trainingPhotoPath);
            context.startActivity(intent);
        });
    }

    /**
     * 素材启动
     */
    public static void startFromMaterial(Context context) {
        // Sets only FROM_MATERIAL, so onCreate picks newInstanceFromMaterial because no label
        // extra is present.
        LoginActivity.startLoginIfNeeded(context,() -> {
            Intent intent = new Intent(context, DynamicPublishActivity.class);
            intent.putExtra(FROM_MATERIAL, true);
            context.startActivity(intent);
        });
    }
}
