package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.lantalix.wonderfulprinter.ui.curriculumtable.ItemCurriculumTableDetail;

/**
 * Binding of layout/item_bottom_curriculum_table_detail.
 */
public abstract class ItemBottomCurriculumTableDetailBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final LinearLayout contentBlock;
    @NonNull
    public final TextView curriculumDetail;
    @NonNull
    public final ImageView imageViewDel;

    @Bindable
    protected ItemCurriculumTableDetail mItem;

    protected ItemBottomCurriculumTableDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootLayout, LinearLayout contentBlock, TextView curriculumDetail, ImageView imageViewDel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentBlock = contentBlock;
        this.curriculumDetail = curriculumDetail;
        this.imageViewDel = imageViewDel;
    }

    public abstract void setItem(@Nullable ItemCurriculumTableDetail item);

    @Nullable
    public ItemCurriculumTableDetail getItem() {
        return mItem;
    }
}
