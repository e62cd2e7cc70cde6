/*
 * Declares the views of a list layout, including the binding of an included toolbar layout, plus
 * two bindable variables. The subclass supplies the views and implements setLoading.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.wonderfulprinter.ui.learnforeignlanguage.LearnEveryDayFragment2;

public abstract class FragmentEverydayLearn2Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is a nested binding rather than a view, so its bindings must be run and invalidated along
   * with this one.
   */
  @NonNull
  public final ToolbarStudyPlanBinding toolbar;

  @NonNull
  public final ImageView emptyImage;

  @Bindable
  public LearnEveryDayFragment2 mFragment;

  /**
   * Boxed and possibly null; the subclass treats null as not loading.
   */
  @Bindable
  public Boolean mLoading;

  public FragmentEverydayLearn2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, ToolbarStudyPlanBinding toolbar,
      ImageView emptyImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.emptyImage = emptyImage;
  }

  public abstract void setLoading(@Nullable Boolean Loading);
}
