package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.LinesEditView;

/**
 * Binding of layout/activity_edit_text2.
 */
public abstract class ActivityEditText2Binding extends ViewDataBinding {
    @NonNull
    public final CommonTitleBar toolbar;
    @NonNull
    public final LinesEditView linesEditView;

    protected ActivityEditText2Binding(Object _bindingComponent, View _root, int _localFieldCount, CommonTitleBar toolbar, LinesEditView linesEditView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.linesEditView = linesEditView;
    }
}
