/*
 * Holds typed references to the views of a web-browsing screen, so callers can reach them without
 * findViewById. A subclass passes the views to the single constructor, which stores each one in a
 * final field. Nothing in this class reads or changes them afterwards. The fields cover a top bar
 * with a search box and buttons, a web view with a loading progress bar, a bottom navigation bar,
 * and a font-size panel with a seek bar and a reset control. Because ViewDataBinding is the base
 * class, the instance also keeps the binding component and the root view passed up the constructor
 * chain.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.widget.HybridWebView;
import com.lantalix.wonderfulprinter.widget.SearchEditText;
import com.lantalix.wonderfulprinter.widget.seekbar.CustomSeekBar;

public abstract class FragmentWebBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView biggerFontButton;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final View bottomBarDivider;

  @NonNull
  public final RelativeLayout fontSizeBlock;

  @NonNull
  public final FrameLayout frameLayoutContainer;

  @NonNull
  public final ImageView imageViewGoOld;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final ImageView imgPrintForOversea;

  @NonNull
  public final TextView navBack;

  @NonNull
  public final TextView navGo;

  @NonNull
  public final TextView navHome;

  @NonNull
  public final TextView navPrint;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView resetBlock;

  @NonNull
  public final SearchEditText searchEditText;

  @NonNull
  public final CustomSeekBar seekBarFontSize;

  @NonNull
  public final TextView showTipContainer;

  @NonNull
  public final ImageView smallerFont;

  @NonNull
  public final CheckBox webFont;

  @NonNull
  public final HybridWebView webView;

  public FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, ImageView backButton, ImageView biggerFontButton,
      RelativeLayout bottomBar, View bottomBarDivider, RelativeLayout fontSizeBlock,
      FrameLayout frameLayoutContainer, ImageView imageViewGoOld, ImageView imgCollect,
      ImageView imgPrintForOversea, TextView navBack, TextView navGo, TextView navHome,
      TextView navPrint, ProgressBar progressBarLoading, TextView resetBlock,
      SearchEditText searchEditText, CustomSeekBar seekBarFontSize, TextView showTipContainer,
      ImageView smallerFont, CheckBox webFont, HybridWebView webView) {
    // ViewDataBinding has to be initialised before any field is assigned. _localFieldCount tells
    // it how many observable local fields this binding may need to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.backButton = backButton;
    this.biggerFontButton = biggerFontButton;
    this.bottomBar = bottomBar;
    this.bottomBarDivider = bottomBarDivider;
    this.fontSizeBlock = fontSizeBlock;
    this.frameLayoutContainer = frameLayoutContainer;
    this.imageViewGoOld = imageViewGoOld;
    this.imgCollect = imgCollect;
    this.imgPrintForOversea = imgPrintForOversea;
    this.navBack = navBack;
    this.navGo = navGo;
    this.navHome = navHome;
    this.navPrint = navPrint;
    this.progressBarLoading = progressBarLoading;
    this.resetBlock = resetBlock;
    this.searchEditText = searchEditText;
    this.seekBarFontSize = seekBarFontSize;
    this.showTipContainer = showTipContainer;
    this.smallerFont = smallerFont;
    this.webFont = webFont;
    this.webView = webView;
  }
}
