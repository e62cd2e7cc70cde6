/*
 * Declares the view references and the click-handler variable for the dialog that edits a
 * manuscript name. The Impl subclass fills every view field once, in its constructor, from the
 * inflated layout. The fields are final, so a holder keeps pointing at the same views for the
 * binding's whole life. mViewClick is the only value meant to change afterwards, and it changes
 * through setViewClick.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.ui.scanningmanuscripts.ChangeMuansciptsDialogFragment;

public abstract class DialogChangeManuscriptNameBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView customWidthTips;

  @NonNull
  public final LinearLayout editContainer;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView maxTips;

  @NonNull
  public final TextView sureButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView wrongLengthTips;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewLine;

  /**
   * Read by the subclass when a click arrives. Assign it through setViewClick so the change is
   * flagged and observers are notified; writing the public field directly does neither.
   */
  @Bindable
  public ChangeMuansciptsDialogFragment.ViewClick mViewClick;

  public DialogChangeManuscriptNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomContainer, TextView customWidthTips,
      LinearLayout editContainer, EditText editText, TextView maxTips, TextView sureButton,
      TextView cancelButton, TextView wrongLengthTips, TextView title, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.customWidthTips = customWidthTips;
    this.editContainer = editContainer;
    this.editText = editText;
    this.maxTips = maxTips;
    this.sureButton = sureButton;
    this.cancelButton = cancelButton;
    this.wrongLengthTips = wrongLengthTips;
    this.title = title;
    this.viewLine = viewLine;
  }

  public abstract void setViewClick(@Nullable ChangeMuansciptsDialogFragment.ViewClick viewClick);
}
