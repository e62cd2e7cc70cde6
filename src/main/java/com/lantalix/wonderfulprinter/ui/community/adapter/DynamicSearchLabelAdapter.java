/*
 * Binds label search results. Each row shows the label name, shortened past 12 characters, with
 * either a create-label prompt or the number of posts that use the label.
 */
package com.lantalix.wonderfulprinter.ui.community.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.CommunityLabelBean;

import java.util.List;

public class DynamicSearchLabelAdapter extends BaseQuickAdapter<CommunityLabelBean, BaseViewHolder> {
    public DynamicSearchLabelAdapter(int layoutResId, @Nullable List<CommunityLabelBean> data) {
        super( layoutResId, data );
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CommunityLabelBean item) {
        TextView textViewName = helper.getView( R.id.text_view_label_name );
        TextView textViewPublisher = helper.getView( R.id.text_view_label_title );

        String name = item.getName();
        // Names longer than 12 characters keep their first 11 and gain an ellipsis, so the shown
        // text is 12 characters. A 15-character name becomes its first 11 characters plus "…".
        if (name.length() > 12) {
            name = name.substring( 0, 11 ) + "…";
        }
        // A post count of -1 marks a label that does not exist yet; it shows the create prompt in
        // orange instead of a count.
        if (-1 == item.getPost_count()) {

            textViewName.setText( name );
            textViewPublisher.setText( R.string.create_label );
            textViewPublisher.setTextColor( 0xfff29c24 );

        } else {
            textViewName.setText( name );
            textViewPublisher.setText(
                    StringUtils.getString( R.string.how_many_people_add_label, item.getPost_count() ));
            // Existing labels show the formatted post count in grey.
            textViewPublisher.setTextColor( 0xffaaaaaa );
        }

    }
}
