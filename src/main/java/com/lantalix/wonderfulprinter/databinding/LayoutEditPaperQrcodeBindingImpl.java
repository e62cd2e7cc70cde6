/*
 * Binds the QR-code sheet and routes taps on its three text views to one QRCodeClickListener.
 * Setting the listener stores it, sets bit 0x1, notifies observers of property 91 and requests a
 * bind; invalidateAll sets bit 0x2. executeBindings copies and clears the flags under the lock. If
 * either bit was set, it wraps the listener in a reused ClickListenerHolder and attaches the
 * holder, or null, to all three views.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.ui.editpaper.EditPaperBottomFragment;

public class LayoutEditPaperQrcodeBindingImpl extends LayoutEditPaperQrcodeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the drag view is found by id. The three text views fill slots 1 to 3 through their
        // layout tags.
        sViewsWithIds.put(R.id.view_drag, 4);
    }
    // cached click listener wrapper, reused across rebinds
    public ClickListenerHolder mClickListenerHolder;

    public LayoutEditPaperQrcodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 to 3 are the text views and 4 is the drag view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LayoutEditPaperQrcodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: firstTextView is slot 3, secondTextView is slot
        // 1 and thirdTextView is slot 2.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[4]
            );
        this.bottomSheet.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh. Together with bit 0x1 it makes up the 0x3 mask
                // checked in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 91 is the only variable this binding takes. Any other id returns false.
        if (91 == variableId) {
            setQrCodeClickListener((EditPaperBottomFragment.QRCodeClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQrCodeClickListener(@Nullable EditPaperBottomFragment.QRCodeClickListener QrCodeClickListener) {
        this.mQrCodeClickListener = QrCodeClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the listener property hear of the change before the bind is scheduled.
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localiFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a bit set by another thread after this
            // point triggers a later bind instead of being wiped out midway.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickListenerHolder qrCodeClickListenerOnClickAndroidViewViewOnClickListener = null;
        EditPaperBottomFragment.QRCodeClickListener qrCodeClickListener = mQrCodeClickListener;

        // For example, after setQrCodeClickListener alone the copy is 0x1, and 0x1 & 0x3 is
        // non-zero, so the handler is rebuilt. A copy of 0 skips both blocks and leaves the views
        // unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            if (qrCodeClickListener != null) {
                ClickListenerHolder holder = mClickListenerHolder;
                if (holder == null) {
                    holder = new ClickListenerHolder();
                    mClickListenerHolder = holder;
                }
                // withListener stores the listener and returns the same holder, so one object is
                // attached on every bind.
                qrCodeClickListenerOnClickAndroidViewViewOnClickListener = holder.withListener(qrCodeClickListener);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When the listener is null the local stays null, so this removes any click handler
            // from all three views.
            this.firstTextView.setOnClickListener(qrCodeClickListenerOnClickAndroidViewViewOnClickListener);
            this.secondTextView.setOnClickListener(qrCodeClickListenerOnClickAndroidViewViewOnClickListener);
            this.thirdTextView.setOnClickListener(qrCodeClickListenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ClickListenerHolder implements View.OnClickListener{
        public EditPaperBottomFragment.QRCodeClickListener value;
        /**
         * Returns null for a null value, so the caller attaches no handler rather than one that
         * forwards to nothing.
         */
        public ClickListenerHolder withListener(EditPaperBottomFragment.QRCodeClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the tapped view through unchanged, so the listener can tell which of the
            // three texts was pressed.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    public   long mDirtyFlags = 0xffffffffffffffffL;
}
