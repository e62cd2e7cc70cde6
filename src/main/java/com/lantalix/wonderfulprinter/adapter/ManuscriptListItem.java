/*
 * A FastAdapter row item for one manuscript that shows a preview of its first page, a shortened
 * name followed by its page count, and its creation time. editStatus controls whether the
 * selection view and the rename icon are visible, and selectStatus sets the selection view's
 * selected state. setManuscript must run before bindView or any getter, because all of them read
 * the manuscript.
 */
package com.lantalix.wonderfulprinter.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.ItemManuscriptListBinding;
import com.lantalix.wonderfulprinter.entity.ManuscriptEntity;

import java.util.List;

import com.mikepenz.fastadapter.items.AbstractItem;

public class ManuscriptListItem extends AbstractItem<ManuscriptListItem, ManuscriptListItem.ViewHolder> {

    public boolean selectStatus;
    public boolean editStatus;
    public ManuscriptEntity manuscript;

    public ManuscriptEntity getManuscript() {
        return manuscript;
    }

    public int getManuscriptId() {
        return manuscript.getId();
    }

    public String getName() {
        return manuscript.getName();
    }

    @Override
    public int getType() {
        return 0;
    }

    /**
     * Returns the same value as getManuscriptId.
     */
    public int getId() {
        return manuscript.getId();
    }

    public ManuscriptListItem setManuscript(ManuscriptEntity manuscript) {
        this.manuscript = manuscript;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_manuscript_list;
    }

    @Override
    public ManuscriptListItem.ViewHolder getViewHolder(View v) {
        return new ManuscriptListItem.ViewHolder(v);
    }

    public boolean isSelectStatus() {
        return selectStatus;
    }

    public void setEditStatus(boolean editStatus) {
        this.editStatus = editStatus;
    }

    public void setSelectStatus(boolean selectStatus) {
        this.selectStatus = selectStatus;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ItemManuscriptListBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.binding = (ItemManuscriptListBinding) DataBindingUtil.bind(itemView);
        }
    }

    @Override
    public void bindView(@NonNull ManuscriptListItem.ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);

        // Both controls are hidden outside edit mode.
        holder.binding.selectView.setVisibility(editStatus ? View.VISIBLE : View.GONE);
        holder.binding.imageViewChangeName.setVisibility(editStatus ? View.VISIBLE : View.GONE);
        holder.binding.selectView.setSelected(selectStatus);

        //设置预览
        if (manuscript.getPreview_image_list() != null && manuscript.getPreview_image_list().size() > 0) {
            Glide
                    .with(holder.binding.imageViewPreview.getContext())
                    .load(manuscript.getPreview_image_list().get(0).getPreview_url())
                    .into(holder.binding.imageViewPreview);
        } else {
            // Clearing the Glide request and the drawable stops a reused holder from showing, or
            // later receiving, another manuscript's preview.
            Glide.with(holder.binding.imageViewPreview.getContext()).clear(holder.binding.imageViewPreview);
            holder.binding.imageViewPreview.setImageDrawable(null);
        }

        String name = manuscript.getName();
        // Names longer than five characters keep their first five followed by "...", for example
        // "Homework" becomes "Homew...". The name must not be null.
        if (name.length() > 5)
            name = name.substring(0, Math.min(name.length(), 5)) + "...";
        // A null image list counts as 0 pages.
        int size = manuscript.getImage_list() != null ? manuscript.getImage_list().size() : 0;
        // Appends the formatted string resource, filled with the page count, after the possibly
        // shortened name.
        name += StringUtils.getString(R.string.how_mony_picture, String.valueOf(size));
        holder.binding.textViewTitleName.setText(name);
        holder.binding.textViewCreateTime.setText(manuscript.getCreated_at());
    }
}
