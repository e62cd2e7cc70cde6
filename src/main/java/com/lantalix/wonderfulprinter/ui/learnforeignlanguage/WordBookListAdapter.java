/*
 * Binds each user glossary entry to a row of item_wrong_book_home_layout through data binding. A
 * row shows the entry's name, a formatted total, its icon, and its edit and selection flags. Taps
 * on the text_view_name view go to the adapter's child-click listener.
 */
package com.lantalix.wonderfulprinter.ui.learnforeignlanguage;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.ItemWrongBookHomeLayoutBinding;
import com.lantalix.wonderfulprinter.entity.UserGlossaryListEntity;

public class WordBookListAdapter extends BaseQuickAdapter<UserGlossaryListEntity,
        WordBookListAdapter.BaseViewHolder> {

    public WordBookListAdapter() {
        super(R.layout.item_wrong_book_home_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UserGlossaryListEntity item) {
        helper.databinding.textViewDate.setText(item.getName());
        // The total is passed as text into the total_count format string.
        helper.databinding.textViewCount.setText(StringUtils.getString(R.string.total_count,
                String.valueOf(item.getTotal())));
        Glide.with(helper.databinding.imageViewIcon.getContext()).load(item.getIcon()).into(helper.databinding.imageViewIcon);
        helper.databinding.setShowEdit(item.isEdit());
        helper.databinding.setShowIcon(item.isSelect());
        // Registers the view for child-click callbacks rather than giving it its own listener.
        helper.addOnClickListener(R.id.text_view_name);
    }

    /**
     * Custom holder so that convert can reach the generated binding.
     */
    public class BaseViewHolder extends com.chad.library.adapter.base.BaseViewHolder {

        public ItemWrongBookHomeLayoutBinding databinding;

        public BaseViewHolder(View view) {
            super(view);
            // Binds to the row view that the adapter has already inflated.
            databinding = DataBindingUtil.bind(itemView);
        }
    }
}
