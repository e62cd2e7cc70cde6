/*
 * Reads the media list that PictureSelector packed into the launching intent and, on a fresh
 * start, shows the first item's compressed image in a PictureFragment added to the fg_container
 * view. The fragment receives the path under the "PATH" argument after it passes through
 * BitmapUtils2.convertPngToJpeg. If the list is empty or null, nothing happens. If the first item
 * is not compressed, the fragment is not added either.
 */
package com.lantalix.wonderfulprinter.ui.printpiture;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.entity.LocalMedia;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.foundation.utils.BitmapUtils2;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;

import com.luck.picture.lib.PictureSelector;

import java.util.List;

@Route(path = "/app/ui/printpiture/PrintPictureActivity")
public class PrintPictureActivity extends BaseActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_picture);

        // Runs only on a fresh creation. After recreation the fragment manager restores the
        // fragment it already holds, so adding it again would stack a second copy.
        if (savedInstanceState==null) {
            List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(getIntent());
            if (mSelectList != null && mSelectList.size() > 0) {
                // Logs an analytics event with a fixed label before any fragment work.
                LantalixUtilKt.trackEventBasic(PrintPictureActivity.this, "P_\u6253\u56fe\u7247_\u56fe\u5e93_\u7167\u7247\u6761\u76ee");
                // Only the first selected item is used; any others are ignored.
                LocalMedia media = mSelectList.get(0);
                boolean isCompressed = media.isCompressed();
                // An item that is not compressed gets no fragment, so the container stays empty.
                if (isCompressed) {
                    String compressPath = media.getCompressPath();
                    // means： 打开 照片预览详情界面
                    Fragment fragment = new PictureFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("PATH", BitmapUtils2.convertPngToJpeg(compressPath));
                    fragment.setArguments(bundle);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.add(R.id.fg_container, fragment);
                    transaction.commit();
                }
            }
        }
    }
}
