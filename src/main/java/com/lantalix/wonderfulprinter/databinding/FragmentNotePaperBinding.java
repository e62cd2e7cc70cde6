/*
 * Abstract holder for this layout: sixteen final references, two of them nested bindings for
 * included layouts, all set once by the constructor. It declares two bindable variables, a
 * font-style click listener and a bold flag, for a subclass to hold; setFontStyleClickListener is
 * the abstract entry point for the listener.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.ui.printtemplate.ui.templatenote.NotePaperFragment;
import com.lantalix.wonderfulprinter.widget.AutoLineEditText;

public abstract class FragmentNotePaperBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final ImageView ivBack;

  /**
   * A binding for an included layout rather than a view; it holds its own views and its own
   * pending state.
   */
  @NonNull
  public final LayoutNotePaperTextBinding layoutNoteText;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AutoLineEditText etNote;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivAlign;

  @NonNull
  public final ImageView ivStyle;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final LinearLayout llFontBar;

  @NonNull
  public final TextView tvFont;

  /**
   * Also a nested binding for an included layout, not a plain view.
   */
  @NonNull
  public final IncludeTemplateTitleBarBinding includeTitleBar;

  @NonNull
  public final View viewBottom;

  @Bindable
  public NotePaperFragment.FontStyleClickListener mFontStyleListener;

  /**
   * Boxed, so it can be null as well as true or false.
   */
  @Bindable
  public Boolean mIsBold;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding; the sixteen view arguments fill the final
   * fields in the order they are listed.
   */
  public FragmentNotePaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llToolbar, ImageView ivBack, LayoutNotePaperTextBinding layoutNoteText,
      LinearLayout llBottom, View viewDivider, CoordinatorLayout coordinatorLayout,
      AutoLineEditText etNote, TextView tvTitle, ImageView ivAlign, ImageView ivStyle,
      TextView tvSave, RelativeLayout rlTop, LinearLayout llFontBar, TextView tvFont,
      IncludeTemplateTitleBarBinding includeTitleBar, View viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llToolbar = llToolbar;
    this.ivBack = ivBack;
    this.layoutNoteText = layoutNoteText;
    this.llBottom = llBottom;
    this.viewDivider = viewDivider;
    this.coordinatorLayout = coordinatorLayout;
    this.etNote = etNote;
    this.tvTitle = tvTitle;
    this.ivAlign = ivAlign;
    this.ivStyle = ivStyle;
    this.tvSave = tvSave;
    this.rlTop = rlTop;
    this.llFontBar = llFontBar;
    this.tvFont = tvFont;
    this.includeTitleBar = includeTitleBar;
    this.viewBottom = viewBottom;
  }

  /**
   * Abstract setter for the mFontStyleListener variable; its parameter type is the
   * FontStyleClickListener nested in NotePaperFragment.
   */
  public abstract void setFontStyleClickListener(
      @Nullable NotePaperFragment.FontStyleClickListener fontStyleClickListener);
}
