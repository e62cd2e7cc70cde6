/*
 * Binds special-topic entries to list rows, picking one of two row layouts for each entry from its
 * isFirstBoliSpecial flag. Flagged entries use view type 0 and all others use type 1. Each type
 * maps to its own layout. convert fills the title, the formatted view count and the formatted
 * creation time, then loads the title image with Glide. For flagged rows only, it also scales the
 * image height to the screen width.
 */
package com.lantalix.wonderfulprinter.ui.community.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.SpecialTopicListBean;
import com.lantalix.wonderfulprinter.foundation.utils.DateTimeUtils;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;

import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.List;

public class BoliSpecialListAdapter extends BaseQuickAdapter<SpecialTopicListBean, BaseViewHolder> {
    public BoliSpecialListAdapter(int layoutResId, @Nullable List<SpecialTopicListBean> data) {
        super(layoutResId, data);
        setMultiTypeDelegate(new MultiTypeDelegate<SpecialTopicListBean>() {
            @Override
            public int getItemType(SpecialTopicListBean entity) {
                // Flagged entries get type 0 and all others get type 1; these keys must match the
                // registerItemType calls below.
                return !entity.isFirstBoliSpecial() ? 1 : 0;
            }
        });
        // Registers a layout on the delegate installed just above, one for each type that
        // getItemType can return.
        this.getMultiTypeDelegate()
                .registerItemType(0, R.layout.item_boli_special_type_one)
                .registerItemType(1, R.layout.item_boli_special_type_two);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SpecialTopicListBean item) {
        helper.setText(R.id.text_view_content, item.getTitle())
                .setText(R.id.text_view_look_count, PrintUtils.formatCount(item.getView_number()))
                .setText(R.id.text_view_time, DateTimeUtils.formatChatTime(item.getCreated_at()));
        ImageView imageView = helper.getView(R.id.image_view_preview);
        Glide.with(imageView).load(item.getTitle_image_url()).into(imageView);
        // The flag also selects the view type, so a resized image view is only reused for another
        // flagged entry; unflagged rows keep the layout's own height.
        if (item.isFirstBoliSpecial()) {
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // Example: a 1080 px wide screen at density 3 gives 24dp = 72 px, so (1080 - 72) /
            // 1.611 ≈ 625 px after the cast truncates.
            params.height = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(24)) / 1.611f);
            imageView.setLayoutParams(params);
        }
    }
}
