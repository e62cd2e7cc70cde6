package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;

/**
 * Binding of layout/take_photo_history_fragment.
 */
public abstract class TakePhotoHistoryFragmentBinding extends ViewDataBinding {
    @NonNull
    public final CommonTitleBar titleBar;
    @NonNull
    public final RecyclerView historyList;

    protected TakePhotoHistoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTitleBar titleBar, RecyclerView historyList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.historyList = historyList;
    }
}
