/*
 * Holds final references to the views of a feedback screen: a title bar, a product-choice text, a
 * multi-line edit view, and two RecyclerViews, one for types and one for pictures. A subclass
 * finds the views and hands them to the constructor, which stores them in its parameter order.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeTextView;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.LinesEditView;

public abstract class FragmentFeedbackBinding extends ViewDataBinding {
    
    @NonNull
    public final LinesEditView linesEdit;
    @NonNull
    public final RecyclerView picRecycler;
    @NonNull
    public final RecyclerView typeRecycler;
    @NonNull
    public final CommonTitleBar titleBar;
    @NonNull
    public final ShapeTextView chooseProductText;
    /**
     * The subclass passes slots by position. Because picRecycler and typeRecycler are both
     * RecyclerView, swapping their order here without changing the super call would still compile
     * and run, but would store each list in the other's field.
     */
    public FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,LinesEditView linesEdit,
            RecyclerView picRecycler, RecyclerView typeRecycler, CommonTitleBar titleBar, ShapeTextView chooseProductText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linesEdit = linesEdit;
        this.picRecycler = picRecycler;
        this.typeRecycler = typeRecycler;
        this.titleBar = titleBar;
        this.chooseProductText = chooseProductText;
    }

}
