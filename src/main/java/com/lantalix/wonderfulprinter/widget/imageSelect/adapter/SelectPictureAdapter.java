package com.lantalix.wonderfulprinter.widget.imageSelect.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantalix.beautifulprinter.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures of one album folder in the picture pickers. In single-select mode a tap selects only
 * the tapped picture; in multi-select mode taps toggle pictures up to maxSize.
 */
public class SelectPictureAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    public final boolean isSingleSelect;
    public final int maxSize;
    private final List<LocalMedia> selectedList = new ArrayList<>();

    public SelectPictureAdapter(int layoutResId, @Nullable List<LocalMedia> data, boolean isSingleSelect, int maxSize) {
        super(layoutResId, data);
        this.isSingleSelect = isSingleSelect;
        this.maxSize = maxSize;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        ImageView picture = helper.getView(R.id.image_view_picture);
        Glide.with(picture).load(item.getPath()).into(picture);
        helper.setImageResource(R.id.image_view_selected,
                indexOf(item) >= 0 ? R.drawable.quanju_xuanze_select : R.drawable.quanju_xuanze_normal);
        helper.getView(R.id.image_view_selected).setVisibility(isSingleSelect ? View.GONE : View.VISIBLE);
    }

    private int indexOf(LocalMedia media) {
        for (int i = 0; i < selectedList.size(); i++) {
            if (TextUtils.equals(selectedList.get(i).getPath(), media.getPath())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Selects or deselects the picture at position and returns how many are selected afterwards.
     * A multi-select pick beyond maxSize is refused with a toast.
     */
    public int toggleSelect(int position) {
        LocalMedia media = getItem(position);
        if (media == null) {
            return selectedList.size();
        }
        int index = indexOf(media);
        if (isSingleSelect) {
            selectedList.clear();
            selectedList.add(media);
        } else if (index >= 0) {
            selectedList.remove(index);
        } else if (selectedList.size() >= maxSize) {
            ToastUtils.showShort(com.blankj.utilcode.util.StringUtils.getString(R.string.picture_select_max, maxSize));
        } else {
            selectedList.add(media);
        }
        notifyDataSetChanged();
        return selectedList.size();
    }

    public List<LocalMedia> getSelectedList() {
        return new ArrayList<>(selectedList);
    }

    public void setSelectedList(@Nullable List<LocalMedia> list) {
        selectedList.clear();
        if (list != null) {
            selectedList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clearSelected() {
        selectedList.clear();
        notifyDataSetChanged();
    }
}
