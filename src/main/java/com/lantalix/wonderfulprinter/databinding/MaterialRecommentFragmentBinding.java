/*
 * Declares typed references to a back button, a load-failed block with a reload text, a
 * no-more-data text and four repeated include sub-bindings under a ConstraintLayout, plus a
 * view-model slot. A subclass finds the views and hands them to the constructor. The constructor
 * stores each one in a final field, so the references stay fixed for the life of the binding.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.ui.newmaterialsquare.MaterialRecommentViewModel;

public abstract class MaterialRecommentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final LinearLayout loadFailedBlock;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Each of the four include fields is a nested binding for the same include_recomment_material
   * layout. The subclass registers them as contained bindings, so invalidation, pending checks and
   * binding passes reach all four.
   */
  @NonNull
  public final IncludeRecommentMaterialBinding includeFirst;

  @NonNull
  public final IncludeRecommentMaterialBinding includeSecond;

  @NonNull
  public final IncludeRecommentMaterialBinding includeThird;

  @NonNull
  public final IncludeRecommentMaterialBinding includeFourth;

  @NonNull
  public final TextView textViewNoMoreData;

  @NonNull
  public final TextView textViewReload;

  /**
   * Set by the subclass's setViewModel; executeBindings in MaterialRecommentFragmentBindingImpl
   * never reads it.
   */
  @Bindable
  public MaterialRecommentViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks.
   * MaterialRecommentFragmentBindingImpl passes 4, one per include, matching cases 0 to 3 in its
   * onFieldChange.
   */
  public MaterialRecommentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewBack, LinearLayout loadFailedBlock, FrameLayout frameLayout,
      ConstraintLayout constraintLayout, IncludeRecommentMaterialBinding includeFirst,
      IncludeRecommentMaterialBinding includeSecond, IncludeRecommentMaterialBinding includeThird,
      IncludeRecommentMaterialBinding includeFourth, TextView textViewNoMoreData,
      TextView textViewReload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewBack = imageViewBack;
    this.loadFailedBlock = loadFailedBlock;
    this.frameLayout = frameLayout;
    this.constraintLayout = constraintLayout;
    this.includeFirst = includeFirst;
    this.includeSecond = includeSecond;
    this.includeThird = includeThird;
    this.includeFourth = includeFourth;
    this.textViewNoMoreData = textViewNoMoreData;
    this.textViewReload = textViewReload;
  }
}
