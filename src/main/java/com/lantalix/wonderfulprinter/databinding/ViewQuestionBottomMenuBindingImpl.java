/*
 * Binds a four-button menu to a click presenter. The constructor creates four click listeners,
 * each carrying a source id, and executeBindings attaches them to the buttons on the full-refresh
 * flag. A tap calls _internalCallbackOnClick with that id, which reads the current presenter and
 * calls the matching action, or does nothing if it is null. Because the presenter is read at tap
 * time, setClickPresenter only records a bit and no listener is rewired.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.ui.editquestion.EditQuestionFragment;


public class ViewQuestionBottomMenuBindingImpl extends ViewQuestionBottomMenuBinding implements com.lantalix.wonderfulprinter.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    public ViewQuestionBottomMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root and four buttons; the casts below place edit at 1, search at 2, OCR
        // at 3 and insert-paper at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ViewQuestionBottomMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.btnOcr.setTag(null);
        this.btnInsertPaper.setTag(null);
        this.btnEdit.setTag(null);
        this.btnSearch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 3);
        // The number given to each listener, not its field name, picks the action: mCallback1
        // carries 3 for OCR, mCallback4 carries 4 for insert-paper, mCallback2 carries 1 for edit
        // and mCallback3 carries 2 for search.
        mCallback4 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 2);
        // Sets 0x2 so the first pass attaches all four listeners.
        invalidateAll();
    }

    /**
     * Bit 0x1 records a presenter change and 0x2 a full refresh; the -1 start value is replaced in
     * the constructor.
     */
    public long mDirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 27 matches the id setClickPresenter passes to notifyPropertyChanged; any other id
        // returns false.
        if (27 == variableId) {
            setClickPresenter((EditQuestionFragment.ClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickPresenter(@Nullable EditQuestionFragment.ClickPresenter ClickPresenter) {
        this.mClickPresenter = ClickPresenter;
        synchronized(this) {
            // Only bit 0x1 is set, which executeBindings never tests, so a new presenter takes
            // effect through the callbacks reading mClickPresenter at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: 
                return false;

        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on the full-refresh bit; the listener objects never change, so attaching
            // them once is enough.
            this.btnOcr.setOnClickListener(mCallback1);
            this.btnInsertPaper.setOnClickListener(mCallback4);
            this.btnEdit.setOnClickListener(mCallback2);
            this.btnSearch.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickPresenter
        EditQuestionFragment.ClickPresenter clickPresenter = mClickPresenter;
        // clickPresenter != null
        boolean clickPresenterJavaLangObjectNull = false;



        // The presenter is copied into a local once, so the null check and the call use the same
        // object. Example: a tap on btnEdit arrives with id 1 and calls edit().
        switch(sourceId) {
            case 1: {
                // clickPresenter != null
                clickPresenterJavaLangObjectNull = (clickPresenter) != (null);
                // A null presenter turns a tap into a no-op instead of a NullPointerException.
                if (clickPresenterJavaLangObjectNull) {


                    clickPresenter.edit();
                }
                break;
            }
            case 2: {
                // clickPresenter != null
                clickPresenterJavaLangObjectNull = (clickPresenter) != (null);
                if (clickPresenterJavaLangObjectNull) {


                    clickPresenter.search();
                }
                break;
            }
            case 3: {
                // clickPresenter != null
                clickPresenterJavaLangObjectNull = (clickPresenter) != (null);
                if (clickPresenterJavaLangObjectNull) {


                    clickPresenter.ocrEvent();
                }
                break;
            }
            // Id 4 comes from mCallback4 on btnInsertPaper; an id outside 1 to 4 matches no case
            // and does nothing.
            case 4: {
                // clickPresenter != null
                clickPresenterJavaLangObjectNull = (clickPresenter) != (null);
                if (clickPresenterJavaLangObjectNull) {


                    clickPresenter.insertPaper();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickPresenter
        flag 1 (0x2L): null
    flag mapping end*/
}
