/*
 * Holds typed references to the views of an analysis screen. The views include a pie view, four
 * circle views, a recycler list, a title bar, six linear layouts, a button, an image, a frame
 * layout and thirteen numbered text views. Two of the fields are typed as other bindings rather
 * than views, so their own views are reached through those objects. The constructor only stores
 * each argument in a final field, and this class declares no bindable variables or binding logic.
 * Unlike the other screens, the root ConstraintLayout is exposed as a field on this class.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.wonderfulprinter.widget.CircleView;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.PieView;

public abstract class FragmentWrongAnalysisBinding extends ViewDataBinding {
  /**
   * This field holds another binding rather than a view. The views inside it are reached through
   * that binding's own fields.
   */
  @NonNull
  public final LayoutAnalysisBinding analysisLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * This is also a separate binding object, and it is reached the same way as analysisLayout.
   */
  @NonNull
  public final LayoutWrongAnalysisEmptyBinding emptyLayout;

  @NonNull
  public final Button button;

  @NonNull
  public final CircleView circleView1;

  @NonNull
  public final CircleView circleView2;

  @NonNull
  public final CircleView circleView3;

  @NonNull
  public final CircleView circleView4;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final PieView pieView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * The numbered text views differ only by their suffix, so which text on screen each field refers
   * to depends entirely on the argument order at construction.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  public FragmentWrongAnalysisBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutAnalysisBinding analysisLayout,
      ConstraintLayout rootLayout, LayoutWrongAnalysisEmptyBinding emptyLayout,
      Button button, CircleView circleView1, CircleView circleView2,
      CircleView circleView3, CircleView circleView4, FrameLayout frameLayout,
      ImageView imageView, LinearLayout linearLayout1, LinearLayout linearLayout2,
      LinearLayout linearLayout3, LinearLayout linearLayout4,
      LinearLayout linearLayout5, LinearLayout linearLayout6, PieView pieView,
      RecyclerView recyclerView, CommonTitleBar titleBar, TextView textView1,
      TextView textView2, TextView textView3, TextView textView4,
      TextView textView5, TextView textView6, TextView textView7,
      TextView textView8, TextView textView9, TextView textView10,
      TextView textView11, TextView textView12, TextView textView13) {
    // The ViewDataBinding base class has to be set up before the fields are assigned. The local
    // field count sizes the number of observable fields it may watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.analysisLayout = analysisLayout;
    this.rootLayout = rootLayout;
    this.emptyLayout = emptyLayout;
    this.button = button;
    this.circleView1 = circleView1;
    this.circleView2 = circleView2;
    this.circleView3 = circleView3;
    this.circleView4 = circleView4;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.pieView = pieView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
  }
}
