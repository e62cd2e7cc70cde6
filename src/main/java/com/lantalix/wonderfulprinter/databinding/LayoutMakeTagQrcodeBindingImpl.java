/*
 * Fills the QR-code sheet's five view fields from a 5-slot array and keeps the three option texts'
 * click listeners in step with the bound QRCodeClickListener. Only the drag view is found by id;
 * the root and the options are found by tag, and the constructor then clears those tags.
 * setQrCodeClickListener and invalidateAll set bits in mDirtyFlags. executeBindings snapshots and
 * clears them, then installs one reused QRCodeClickHandler, or null, on all three options.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.ui.editpaper.MakeTagBottomFragment;

public class LayoutMakeTagQrcodeBindingImpl extends LayoutMakeTagQrcodeBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only slot 4 is listed; slots 0 to 3 are found by tag.
    sViewsWithIds.put(R.id.view_drag, 4);
  }
  // variables
  public QRCodeClickHandler clickHandler;

  public LayoutMakeTagQrcodeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots, 0 to 4, with 4 being the drag view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public LayoutMakeTagQrcodeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order is the base constructor's, not slot order: option1Text comes from slot 3,
    // option2Text from slot 1 and option3Text from slot 2.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.view.View) bindings[4]
      );
    // Clears the tags of the four views found by tag, slots 0 to 3.
    this.rootLayout.setTag(null);
    this.option1Text.setTag(null);
    this.option2Text.setTag(null);
    this.option3Text.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 0x2, which lies inside the 0x3 mask, so the first pass applies the listener
        // state even before any listener is set.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 91 is the id this class also passes to notifyPropertyChanged for the QR-code listener; any
    // other id returns false.
    if (91 == variableId) {
      setQrCodeClickListener((MakeTagBottomFragment.QRCodeClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setQrCodeClickListener(@Nullable MakeTagBottomFragment.QRCodeClickListener QrCodeClickListener) {
    this.mQrCodeClickListener = QrCodeClickListener;
    synchronized(this) {
      // Bit 0x1 marks a listener change and keeps any pending 0x2 bit.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(91);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and zeroed together under the lock, so a change made during this pass
    // schedules its own rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    QRCodeClickHandler qrCodeClickListenerOnClickAndroidViewViewOnClickListener = null;
    MakeTagBottomFragment.QRCodeClickListener qrCodeClickListener = mQrCodeClickListener;

    // Applies both when the listener changed (0x1) and after invalidateAll (0x2).
    if ((dirtyFlags & 0x3L) != 0) {

        // The reused clickHandler is created on first need and rebound each pass; for a null
        // listener the local stays null.
        if (qrCodeClickListener != null) {
          // read qrCodeClickListener::onClick
          qrCodeClickListenerOnClickAndroidViewViewOnClickListener = ((clickHandler == null) ? (clickHandler = new QRCodeClickHandler()) : clickHandler).bind(qrCodeClickListener);
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The same handler, or null, goes on all three options, so a null listener removes any
      // earlier click listener.
      this.option1Text.setOnClickListener(qrCodeClickListenerOnClickAndroidViewViewOnClickListener);
      this.option2Text.setOnClickListener(qrCodeClickListenerOnClickAndroidViewViewOnClickListener);
      this.option3Text.setOnClickListener(qrCodeClickListenerOnClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class QRCodeClickHandler implements android.view.View.OnClickListener{
    public MakeTagBottomFragment.QRCodeClickListener value;
    /**
     * Returns null for a null listener, so no handler with an empty target is ever installed.
     */
    public QRCodeClickHandler bind(MakeTagBottomFragment.QRCodeClickListener value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Passes the clicked view on, letting one listener tell the three options apart.
      this.value.onClick(arg0); 
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): qrCodeClickListener
      flag 1 (0x2L): null
    flag mapping end*/
}
