/*
 * One FastAdapter grid cell that previews either a course-table entity or a Template, set through
 * one of the withData overloads. bindView sizes the cell from the screen width and the entity's
 * image size, then loads the image with Glide. Course data wins when both are set. The ViewHolder
 * binds item_curriculum_table_template through data binding, and the getters return whichever
 * entity was set.
 */
package com.lantalix.wonderfulprinter.ui.printtemplate.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.ItemCurriculumTableTemplateBinding;
import com.lantalix.wonderfulprinter.entity.CurricumTableTemplateEntity;
import com.lantalix.wonderfulprinter.repository.legacy.db.Template;

import java.util.List;

import com.mikepenz.fastadapter.items.AbstractItem;

public class ItemTemplateList extends AbstractItem<ItemTemplateList, ItemTemplateList.ViewHolder> {

    private CurricumTableTemplateEntity courseData;

    private Template templateData;

    public ItemTemplateList withData(CurricumTableTemplateEntity data) {
        courseData = data;
        return this;
    }

    public ItemTemplateList withData(Template data) {
        templateData = data;
        return this;
    }

    @Override
    public int getType() {
        // Every instance reports type 0, so all cells share one view type whatever data they hold.
        return 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_curriculum_table_template;
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        if (courseData != null) {
            // If either dimension is zero or negative, the sizing is skipped and the root keeps
            // its current layout params, and only the image is loaded.
            if (courseData.getImgw() > 0 && courseData.getImgh() > 0) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.mBinding.rootLayout.getLayoutParams();
                // dimensX splits ScreenUtils.getScreenWidth() less SizeUtils.dp2px(48.0F) between two columns.
                int dimensX = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(48.0F)) / 2;
                //图片宽 固定
                float realWith = dimensX * 1f / (courseData.getImgw() * 1f);
                //图片最大高
                int maxHeight = (int) (dimensX * 1.807f);
                //图片最小化
                int minHeight = (int) (dimensX * 0.9573f);
                // Course cells get 8 dp on both sides.
                layoutParams.leftMargin = SizeUtils.dp2px(8.0F);
                layoutParams.rightMargin = SizeUtils.dp2px(8.0F);
                //等比例缩放图片
                int imageHeight = (int) (courseData.getImgh() * realWith);
                //判断图片高度
                if (imageHeight > maxHeight) {
                    layoutParams.height = maxHeight;
                } else if (imageHeight < minHeight) {
                    layoutParams.height = minHeight;
                } else {
                    layoutParams.height = imageHeight;
                }
                holder.mBinding.rootLayout.setLayoutParams(layoutParams);
            }
            Glide.with(holder.mBinding.imageViewTemplate.getContext())
                    .load(courseData.getImage())
                    .into(holder.mBinding.imageViewTemplate);

        } else if (templateData != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.mBinding.rootLayout.getLayoutParams();
            // Only the right margin is set here. leftMargin and the root height stay as they are,
            // including values a course cell set on a recycled holder.
            layoutParams.rightMargin = SizeUtils.dp2px(8.0F);
            holder.mBinding.rootLayout.setLayoutParams(layoutParams);
            // For templates the image view is resized, not the root layout.
            setHeight(templateData, holder.mBinding.imageViewTemplate);
            Glide.with(holder.mBinding.imageViewTemplate.getContext())
                    .load(templateData.getPreview_img())
                    .into(holder.mBinding.imageViewTemplate);
        }
    }

    /**
     * Sets the image view's height so the preview keeps its aspect ratio at one third of the
     * screen width less 43 dp. For example, a 1080 px screen at density 3 gives width (1080 - 129)
     * / 3 = 317. A 600x800 preview then gives a proportion of about 0.528 and a height of 422. A
     * preview width of 0 makes the height infinite, and the int cast turns that into
     * Integer.MAX_VALUE.
     */
    private void setHeight(Template template, ImageView imageView) {
        // 计算一个view的宽
        int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(43.0F)) / 3;
        // 按比例缩放之后的 view 宽度
        float previewWidth = width * 1f;
        // 模版的宽度 和传回来的一致
        float sourceWidth = template.getPreview_width();
        // 缩放比例
        float proportion = previewWidth / sourceWidth;
        // 模版缩放后的高度
        float previewHeight = template.getPreview_height() * proportion;
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.height = (int) previewHeight;
        imageView.setLayoutParams(params);
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
    }

    /**
     * As an inner class, each holder keeps a reference to the ItemTemplateList that created it.
     * bindView reads its private mBinding directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ItemCurriculumTableTemplateBinding mBinding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }
    }

    public CurricumTableTemplateEntity getCourseData() {
        return courseData;
    }

    public Template getTemplateData() {
        return templateData;
    }
}
