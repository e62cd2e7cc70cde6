/*
 * Holds the view references for the wrong-analysis empty layout: two FrameLayouts, two
 * RoundRectViews from the shapeofview library and five text views. Each one is passed once through
 * the constructor, and the fields are final, so they never change afterwards.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class LayoutWrongAnalysisEmptyBinding extends ViewDataBinding {
    @NonNull
  public final FrameLayout flSearchIssue;

    @NonNull
  public final FrameLayout flTakeIssue;

    @NonNull
  public final RoundRectView roundViewSearchIssue;

    @NonNull
  public final RoundRectView roundViewTakeIssue;

    @NonNull
    public final TextView tvAddMoreHint;
    @NonNull
    public final TextView tvAllCount;
    @NonNull
    public final TextView tvDivider;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvWrongCount;
  /**
   * The superclass call comes first and stores the binding component, root and observed-field
   * count. Only then are the views assigned, in the parameter order that callers must match
   * argument by argument.
   */
  public LayoutWrongAnalysisEmptyBinding(Object _bindingComponent, View _root,
                                            int _localFieldCount, FrameLayout flSearchIssue, FrameLayout flTakeIssue,
                                            RoundRectView roundViewSearchIssue, RoundRectView roundViewTakeIssue,
            TextView tvAddMoreHint, TextView tvAllCount, TextView tvDivider,
            TextView tvHint, TextView tvWrongCount) {
    super(_bindingComponent, _root, _localFieldCount);
      this.flSearchIssue = flSearchIssue;
      this.flTakeIssue = flTakeIssue;
      this.roundViewSearchIssue = roundViewSearchIssue;
      this.roundViewTakeIssue = roundViewTakeIssue;
      this.tvAddMoreHint = tvAddMoreHint;
    this.tvAllCount = tvAllCount;
    this.tvDivider = tvDivider;
    this.tvHint = tvHint;
      this.tvWrongCount = tvWrongCount;
  }
}
