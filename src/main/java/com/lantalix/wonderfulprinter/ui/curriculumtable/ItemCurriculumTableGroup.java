/*
 * Renders one timetable tab as a FastAdapter item, wrapping a CurriculumTableDataiEntity supplied
 * through withData. bindView sizes the tab, loads its icon with Glide, sets its name and marks it
 * selected from selectStatus. The getters expose the table's id, trimmed name, icon value and
 * course list to the code that holds the item.
 */
package com.lantalix.wonderfulprinter.ui.curriculumtable;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.ItemBottomCurriculumTableBinding;
import com.lantalix.wonderfulprinter.entity.CurriculumTableDataiEntity;

import java.util.List;

import com.mikepenz.fastadapter.items.AbstractItem;

/**
 * One table tab in the bottom bar, a quarter of the width returned by ScreenUtils.getScreenWidth() wide.
 */
public class ItemCurriculumTableGroup extends AbstractItem<ItemCurriculumTableGroup, ItemCurriculumTableGroup.ViewHolder> {
    private boolean selectStatus;
    private CurriculumTableDataiEntity data;

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_bottom_curriculum_table;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemBottomCurriculumTableBinding mBinding;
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
        // adjust item size
        ViewGroup.LayoutParams p = holder.mBinding.rootLayout.getLayoutParams();
        // Integer division, so a 1082px screen gives 270px per tab and the 2px remainder is
        // dropped.
        p.width = ScreenUtils.getScreenWidth() / 4;
        holder.mBinding.rootLayout.setLayoutParams(p);

        // Matches only the placeholder that CurriculumTableEditViewModel appends when logged out:
        // the icon must be non-null and both the icon and the name must equal "自定义". The name must
        // be non-null when the icon matches.
        if (data.getIcon() != null
            && data.getIcon().equals("自定义")
            && data.getName().equals("自定义")) {
            Glide.with(holder.mBinding.curriculumIcon.getContext())
                .load(R.drawable.kechengbiao_zidingyi_normal)
                .into(holder.mBinding.curriculumIcon);
        } else {
            // Any other icon value, including null, goes straight to Glide as the load model.
            Glide.with(holder.mBinding.curriculumIcon.getContext())
                .load(data.getIcon())
                .into(holder.mBinding.curriculumIcon);
        }
        // Marks the root view selected so selector drawables in the layout can show the current
        // tab.
        holder.mBinding.rootLayout.setSelected(selectStatus);
        holder.mBinding.curriculumName.setText(data.getName());
    }

    public ItemCurriculumTableGroup withData(CurriculumTableDataiEntity data) {
        this.data = data;
        return this;
    }

    public Object getIconName() {
        return data.getIcon();
    }

    /**
     * Returns the name without leading or trailing whitespace, unlike the untrimmed text shown in
     * bindView.
     */
    public String getGroupName() {
        return data.getName().trim();
    }

    public int getCurrentGroupId() {
        return data.getId();
    }

    public boolean isSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(boolean state) {
        selectStatus = state;
    }

    public List<CurriculumTableDataiEntity.TimetableCourseListBean> getCourseListBeans() {
        return data.getTimetable_course_list();
    }

}
