/*
 * Binds each saved topic of a collection list to a row showing its title, formatted view count,
 * relative creation time and title image. Each row also exposes an options button whose taps reach
 * the adapter's child-click listener.
 */
package com.lantalix.wonderfulprinter.ui.community.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.SpecialTopicListBean;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.foundation.utils.DateTimeUtils;

import java.util.List;

public class CollectionStrategyListAdapter extends BaseQuickAdapter<SpecialTopicListBean, BaseViewHolder> {
    public CollectionStrategyListAdapter(int layoutResId, @Nullable List<SpecialTopicListBean> data) {
        // The layoutResId argument is not used; every row inflates item_boli_special_type_two.
        super( R.layout.item_boli_special_type_two, data );

    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SpecialTopicListBean item) {
        ImageView imageView = helper.setText( R.id.text_view_content, item.getTitle() )
                .setText( R.id.text_view_look_count, PrintUtils.formatCount( item.getView_number() ) )
                .setText( R.id.text_view_time, DateTimeUtils.formatChatTime( item.getCreated_at() ) )
                .getView( R.id.image_view_preview );
        // The options icon is shown and registered here, so the hosting screen can tell a tap on
        // it apart from a tap on the row itself.
        helper.setVisible( R.id.iv_options, true );
        helper.addOnClickListener( R.id.iv_options );
        Glide.with( imageView ).load( item.getTitle_image_url() ).into( imageView );

    }
}
