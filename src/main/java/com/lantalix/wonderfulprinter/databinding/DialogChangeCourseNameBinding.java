/*
 * Declares the rename-course dialog's views and two bindable values, a click handler and a text
 * length, with their setters left abstract. The constructor lets the base class record the root
 * and local field count, then stores the nine views passed in.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogChangeCourseNameBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText nameInput;
    @NonNull
    public final android.widget.ImageView backIcon;
    @NonNull
    public final android.widget.LinearLayout contentContainer;
    @NonNull
    public final android.widget.TextView cancelButton;
    @NonNull
    public final android.widget.TextView tipText;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.TextView sureButton;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.view.View divider;
    @Bindable
    public com.lantalix.wonderfulprinter.ui.curriculumtable.ChangeCourseNameDialogFragment.ViewClick mViewClick;
    /**
     * May be null; the implementation unboxes it to 0 before comparing it with its limit of 8.
     */
    @Bindable
    public java.lang.Integer mTextLength;

    public DialogChangeCourseNameBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.EditText nameInput
        , android.widget.ImageView backIcon
        , android.widget.LinearLayout contentContainer
        , android.widget.TextView cancelButton
        , android.widget.TextView tipText
        , android.widget.TextView countText
        , android.widget.TextView sureButton
        , android.widget.TextView hintText
        , android.view.View divider
        ) {
        super(bindingComponent, root, localFieldCount);
      this.nameInput = nameInput;
      this.backIcon = backIcon;
      this.contentContainer = contentContainer;
      this.cancelButton = cancelButton;
      this.tipText = tipText;
      this.countText = countText;
      this.sureButton = sureButton;
      this.hintText = hintText;
      this.divider = divider;
    }

    /**
     * Implementations store the length, mark it dirty and request a rebind so the count color is
     * recomputed.
     */
    public abstract void setTextLength(@Nullable java.lang.Integer TextLength);

    /**
     * Implementations store the handler; the callbacks read it only when clicked.
     */
    public abstract void setViewClick(@Nullable com.lantalix.wonderfulprinter.ui.curriculumtable.ChangeCourseNameDialogFragment.ViewClick ViewClick);
}
