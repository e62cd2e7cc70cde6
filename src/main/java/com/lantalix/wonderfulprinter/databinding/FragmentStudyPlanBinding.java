/*
 * Abstract base that holds the views of the study plan layout and two bindable variables,
 * mClickHandler and mViewModel. The subclass casts the mapped views and passes them to the
 * constructor, which only stores them in final fields, so they are fixed for the binding's life.
 * setClickHandler is abstract and is implemented by the subclass. mViewModel has no setter here
 * and is set through the subclass.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.ui.learnforeignlanguage.StudyPlanViewModel;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentStudyPlanBinding extends ViewDataBinding {
  @NonNull
  public final AdapterWordLibBinding wordLibBinding;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final LinearLayout officialLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView currentPlanText;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Bindable values that the subclass's executeBindings reads. Assigning them directly sets no
   * dirty bit, so the views would not refresh.
   */
  @Bindable
  public DebouncedClickListener mClickHandler;

  @Bindable
  public StudyPlanViewModel mViewModel;

  public FragmentStudyPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdapterWordLibBinding wordLibBinding, ImageView firstImage, ImageView secondImage,
      LinearLayout officialLayout, MagicIndicator magicIndicator, RelativeLayout relativeLayout,
      CommonTitleBar titleBar, TextView currentPlanText, NoScrollViewPager viewPager) {
    // _localFieldCount sizes the superclass's table of observed fields; the subclass passes 1, for
    // wordLibBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.wordLibBinding = wordLibBinding;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.officialLayout = officialLayout;
    this.magicIndicator = magicIndicator;
    this.relativeLayout = relativeLayout;
    this.titleBar = titleBar;
    this.currentPlanText = currentPlanText;
    this.viewPager = viewPager;
  }

  /**
   * The implementation stores the handler, marks it dirty and requests a rebind.
   */
  public abstract void setClickHandler(@Nullable DebouncedClickListener clickHandler);

}
