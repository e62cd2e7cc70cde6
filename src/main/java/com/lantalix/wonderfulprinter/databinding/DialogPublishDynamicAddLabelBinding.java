/*
 * Keeps typed references to the views of a dialog layout (a tag flow layout, a recycler list and a
 * paste-enabled edit field) plus two bindable values that layout expressions can read. A subclass
 * passes the ten views to the constructor in a fixed order, and each is stored in a final field.
 * Subclasses also implement the two abstract setters for the click handler and the Boolean.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.wonderfulprinter.ui.community.PublishDynamicSelectLabelDialogFragment;
import com.lantalix.wonderfulprinter.widget.EnablePasteEditText;
import com.lantalix.wonderfulprinter.widget.flowlayout.TagFlowLayout;

public abstract class DialogPublishDynamicAddLabelBinding extends ViewDataBinding {
  @Bindable
  public PublishDynamicSelectLabelDialogFragment.ViewClick mViewClick;

  /**
   * A boxed Boolean, so it can stay null; setLabelEnabled accepts null as well.
   */
  @Bindable
  public Boolean mLabelEnabled;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView confirmImage;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final RecyclerView labelRecyclerView;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final EnablePasteEditText labelEditText;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  /**
   * Arguments are positional. The two TextViews, or the two LinearLayouts, can be swapped without
   * a compile error and would then end up in the wrong fields.
   */
  public DialogPublishDynamicAddLabelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backgroundView, ImageView closeImage, ImageView confirmImage,
      TagFlowLayout tagFlowLayout, RecyclerView labelRecyclerView, LinearLayout inputContainer,
      EnablePasteEditText labelEditText, LinearLayout bottomContainer, TextView cancelText,
      TextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.closeImage = closeImage;
    this.confirmImage = confirmImage;
    this.tagFlowLayout = tagFlowLayout;
    this.labelRecyclerView = labelRecyclerView;
    this.inputContainer = inputContainer;
    this.labelEditText = labelEditText;
    this.bottomContainer = bottomContainer;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
  }

  public abstract void setViewClick(@Nullable PublishDynamicSelectLabelDialogFragment.ViewClick viewClick);

  public abstract void setLabelEnabled(@Nullable Boolean labelEnabled);
}
