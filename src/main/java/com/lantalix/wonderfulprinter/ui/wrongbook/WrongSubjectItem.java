/*
 * FastAdapter item for one question in the wrong-question list, showing its creation time, its
 * title image and a selection icon. withData supplies the subject before binding. When the image's
 * width and height are both known, bindView sizes the image view to the stated target width and
 * keeps the image's aspect ratio. isPicked controls whether the selection icon shows, and
 * isSelector chooses which icon is used.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.SubjectBean;

import java.util.List;

import com.mikepenz.fastadapter.items.AbstractItem;

/**
 * 错题列表题目的item
 */
public class WrongSubjectItem extends AbstractItem<WrongSubjectItem, WrongSubjectItem.ViewHolder> {

    public SubjectBean.DataBean data;

    /**
     * Both flags are read only in bindView, so a change shows after the item is rebound.
     */
    public boolean isSelector = false;
    public boolean isPicked = false;

    /**
     * @param isSelector 是否在选中模式
     */
    public void setSelector(boolean isSelector) {
        this.isSelector = isSelector;
    }

    public WrongSubjectItem() {
    }

    public WrongSubjectItem withData(SubjectBean.DataBean item) {
        data = item;
        return this;
    }

    //The ID for this type of item
    @Override
    public int getType() {
        return 0;
    }

    //The layout to be used for this type of item
    @Override
    public int getLayoutRes() {
        return R.layout.item_subject_details;
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.mCreateTime.setText(data.getCreated_at());

        // The view is resized only when both dimensions are positive. This avoids dividing by zero
        // and keeps a zero or missing size from collapsing the view. Otherwise the layout's own
        // size is left as it is.
        if (data.getTitle_image_height() > 0 && data.getTitle_image_width() > 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mIvWrongSubjectPic.getLayoutParams();
            // The target width is ScreenUtils.getScreenWidth() minus SizeUtils.dp2px(40.0f).
            int targetWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40.0f);
            // keep the image's aspect ratio at the target width
            int height = (int) ((targetWidth * 1.0f / (data.getTitle_image_width() * 1f)) * data.getTitle_image_height());
            // Example: with a target width of 960 and a 480 by 300 image, 960 / 480 = 2.0, and 2.0
            // × 300 gives a height of 600.
            layoutParams.height = height;
            layoutParams.width = targetWidth;
            holder.mIvWrongSubjectPic.setLayoutParams(layoutParams);
        }
        Glide.with(holder.mIvWrongSubjectPic.getContext())
                .load(data.getTitle_image_url())
                .into(holder.mIvWrongSubjectPic);

        // With selector mode off the icon shows the normal image, and with it on it shows the
        // selected image.
        if (!isSelector) {
            holder.mIvSelect.setImageResource(R.drawable.gongyong_xuanze_normal);
        } else {
            holder.mIvSelect.setImageResource(R.drawable.gongyong_xuanze_selected);
        }
        // Visibility is set after the image, so an unpicked item hides the icon whatever selector
        // mode is.
        holder.mIvSelect.setVisibility(isPicked ? View.VISIBLE : View.GONE);
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public boolean isPicked() {
        return isPicked;
    }

    public void setPicked(boolean picked) {
        isPicked = picked;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView mIvWrongSubjectPic;
        public TextView mCreateTime;
        public ImageView mIvSelect;

        /**
         * Looks up the image, time and selection views once, when the holder is created.
         */
        public ViewHolder(View view) {
            super(view);
            mIvWrongSubjectPic = view.findViewById(R.id.image_view_subject);
            mCreateTime = view.findViewById(R.id.tv_create_time);
            mIvSelect = view.findViewById(R.id.iv_pick);
        }
    }
}
