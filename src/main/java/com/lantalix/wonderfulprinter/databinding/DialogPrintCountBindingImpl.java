/*
 * Wires the print-count dialog's buttons to the click handler. The constructor builds five click
 * listeners, each tagged with a source id, and invalidateAll sets bit 0x4 so the first
 * executeBindings attaches them to the views. Later setClickHandler calls set bit 0x1 but attach
 * nothing new, because each tap reads mClickHandler only inside _internalCallbackOnClick. That
 * method switches on the source id and calls cancel, decrease, increase or confirm, and skips the
 * call while the handler is null.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.fragment.PrintCountDialogFragment;

public class DialogPrintCountBindingImpl extends DialogPrintCountBinding implements com.lantalix.wonderfulprinter.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the title and the edit text are found by id, at slots 5 and 6; slots 0 to 4 hold
        // the root layout, the two image buttons and the cancel and confirm texts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.edit_crop_count, 6);
    }
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public DialogPrintCountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DialogPrintCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 0 is the root RelativeLayout, stored as countLayout; slot 2 goes to decreaseButton
        // and slot 1 to increaseButton.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // These five views have no entry in sViewsWithIds and are located through their layout
        // tag, so each tag is cleared once the view is stored.
        this.decreaseButton.setTag(null);
        this.increaseButton.setTag(null);
        this.countLayout.setTag(null);
        this.cancelView.setTag(null);
        this.confirmView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 5);
        mCallback5 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 4);
        mCallback4 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 2);
        // Comes after the listeners are built, since the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 25 selects the click handler and 3 the fragment; any other id returns false.
        if (25 == variableId) {
            setClickHandler((PrintCountDialogFragment.ClickHandler) variable);
        }
        else if (3 == variableId) {
            setFragment((PrintCountDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClickHandler(@Nullable PrintCountDialogFragment.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Marks the handler dirty and notifies observers of id 25, though executeBindings acts
            // only on 0x4; the listeners pick up the new value when tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable PrintCountDialogFragment Fragment) {
        // Stores the fragment without setting a dirty bit or requesting a rebind.
        this.mFragment = Fragment;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a change arriving during the pass sets its
            // bit again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when 0x4 is set by invalidateAll; a pass caused by
        // setClickHandler alone attaches none.
        if ((dirtyFlags & 0x4L) != 0) {

            // decreaseButton gets source id 3, which calls increase(), and increaseButton gets 2,
            // which calls decrease(); a tap on the root countLayout reaches cancel() just as the
            // cancel text does.
            this.decreaseButton.setOnClickListener(mCallback5);
            this.increaseButton.setOnClickListener(mCallback2);
            this.countLayout.setOnClickListener(mCallback4);
            this.cancelView.setOnClickListener(mCallback3);
            this.confirmView.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mClickHandler into a local before the null check, so the check and the
        // call see the same reference even if the field is replaced in between.
        switch(sourceId) {
            case 1: {
                // clickHandler
                PrintCountDialogFragment.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.cancel();
                }
                break;
            }
            case 2: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                PrintCountDialogFragment.ClickHandler clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.decrease();
                }
                break;
            }
            case 3: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                PrintCountDialogFragment.ClickHandler clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.increase();
                }
                break;
            }
            case 4: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                PrintCountDialogFragment.ClickHandler clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.cancel();
                }
                break;
            }
            case 5: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                PrintCountDialogFragment.ClickHandler clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.confirm();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
