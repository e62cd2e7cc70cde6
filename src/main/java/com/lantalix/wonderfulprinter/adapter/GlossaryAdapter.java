/*
 * Shows word-book icons in cells sized from screen width. Each cell's selected state is restored
 * from its tag, and the icon is loaded with Glide.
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
import com.lantalix.wonderfulprinter.entity.WordBooksIconEntity;

import java.util.List;

public class GlossaryAdapter extends BaseQuickAdapter<WordBooksIconEntity, BaseViewHolder> {
    public GlossaryAdapter(int layoutResId, @Nullable List<WordBooksIconEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, WordBooksIconEntity wordBooksIconEntity) {
        ImageView imageView = baseViewHolder.getView(R.id.image_view_icon);
        FrameLayout frameLayout = baseViewHolder.getView(R.id.linear_layout_container);
        ViewGroup.MarginLayoutParams layoutParams = ((ViewGroup.MarginLayoutParams)frameLayout.getLayoutParams());
        // Sizes come from the screen width less 99dp. On a 1080px screen at density 3 that leaves
        // 783px, giving margins of 15px each side, width 112px and height 109px, each truncated.
        int screenWidth = (int)(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(99f));
        layoutParams.leftMargin =layoutParams.rightMargin = (int)(screenWidth * 0.02f);
        layoutParams.width = (int)(screenWidth * 0.144f);
        layoutParams.height = (int)(layoutParams.width * 0.981f);
        frameLayout.setLayoutParams(layoutParams);
        // Reset first because cells are recycled; only a Boolean tag, set elsewhere, turns
        // selection back on.
        frameLayout.setSelected(false);
        if(frameLayout.getTag() != null){
            frameLayout.setSelected((Boolean) frameLayout.getTag());
        }
        // The same drawable covers placeholder, null model and load error.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.cuotiben_zhanweitu)
                .fallback(R.drawable.cuotiben_zhanweitu)
                .error(R.drawable.cuotiben_zhanweitu);
        Glide.with(imageView.getContext()).load(wordBooksIconEntity.getIcon()).apply(options).into(imageView);
    }

}
