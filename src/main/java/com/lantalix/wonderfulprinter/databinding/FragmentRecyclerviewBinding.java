/*
 * Holds the RecyclerView of a layout binding. A subclass looks up the view and passes it in, and
 * the component, root and local field count go straight on to ViewDataBinding.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentRecyclerviewBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentRecyclerviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

}
