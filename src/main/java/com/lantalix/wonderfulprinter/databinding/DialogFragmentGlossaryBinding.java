/*
 * Holds typed references to a glossary dialog's views, among them a book-name input, a ViewPager
 * for content with a CustomIndicator, and a confirm text, plus one bindable GlossaryDialogFragment
 * reference. The subclass fills each view once through the constructor.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lantalix.wonderfulprinter.ui.learnforeignlanguage.GlossaryDialogFragment;
import com.lantalix.wonderfulprinter.widget.CustomIndicator;

public abstract class DialogFragmentGlossaryBinding extends ViewDataBinding {
  @NonNull
  public final CustomIndicator customIndicator;

  @NonNull
  public final EditText bookNameInput;

  @NonNull
  public final TextView addSubjectLabel;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager contentPager;

  /**
   * Set through setFragment in the implementation; no binding pass reads it.
   */
  @Bindable
  public GlossaryDialogFragment fragment;

  /**
   * Parameters are matched by position, so the three TextViews, addSubjectLabel, confirmText and
   * titleText, could be swapped without a compile error.
   */
  public DialogFragmentGlossaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomIndicator customIndicator, EditText bookNameInput,
      TextView addSubjectLabel, ImageView closeIcon, RelativeLayout titleContainer,
      TextView confirmText, TextView titleText, ViewPager contentPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customIndicator = customIndicator;
    this.bookNameInput = bookNameInput;
    this.addSubjectLabel = addSubjectLabel;
    this.closeIcon = closeIcon;
    this.titleContainer = titleContainer;
    this.confirmText = confirmText;
    this.titleText = titleText;
    this.contentPager = contentPager;
  }
}
