/*
 * Holds the search field, result list and cancel text of the document search layout, plus a
 * bindable SearchDocViewModel. The view fields are final and set once through the constructor.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.wonderfulprinter.ui.printdocument.SearchDocViewModel;
import com.lantalix.wonderfulprinter.widget.SearchEditText;

public abstract class FragmentDocSearchBinding extends ViewDataBinding {


    @NonNull
    public final SearchEditText searchEditText;
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    public final TextView cancelText;
    /**
     * Assigned by the implementation's setViewModel. No view is updated from it during a rebind.
     */
    @Bindable
    public SearchDocViewModel viewModel;

    public FragmentDocSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       SearchEditText searchEditText, RecyclerView resultList, TextView cancelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEditText = searchEditText;
        this.resultList = resultList;
        this.cancelText = cancelText;
    }


}
