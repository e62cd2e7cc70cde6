/*
 * Holds typed references to the search-material screen's views for fragments to use directly:
 * search box, cancel text, hot and history tag flows, result and material lists, refresh layout
 * and empty text. It declares no bindable variables, so these views are driven from code rather
 * than by layout expressions.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.wonderfulprinter.widget.flowlayout.TagFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentSearchMaterialBinding
extends ViewDataBinding {

    /**
     * Every field is final and assigned once by the constructor from views already found by the
     * implementing class.
     */
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final TagFlowLayout historyLabelFlow;
    @NonNull
    public final TagFlowLayout hotLabelFlow;
    @NonNull
    public final ImageView clearImage;
    @NonNull
    public final LinearLayout labelLayout;
    @NonNull
    public final RecyclerView materialList;
    @NonNull
    public final RecyclerView searchResultList;
    @NonNull
    public final RelativeLayout historyLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView hotSearchText;

    /**
     * The argument order is fixed and must match the positional casts in the implementing
     * constructor. Two views of the same type passed in swapped order would still compile but land
     * in the wrong fields.
     */
    public FragmentSearchMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText searchEdit, TagFlowLayout historyLabelFlow, TagFlowLayout hotLabelFlow, ImageView clearImage, LinearLayout labelLayout
        , RecyclerView materialList, RecyclerView searchResultList, RelativeLayout historyLayout, SmartRefreshLayout refreshLayout, TextView cancelText
        , TextView emptyText, TextView hotSearchText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEdit = searchEdit;
        this.historyLabelFlow = historyLabelFlow;
        this.hotLabelFlow = hotLabelFlow;
        this.clearImage = clearImage;
        this.labelLayout = labelLayout;
        this.materialList = materialList;
        this.searchResultList = searchResultList;
        this.historyLayout = historyLayout;
        this.refreshLayout = refreshLayout;
        this.cancelText = cancelText;
        this.emptyText = emptyText;
        this.hotSearchText = hotSearchText;
    }
}
