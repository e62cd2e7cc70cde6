/*
 * Renders one course cell as a FastAdapter item, with the course bean supplied through withData.
 * In edit mode the delete icon is shown and the selection highlight is suppressed. Outside edit
 * mode, the selected state colours the cell. Each cell is a quarter of the screen width after
 * subtracting 41dp, and names longer than four characters wrap after the fourth one.
 */
package com.lantalix.wonderfulprinter.ui.curriculumtable;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.ItemBottomCurriculumTableDetailBinding;
import com.lantalix.wonderfulprinter.entity.CurriculumTableDataiEntity;

import java.util.List;

import com.mikepenz.fastadapter.items.AbstractItem;

public class ItemCurriculumTableDetail extends AbstractItem<ItemCurriculumTableDetail, ItemCurriculumTableDetail.ViewHolder> {
    private boolean isEditStatus;
    private boolean isSelectStatus;
    private CurriculumTableDataiEntity.TimetableCourseListBean data;

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_bottom_curriculum_table_detail;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemBottomCurriculumTableDetailBinding mBinding;
        public ViewHolder(@NonNull View view) {
            super(view);
            mBinding = DataBindingUtil.bind(view);
        }
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // Gives the layout binding access to this item's getters.
        holder.mBinding.setItem(this);
        // The highlight follows isSelectStatus only outside edit mode: white text when selected,
        // the divide_line colour otherwise. Edit mode always renders the cell unselected.
        if (!isEditStatus) {
            holder.mBinding.contentBlock.setSelected(isSelectStatus);
            holder.mBinding.curriculumDetail.setTextColor(ColorUtils.getColor(isSelectStatus ? com.just.agentweb.R.color.white : R.color.divide_line));
        } else {
            holder.mBinding.contentBlock.setSelected(false);
            holder.mBinding.curriculumDetail.setTextColor(ColorUtils.getColor(R.color.divide_line));
        }

        // adjust item size
        ViewGroup.LayoutParams p = holder.mBinding.rootLayout.getLayoutParams();
        // For example, on a 1080px-wide screen at 3x density: (1080 - 123) / 4 = 239px, with
        // integer division dropping the remainder.
        p.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(41)) / 4;
        holder.mBinding.rootLayout.setLayoutParams(p);


        // Requires withData to have been called with a bean whose name is non-null. For example,
        // "ABCDEF" becomes "ABCD\nEF", while "ABCD" stays on one line.
        if (data.getName().length() > 4) {
            String t = data.getName().substring(0, 4) + "\n" + data.getName().substring(4);
            holder.mBinding.curriculumDetail.setText(t);
        } else {
            holder.mBinding.curriculumDetail.setText(data.getName());
        }
        // INVISIBLE keeps the icon's space, so the cell size is the same in both modes.
        holder.mBinding.imageViewDel.setVisibility(isEditStatus ? View.VISIBLE : View.INVISIBLE);
    }

    public ItemCurriculumTableDetail withData(CurriculumTableDataiEntity.TimetableCourseListBean data) {
        this.data = data;
        return this;
    }

    public CurriculumTableDataiEntity.TimetableCourseListBean getData() {
        return data;
    }

    public boolean isEditStatus() {
        return isEditStatus;
    }

    public boolean isSelectStatus() {
        return isSelectStatus;
    }

    public void setEditStatus(boolean editStatus) {
        isEditStatus = editStatus;
    }

    public void setSelectStatus(boolean selectStatus) {
        isSelectStatus = selectStatus;
    }
}
