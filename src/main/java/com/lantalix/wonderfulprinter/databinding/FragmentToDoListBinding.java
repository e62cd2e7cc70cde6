/*
 * Abstract base that stores the views of the to-do list layout and the included title bar binding,
 * and declares one bindable Boolean, mToDoFlag. The subclass supplies every view to the
 * constructor from its mapped binding array. Because the fields are final, they point at those
 * same views for the binding's whole life. setToDoFlag is abstract and is implemented by the
 * subclass.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentToDoListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout allContainer;

  @NonNull
  public final ImageView arrowDownImg;

  @NonNull
  public final ImageView imgBottom;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final TextView inputContent;

  @NonNull
  public final LinearLayout linearLayoutMiddle;

  @NonNull
  public final RelativeLayout rootRelativeLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout showPaperWidth;

  @NonNull
  public final TextView textViewSelectWidth;

  /**
   * This is a child binding, not a view; the subclass registers it and forwards lifecycle,
   * invalidation and execution to it.
   */
  @NonNull
  public final IncludeTemplateTitleBarBinding titleBar;

  /**
   * A boxed Boolean, so it may be null; it is set through setToDoFlag or setVariable.
   */
  @Bindable
  public Boolean mToDoFlag;

  public FragmentToDoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout allContainer, ImageView arrowDownImg, ImageView imgBottom, ImageView imgTop,
      TextView inputContent, LinearLayout linearLayoutMiddle, RelativeLayout rootRelativeLayout,
      ScrollView scrollView, LinearLayout showPaperWidth, TextView textViewSelectWidth,
      IncludeTemplateTitleBarBinding titleBar) {
    // _localFieldCount sizes the superclass's table of observed fields; the subclass passes 1, for
    // titleBar.
    super(_bindingComponent, _root, _localFieldCount);
    this.allContainer = allContainer;
    this.arrowDownImg = arrowDownImg;
    this.imgBottom = imgBottom;
    this.imgTop = imgTop;
    this.inputContent = inputContent;
    this.linearLayoutMiddle = linearLayoutMiddle;
    this.rootRelativeLayout = rootRelativeLayout;
    this.scrollView = scrollView;
    this.showPaperWidth = showPaperWidth;
    this.textViewSelectWidth = textViewSelectWidth;
    this.titleBar = titleBar;
  }

  public abstract void setToDoFlag(@Nullable Boolean toDoFlag);

}
