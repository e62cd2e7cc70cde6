/*
 * Holds typed references to a screen with a back ImageView, a RadioGroup containing two
 * RadioButtons (rbtnDraft and rbtnHistory), an edit TextView and a ViewPagerSlide pager. A
 * subclass resolves each view and passes it to the constructor. With no bindable variables, the
 * class serves only as view access.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.widget.ViewPagerSlide;

public abstract class ActivityPrintHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RadioButton rbtnDraft;

  @NonNull
  public final RadioButton rbtnHistory;

  @NonNull
  public final RadioGroup rgp;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final ViewPagerSlide viewPager;

  /**
   * The parameters follow the field order, which differs from the order of the layout ids. The
   * subclass reorders its array slots to match, so adding a view means changing both signatures.
   */
  public ActivityPrintHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBack, RadioButton rbtnDraft, RadioButton rbtnHistory,
      RadioGroup rgp, TextView tvEdit, ViewPagerSlide viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.rbtnDraft = rbtnDraft;
    this.rbtnHistory = rbtnHistory;
    this.rgp = rgp;
    this.tvEdit = tvEdit;
    this.viewPager = viewPager;
  }
}
