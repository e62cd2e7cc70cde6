/*
 * Shows a post's images in full screen. start packs the post id, the selected index and the image
 * list into intent extras, and onCreate passes them to CommunityPicturePreviewFragment.
 */
package com.lantalix.wonderfulprinter.ui.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.CommunityImagesBean;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CommunityPicturePreviewActivity extends BaseActivity {

    public static void start(Context context, int postId, int previewPosition, List<CommunityImagesBean> images) {
        Intent intent = new Intent(context, CommunityPicturePreviewActivity.class);
        // The cast requires callers to pass an ArrayList whose elements are Parcelable; any other
        // List type throws ClassCastException.
        intent.putParcelableArrayListExtra("DYNAMIC_IMAGE_BEAN_LIST", (ArrayList<? extends Parcelable>) images);
        intent.putExtra("DYNAMIC_POST_ID", postId);
        intent.putExtra("DYNAMIC_PREVIEW_SELECT_POSITION", previewPosition);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_picture_preview_activity);
        Intent intent = getIntent();

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, so no duplicate is stacked.
        if (savedInstanceState == null) {
            // commitNow attaches the fragment synchronously before onCreate returns. Missing int
            // extras default to 0.
            getSupportFragmentManager().beginTransaction()
                    .replace(com.google.android.material.R.id.container, CommunityPicturePreviewFragment.newInstance(
                            intent.getIntExtra("DYNAMIC_POST_ID", 0),
                            intent.getIntExtra("DYNAMIC_PREVIEW_SELECT_POSITION", 0),
                            intent.getParcelableArrayListExtra("DYNAMIC_IMAGE_BEAN_LIST")
                    ))
                    .commitNow();
        }
    }

}
