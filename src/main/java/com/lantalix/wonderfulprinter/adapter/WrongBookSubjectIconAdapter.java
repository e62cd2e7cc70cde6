/*
 * Lists wrong-book subject icons in a BaseQuickAdapter, sizing each cell from the screen width,
 * marking the cell whose id equals selectedId, and loading its icon with Glide. Changing
 * selectedId shows only after the rows are bound again.
 */
package com.lantalix.wonderfulprinter.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.WrongBookSubjectIconEntity;

import java.util.List;

public class WrongBookSubjectIconAdapter extends BaseQuickAdapter<WrongBookSubjectIconEntity, BaseViewHolder> {
    /**
     * Compared with each item's id during convert; only an id match gets the selected state.
     */
    public int selectedId;

    public WrongBookSubjectIconAdapter(int layoutResId, @Nullable List<WrongBookSubjectIconEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, WrongBookSubjectIconEntity item) {
        ImageView imageView = helper.getView(R.id.image_view_icon);
        FrameLayout tmp = helper.getView(R.id.linear_layout_container);
        ViewGroup.MarginLayoutParams paramsConvert = (ViewGroup.MarginLayoutParams) tmp.getLayoutParams();
        // With W = ScreenUtils.getScreenWidth() minus SizeUtils.dp2px(99f): margins are 2% of W, width 14.4% of W, height 98.1%
        // of width. W = 1000 gives 20, 144 and 141.
        int imagePadding = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(99.0f)) * 0.02f);
        paramsConvert.leftMargin = imagePadding;
        paramsConvert.rightMargin = imagePadding;
        paramsConvert.width = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(99.0f)) * 0.144f);
        paramsConvert.height = (int) (paramsConvert.width * 0.981f);
        // Reassigning the params makes the new margins and size take effect on the next layout.
        tmp.setLayoutParams(paramsConvert);
        tmp.setSelected(selectedId == item.getId());
        // The same placeholder shows while loading, when the icon model is null, and when the load
        // fails.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.cuotiben_zhanweitu)
                .fallback(R.drawable.cuotiben_zhanweitu)
                .error(R.drawable.cuotiben_zhanweitu);
        // Glide ties the request to the image view's context, and into replaces any earlier
        // request for that recycled view.
        Glide.with(imageView.getContext()).load(item.getIcon()).apply(requestOptions).into(imageView);
    }
}
