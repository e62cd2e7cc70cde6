/*
 * Abstract binding for the multi-manuscript scan screen. It holds final references to the layout's
 * views, each handed in once through the constructor, and two bindable variables, a view model and
 * a click handler, which a subclass reads when it refreshes the views. Callers set the click
 * handler through setViewClick rather than the field, so the subclass can record the change and
 * schedule a rebind.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.wonderfulprinter.ui.scanningmanuscripts.ScanMultiFragment;
import com.lantalix.wonderfulprinter.ui.scanningmanuscripts.ScanMultiViewModel;
import com.lantalix.wonderfulprinter.widget.ToolbarPrintViewWithImage;

public abstract class ScanMultiFragmentBinding extends ViewDataBinding {

  /**
   * Supplies the edit-mode LiveData and the two edit-button labels; when null, the subclass treats
   * the screen as not editing.
   */
  @Bindable
  public ScanMultiViewModel mViewModel;
  /**
   * Receives every click on this screen; it is read when a click happens, so while it is null
   * clicks do nothing.
   */
  @Bindable
  public ScanMultiFragment.ViewClick mViewClick;
  @NonNull
  public final FrameLayout bottomContainer;
  @NonNull
  public final ToolbarPrintViewWithImage titleBar;
  @NonNull
  public final RecyclerView recycleViewManuscripts;
  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final TextView selectAllButton;
  @NonNull
  public final TextView deleteButton;
  @NonNull
  public final TextView editButton;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final RelativeLayout titleBarContainer;

  public ScanMultiFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomContainer, ToolbarPrintViewWithImage titleBar,
      RecyclerView recycleViewManuscripts, RelativeLayout rootLayout, TextView selectAllButton,
      TextView deleteButton, TextView editButton, TextView titleText,
      RelativeLayout titleBarContainer) {
    // The local field count tells the base class how many observable values this binding may watch
    // at once.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.titleBar = titleBar;
    this.recycleViewManuscripts = recycleViewManuscripts;
    this.rootLayout = rootLayout;
    this.selectAllButton = selectAllButton;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.titleText = titleText;
    this.titleBarContainer = titleBarContainer;
  }

  public abstract void setViewClick(@Nullable ScanMultiFragment.ViewClick viewClick);

}
