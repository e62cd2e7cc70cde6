/*
 * Declares the typed view fields for the wrong-book management fragment layout: a frame, a
 * recycler list and a custom title bar. The subclass constructor fills all three fields once.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.wonderfulprinter.widget.CommonTitleBar;

public abstract class FragmentManagerWrongBookBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout createBlock;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final CommonTitleBar titleBar;

    /**
     * Stores the three views; _localFieldCount is passed up unchanged to size the tracking of
     * observed fields.
     */
    public FragmentManagerWrongBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout createBlock, RecyclerView recycleView, CommonTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.createBlock = createBlock;
        this.recycleView = recycleView;
        this.titleBar = titleBar;
    }
}
