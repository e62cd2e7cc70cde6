/*
 * Renders one timetable template preview as a FastAdapter item, with the entity supplied through
 * withData. When the template has positive dimensions, the image view is stretched to the screen
 * width minus 20dp, and its height is scaled by the same factor to keep the aspect ratio. The
 * image is then loaded with Glide from the template's image value.
 */
package com.lantalix.wonderfulprinter.ui.curriculumtable;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.ItemCurriculumTableTemplateBinding;
import com.lantalix.wonderfulprinter.entity.CurricumTableTemplateEntity;

import java.util.List;

import com.mikepenz.fastadapter.items.AbstractItem;

public class ItemCurriculumTableTemplate extends AbstractItem<ItemCurriculumTableTemplate, ItemCurriculumTableTemplate.ViewHolder> {

    private CurricumTableTemplateEntity data;

    public ItemCurriculumTableTemplate withData(CurricumTableTemplateEntity d) {
        data = d;
        return this;
    }

    public CurricumTableTemplateEntity getData() {
        return data;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_curriculum_table_template;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemCurriculumTableTemplateBinding mBinding;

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

        // With null data, the holder is left as the recycler gave it.
        if (data != null) {
            // Scales only when both dimensions are positive. Otherwise the image view keeps its
            // layout-defined size. For example, on a 1080px screen at 3x density, vw = 1020. A
            // 510x720 template gives rate 2.0 and height 1440.
            if (data.getWidth() > 0 && data.getHeight() > 0) {
                // The cast requires the image view's parent to be a FrameLayout, or it throws
                // ClassCastException.
                FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) holder.mBinding.imageViewTemplate.getLayoutParams();
                int vw = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20);
                float rate = (1.0F * vw) / (data.getWidth() * 1.0F);
                p.width = vw;
                // Truncated toward zero, so a fractional height loses under one pixel.
                p.height = (int) (data.getHeight() * rate);
                holder.mBinding.imageViewTemplate.setLayoutParams(p);
            }
            Glide.with(holder.mBinding.imageViewTemplate.getContext())
                .load(data.getImage())
                .into(holder.mBinding.imageViewTemplate);
        }
    }

}
