/*
 * Declares the view handles for the text-file preview screen: an included bottom bar binding, a
 * title bar view and the preview TextView.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentShowTxtBinding extends ViewDataBinding {
  /**
   * This is a nested binding of the included bottom layout, not a plain view, so it has its own
   * binding lifecycle.
   */
  @NonNull
  public final InclueDocBottomBinding bottomInclude;

  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView tvPreview;

  public FragmentShowTxtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InclueDocBottomBinding bottomInclude, View titleBar, TextView tvPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomInclude = bottomInclude;
    this.titleBar = titleBar;
    this.tvPreview = tvPreview;
  }
}
