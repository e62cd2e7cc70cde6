package com.lantalix.wonderfulprinter.widget.imageSelect.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.kotlin.extent.ImageViewExtKt;
import com.lantalix.wonderfulprinter.widget.imageSelect.LocalMediaFolder;

import java.util.List;

/**
 * Album list of the picture pickers: cover, name and picture count of each folder.
 */
public class PictureFolderAdapter extends BaseQuickAdapter<LocalMediaFolder, BaseViewHolder> {

    public PictureFolderAdapter(int layoutResId, @Nullable List<LocalMediaFolder> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMediaFolder item) {
        helper.setText(R.id.folder_name, item.getName());
        helper.setText(R.id.folder_image_num, String.valueOf(item.getImageNum()));
        ImageView cover = helper.getView(R.id.folder_first_image);
        ImageViewExtKt.loadImage(cover, item.getFirstImagePath(), -1, -1);
    }
}
