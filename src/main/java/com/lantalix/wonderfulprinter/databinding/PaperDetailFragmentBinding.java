/*
 * Base binding for the paper detail screen. It holds thirteen final view references and two
 * @Bindable variables, a ViewClick handler and a PaperDetailViewModel. A subclass passes the
 * mapped views to the constructor, which assigns them in parameter order, and must implement
 * setViewClick; no abstract setter is declared here for the view model.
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

import com.github.piasy.biv.view.BigImageView;
import com.lantalix.wonderfulprinter.ui.conveypaper.PaperDetailFragment;
import com.lantalix.wonderfulprinter.ui.conveypaper.PaperDetailViewModel;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;

public abstract class PaperDetailFragmentBinding extends ViewDataBinding {
  /**
   * Holds null until setViewClick is called; PaperDetailFragmentBindingImpl reads it each time a
   * click arrives.
   */
  @Bindable
  public PaperDetailFragment.ViewClick mViewClick;
  @Bindable
  public PaperDetailViewModel mViewModel;
  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView aircraftImage;

  @NonNull
  public final BigImageView paperImage;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final RelativeLayout paperContentLayout;

  @NonNull
  public final RelativeLayout bottomContainer;

  @NonNull
  public final TextView fromNameText;

  @NonNull
  public final TextView toNameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final View dividingLine;

  /**
   * Views are matched to fields by position only, and several parameters share a type: TextView
   * appears four times, and LinearLayout, ImageView and RelativeLayout twice each. A caller that
   * swaps two of them still compiles.
   */
  public PaperDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout topContainer, LinearLayout contentContainer, ImageView aircraftImage,
      BigImageView paperImage, TextView deleteText, ImageView topImage,
      RelativeLayout paperContentLayout, RelativeLayout bottomContainer, TextView fromNameText,
      TextView toNameText, TextView timeText, CommonTitleBar titleBar, View dividingLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topContainer = topContainer;
    this.contentContainer = contentContainer;
    this.aircraftImage = aircraftImage;
    this.paperImage = paperImage;
    this.deleteText = deleteText;
    this.topImage = topImage;
    this.paperContentLayout = paperContentLayout;
    this.bottomContainer = bottomContainer;
    this.fromNameText = fromNameText;
    this.toNameText = toNameText;
    this.timeText = timeText;
    this.titleBar = titleBar;
    this.dividingLine = dividingLine;
  }

  /**
   * PaperDetailFragmentBindingImpl stores the handler in mViewClick, sets dirty bit 0x2 and
   * requests a rebind.
   */
  public abstract void setViewClick(@Nullable PaperDetailFragment.ViewClick ViewClick);
}
