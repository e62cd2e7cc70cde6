/*
 * Base binding for the puzzle filter panel, holding a filter RecyclerView, two label texts and
 * three underline views. The constructor only stores the views a subclass passes in, and there are
 * no bindable variables.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutPuzzleFilterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final View labelUnderlineView;

  @NonNull
  public final TextView secondLabelTextView;

  @NonNull
  public final View secondUnderlineView;

  @NonNull
  public final View thirdUnderlineView;

  /**
   * The arguments are stored in parameter order, so a subclass must pass each view in its matching
   * position. A swapped pair of same-typed views would land in the wrong fields without any error.
   */
  public LayoutPuzzleFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView filterRecyclerView, TextView labelTextView, View labelUnderlineView,
      TextView secondLabelTextView, View secondUnderlineView, View thirdUnderlineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterRecyclerView = filterRecyclerView;
    this.labelTextView = labelTextView;
    this.labelUnderlineView = labelUnderlineView;
    this.secondLabelTextView = secondLabelTextView;
    this.secondUnderlineView = secondUnderlineView;
    this.thirdUnderlineView = thirdUnderlineView;
  }
}
