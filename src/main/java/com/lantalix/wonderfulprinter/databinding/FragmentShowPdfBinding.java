/*
 * Declares the view handles for the PDF viewer screen: a bottom container, an insert label, a
 * pager frame, a page counter and a page list. The constructor stores the views that a subclass
 * resolved.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentShowPdfBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final TextView imgInsert;

  @NonNull
  public final FrameLayout viewPagerPdf;

  @NonNull
  public final TextView tvPageCount;

  @NonNull
  public final RecyclerView pageList;

  /**
   * The parameter order must match the subclass's call exactly, since both FrameLayouts and both
   * TextViews are told apart only by their position.
   */
  public FragmentShowPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomContainer, TextView imgInsert, FrameLayout viewPagerPdf,
      TextView tvPageCount, RecyclerView pageList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.imgInsert = imgInsert;
    this.viewPagerPdf = viewPagerPdf;
    this.tvPageCount = tvPageCount;
    this.pageList = pageList;
  }
}
