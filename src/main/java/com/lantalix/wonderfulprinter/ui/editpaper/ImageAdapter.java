/*
 * Grid adapter that loads material images and lets the user pick them, either one at a time or up
 * to a maximum count, where a maximum of zero or less means no limit. Picks are kept in order in
 * mSelectImages; each tap goes through selectImage or unSelectImage, which tell the listener the
 * new count. When the limit is reached isMaxCount is set and the whole grid is redrawn so unpicked
 * items get a light mask.
 */
package com.lantalix.wonderfulprinter.ui.editpaper;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.MaterialEntity;

import java.util.ArrayList;

public class ImageAdapter extends BaseQuickAdapter<MaterialEntity, BaseViewHolder> {

    private ArrayList<MaterialEntity> mSelectImages = new ArrayList<>();
    private OnImageSelectListener mSelectListener;
    private int mMaxCount;
    private boolean isSingle;
    /**
     * True while the limit is reached; setItemSelect uses it to mask the items that are not
     * picked.
     */
    private boolean isMaxCount;
    /**
     * When true, tapping the item body does nothing and only the select icon toggles the pick.
     */
    private boolean isViewImage;

    public ImageAdapter(int maxCount, boolean isSingle, boolean isViewImage) {
        super(R.layout.adapter_images_item);
        this.mMaxCount = maxCount;
        this.isSingle = isSingle;
        this.isViewImage = isViewImage;
    }

    private void checkedImage(BaseViewHolder holder, MaterialEntity image) {
        if (mSelectImages.contains(image)) {
            unSelectImage(image);
            setItemSelect(holder, false);
        } else {
            if (isSingle) {
                clearImageSelect();
                selectImage(image);
                setItemSelect(holder, true);
            } else if (mMaxCount <= 0 || !isFull()) {
                selectImage(image);
                setItemSelect(holder, true);
            }
        }
    }

    /**
     * 清理已经选中的图片
     */
    private void clearImageSelect() {
        // Acts only when exactly one image is picked, as in single mode, and redraws only that
        // row.
        if (mData != null && mSelectImages.size() == 1) {
            int index = mData.indexOf(mSelectImages.get(0));
            mSelectImages.clear();
            if (index != -1)
                notifyItemChanged(index);
        }
    }

    /**
     * Shows the limit message as a side effect whenever it returns true.
     */
    private boolean isFull() {
        if (isSingle && mSelectImages.size() == 1) {
            ToastUtils.showShort(mContext.getString(R.string.most_choose_nine_pic));
            return true;
        } else if (mMaxCount > 0 && mSelectImages.size() >= mMaxCount) {
            ToastUtils.showShort(mContext.getString(R.string.most_choose_nine_pic));
            return true;
        }
        return false;
    }

    private void selectImage(MaterialEntity image) {
        mSelectImages.add(image);
        // E.g. with a limit of 3, the third pick sets the flag and redraws every row so the
        // unpicked ones are masked.
        if (mMaxCount > 0 && mSelectImages.size() >= mMaxCount) {
            isMaxCount = true;
            notifyDataSetChanged();
        }
        if (mSelectListener != null) {
            mSelectListener.OnImageSelect(image, true, mSelectImages.size());
        }
    }

    private void setItemSelect(BaseViewHolder holder, boolean isSelect) {
        ImageView iv_select = holder.getView(R.id.iv_select);
        ImageView iv_masking = holder.getView(R.id.iv_masking);
        // Rows are reused, so the black backing is restored on each call before the limit case may
        // switch it to white.
        iv_masking.setBackgroundColor(Color.BLACK);
        if (isSelect) {
            iv_select.setImageResource(R.drawable.icon_sys_list_select);
            iv_masking.setAlpha(0.5f);

        } else if (isMaxCount) {
            iv_masking.setBackgroundColor(Color.WHITE);
            iv_select.setImageResource(R.drawable.icon_book_pike);
            iv_masking.setAlpha(0.75f);
        } else {
            iv_select.setImageResource(R.drawable.icon_book_pike);
            iv_masking.setAlpha(0f);
        }
    }

    private void unSelectImage(MaterialEntity image) {
        // Dropping below the limit lifts the mask from every row.
        if (isMaxCount) {
            isMaxCount = false;
            notifyDataSetChanged();
        }
        mSelectImages.remove(image);
        if (mSelectListener != null) {
            mSelectListener.OnImageSelect(image, false, mSelectImages.size());
        }
    }

    public void clearSelectImages() {
        if (mSelectImages != null && mSelectImages.size() > 0) {
            mSelectImages.clear();
            isMaxCount = false;
            notifyDataSetChanged();
            if (mSelectListener != null) {
                // The listener gets a null image and a count of zero.
                mSelectListener.OnImageSelect(null, false, mSelectImages.size());
            }
        }
    }

    public void setSelectedImages(ArrayList<String> selectImages) {
        if (mData == null || selectImages == null) {
            return;
        }
        // Each URL picks the first item with exactly that image URL; items already picked are not
        // added twice and the loop stops once isFull reports the limit. The listener is not
        // notified.
        for (String selectImage : selectImages) {
            if (isFull()) {
                break;
            }
            for (MaterialEntity item : mData) {
                if (selectImage.equals(item.getImage_url())) {
                    if (!mSelectImages.contains(item)) {
                        mSelectImages.add(item);
                    }
                    break;
                }
            }
        }
        // The flag is computed once after matching, then every row redraws.
        isMaxCount = mMaxCount > 0 && mSelectImages.size() >= mMaxCount;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MaterialEntity item) {
        ImageView imageView = helper.getView(R.id.iv_image);
        Glide.with(mContext)
                .load(item.getImage_url())
                .into(imageView);

        setItemSelect(helper, mSelectImages.contains(item));
        // Listeners are set again on each bind so they refer to the item now shown in this row.
        helper.getView(R.id.iv_select).setOnClickListener(v -> checkedImage(helper, item));
        helper.getView(R.id.fl_item).setOnClickListener(v -> {
            if (!isViewImage) {
                checkedImage(helper, item);
            }
        });
    }

    public ArrayList<MaterialEntity> getSelectImages() {
        // Returns the adapter's own list, not a copy.
        return mSelectImages;
    }

    public interface OnImageSelectListener {
        void OnImageSelect(MaterialEntity image, boolean isSelect, int selectImageCount);
    }

    public void setmSelectListener(OnImageSelectListener mSelectListener) {
        this.mSelectListener = mSelectListener;
    }
}
