/*
 * Abstract binding for a bottom action bar: a LinearLayout container and six TextViews (select
 * all, move, delete, add tag, batch export, print now), fed by five bindable inputs held in the
 * m-prefixed fields. Callers set the inputs through the abstract setters. The Impl stores each
 * value, marks it dirty and later pushes it onto the views when executeBindings runs. The fields
 * are public, but assigning them directly sets no dirty bit, so the views do not change until some
 * other change triggers a pass.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;

public abstract class ViewAllMoveDeleteBinding extends ViewDataBinding {
  /**
   * Argument order follows the Impl's slot casts, not the screen order. For example, tvAllSelected
   * is slot 1 and tvMove is slot 3.
   */
  public ViewAllMoveDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomMenuContainer, TextView tvMove, TextView tvAllSelected,
      TextView tvDelete, TextView tvAddTag, TextView tvBatchExport, TextView tvPrintNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMenuContainer = bottomMenuContainer;
    this.tvMove = tvMove;
    this.tvAllSelected = tvAllSelected;
    this.tvDelete = tvDelete;
    this.tvAddTag = tvAddTag;
    this.tvBatchExport = tvBatchExport;
    this.tvPrintNow = tvPrintNow;
  }

  /**
   * Null is accepted, and the Impl unboxes it as false when it picks the select-all label.
   */
  public abstract void setAllChecked(@Nullable Boolean allChecked);

  @NonNull
  public final LinearLayout bottomMenuContainer;

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setClickListener(@Nullable DebouncedClickListener clickListener);

  @NonNull
  public final TextView tvMove;

  @NonNull
  public final TextView tvAllSelected;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvAddTag;

  @NonNull
  public final TextView tvBatchExport;

  @NonNull
  public final TextView tvPrintNow;

  @Nullable
  @Bindable
  public Boolean mSelected;

  @Nullable
  @Bindable
  public DebouncedClickListener mClickListener;

  @Nullable
  @Bindable
  public Boolean mBusy;

  @Nullable
  @Bindable
  public Boolean mAllChecked;

  @Nullable
  @Bindable
  public Boolean mActionsEnabled;

  /**
   * In the Impl this enables or disables the five action views other than tvAllSelected, whose
   * enabled state follows busy instead.
   */
  public abstract void setActionsEnabled(@Nullable Boolean actionsEnabled);

  public abstract void setBusy(@Nullable Boolean busy);
}
