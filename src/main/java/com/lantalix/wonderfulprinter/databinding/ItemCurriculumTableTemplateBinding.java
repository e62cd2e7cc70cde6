package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/item_curriculum_table_template.
 */
public abstract class ItemCurriculumTableTemplateBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ImageView imageViewTemplate;

    protected ItemCurriculumTableTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootLayout, ImageView imageViewTemplate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageViewTemplate = imageViewTemplate;
    }
}
