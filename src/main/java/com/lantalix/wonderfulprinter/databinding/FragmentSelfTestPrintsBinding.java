/*
 * Declares the view handles and two bindable variables for the self-test print screen: a title
 * bar, a web view, a font-size block with smaller and bigger buttons, a seek bar, a divider and
 * labels. The variables mFontSizeValue and mViewModel are left for the generated subclass to set.
 * The constructor only stores the views that the subclass resolved from the layout.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.CommonWebView;
import com.lantalix.wonderfulprinter.widget.seekbar.CustomSeekBar;

public abstract class FragmentSelfTestPrintsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView biggerFont;

  @NonNull
  public final CommonWebView commonWebView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView fontSize;

  @NonNull
  public final RelativeLayout fontSizeBlock;

  @NonNull
  public final TextView resetText;

  @NonNull
  public final CustomSeekBar seekbarFontSize;

  @NonNull
  public final ImageView smallerFont;

  @NonNull
  public final CommonTitleBar toolbar;

  /**
   * Boxed Integer, so it can be null until a value is supplied through setVariable.
   */
  @Bindable
  public Integer mFontSizeValue;

  /**
   * The click handler the layout binds to. It is typed as DebouncedClickListener even though it is
   * named as a view model.
   */
  @Bindable
  public DebouncedClickListener mViewModel;

  /**
   * Nine views follow _localFieldCount, and the subclass must pass them in exactly this order
   * because several of them share a type, such as the two ImageViews and the two TextViews.
   */
  public FragmentSelfTestPrintsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView biggerFont, CommonWebView commonWebView, View divider, TextView fontSize,
      RelativeLayout fontSizeBlock, TextView resetText, CustomSeekBar seekbarFontSize,
      ImageView smallerFont, CommonTitleBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.biggerFont = biggerFont;
    this.commonWebView = commonWebView;
    this.divider = divider;
    this.fontSize = fontSize;
    this.fontSizeBlock = fontSizeBlock;
    this.resetText = resetText;
    this.seekbarFontSize = seekbarFontSize;
    this.smallerFont = smallerFont;
    this.toolbar = toolbar;
  }
}
