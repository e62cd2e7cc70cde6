package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/item_bottom_curriculum_table.
 */
public abstract class ItemBottomCurriculumTableBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView curriculumIcon;
    @NonNull
    public final TextView curriculumName;

    protected ItemBottomCurriculumTableBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, ImageView curriculumIcon, TextView curriculumName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.curriculumIcon = curriculumIcon;
        this.curriculumName = curriculumName;
    }
}
