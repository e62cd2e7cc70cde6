/*
 * Binds word-book entries to rows that show the name, a word count label and an icon, with one
 * adapter-wide flag for the divider line.
 */
package com.lantalix.wonderfulprinter.ui.learnforeignlanguage;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.OfficialWorkLibEntity;

public class StudyPlanAdapter extends BaseQuickAdapter<OfficialWorkLibEntity, BaseViewHolder> {
    /**
     * One flag for every row; because the adapter does not refresh itself, a change shows only
     * when rows are next bound.
     */
    private boolean lineVisibility;
    public StudyPlanAdapter() {
        super(R.layout.adapter_word_lib);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, OfficialWorkLibEntity item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_count, mContext.getString(R.string.word) + item.getNum());
        // Rows are recycled, so when an entry has no icon, any pending Glide load and the old
        // image are cleared rather than left showing the previous entry's picture.
        if (item.getIcon() != null) {
            Glide.with(mContext).load(item.getIcon()).into((ImageView) helper.getView(R.id.iv_icon));
        } else {
            ImageView ivIcon = helper.getView(R.id.iv_icon);
            Glide.with(mContext).clear(ivIcon);
            ivIcon.setImageDrawable(null);
        }

        helper.getView(R.id.line).setVisibility(lineVisibility ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置线的展示
     */
    public void setLineVisibility(boolean lineVisibility) {
        this.lineVisibility = lineVisibility;
    }
}
