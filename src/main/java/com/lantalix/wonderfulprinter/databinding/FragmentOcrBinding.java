/*
 * Holds the view fields of the OCR screen binding and a bindable view model. The constructor only
 * stores the views it is given; a subclass supplies them and does the binding work. The view
 * fields are final and set once here, while viewModel can be replaced later.
 */
package com.lantalix.wonderfulprinter.databinding;

/**
 * ocr识别
 */

public abstract class FragmentOcrBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final android.widget.TextView proofreadToggle;
  @androidx.annotation.NonNull
  public final android.widget.TextView copyButton;
  @androidx.annotation.NonNull
  public final android.widget.TextView insertButton;
  @androidx.annotation.NonNull
  public final android.widget.EditText editText;
  @androidx.annotation.NonNull
  public final android.widget.ImageView cancelImage;
  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView pictureRecycler;
  @androidx.annotation.NonNull
  public final com.lantalix.wonderfulprinter.widget.CommonTitleBar titleBar;
  /**
   * Stays null until a subclass setter stores a model; the subclass reads it during each binding
   * pass.
   */
  @androidx.databinding.Bindable
  public com.lantalix.wonderfulprinter.ui.ocr.OcrViewModel viewModel;

  public FragmentOcrBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, android.widget.TextView proofreadToggle,
      android.widget.TextView copyButton, android.widget.TextView insertButton,
      android.widget.EditText editText, android.widget.ImageView cancelImage,
      androidx.recyclerview.widget.RecyclerView pictureRecycler,
      com.lantalix.wonderfulprinter.widget.CommonTitleBar titleBar) {
    // The local field count tells the base class how many observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.proofreadToggle = proofreadToggle;
    this.copyButton = copyButton;
    this.insertButton = insertButton;
    this.editText = editText;
    this.cancelImage = cancelImage;
    this.pictureRecycler = pictureRecycler;
    this.titleBar = titleBar;
  }
}
