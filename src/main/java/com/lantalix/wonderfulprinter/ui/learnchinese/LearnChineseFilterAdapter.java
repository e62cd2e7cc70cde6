/*
 * List adapter for filter options that shows each entry's name and highlights one row as checked.
 * The checked row is tracked as an adapter position, starting at 0. setCheckItemPosition stores a
 * new position and rebinds every row. convert compares each row's position with the stored one to
 * choose the text color and background.
 */
package com.lantalix.wonderfulprinter.ui.learnchinese;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.LearnChineseFilterEntity;

public class LearnChineseFilterAdapter extends BaseQuickAdapter<LearnChineseFilterEntity, BaseViewHolder> {

    /**
     * 默认选中的位置
     */
    private int checkItemPosition = 0;

    public LearnChineseFilterAdapter() {
        super(R.layout.adapter_learn_chinese_filter);
    }

    /**
     * 设置默认选中位置
     */
    public void setCheckItemPosition(int checkItemPosition) {
        this.checkItemPosition = checkItemPosition;
        // A full refresh lets the old row lose its highlight as the new one gains it; rebinding
        // only the new row would leave two rows highlighted.
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, LearnChineseFilterEntity learnChineseFilterEntity) {
        TextView tv_name = baseViewHolder.getView(R.id.tv_name);
        // A null name is shown as empty text.
        tv_name.setText(learnChineseFilterEntity.getName() == null ? "" : learnChineseFilterEntity.getName());
        //Check the current position
        if (checkItemPosition != -1) {
            // For example, with checkItemPosition 2, the row at adapter position 2 gets white text
            // on the main-color background, and rows 0, 1 and 3 get the 333333 text on the f5f5f5
            // background.
            if (checkItemPosition == baseViewHolder.getAdapterPosition()) {
                tv_name.setTextColor(mContext.getResources().getColor(com.just.agentweb.R.color.white));
                tv_name.setBackgroundResource(R.drawable.bg_main_color_15dp);
            } else {
                //Unselected state
                tv_name.setTextColor(mContext.getResources().getColor(R.color.text_color_333333));
                tv_name.setBackgroundResource(R.drawable.bg_f5f5f5_15dp);
            }
        }
    }

    public int getCheckItemPosition() {
        return checkItemPosition;
    }
}
