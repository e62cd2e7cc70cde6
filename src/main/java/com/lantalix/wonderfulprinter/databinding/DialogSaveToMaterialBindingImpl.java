/*
 * Binds the save-to-material dialog's count to the enabled state of two views: the count text is
 * enabled only at zero and the list only above zero. setCount stores the value, sets bit 0x1 and
 * requests a rebind, and invalidateAll sets bit 0x2. executeBindings clears both bits under the
 * lock and applies the count when either was set.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

public class DialogSaveToMaterialBindingImpl extends DialogSaveToMaterialBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Cancel and confirm are found by id at slots 3 and 4; slots 1 and 2 are not looked up by
        // id.
        sViewsWithIds.put(R.id.tv_cancel, 3);
        sViewsWithIds.put(R.id.tv_confirm, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView countText;

    public DialogSaveToMaterialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array length, slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogSaveToMaterialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countText = (android.widget.TextView) bindings[2];
        this.countText.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
        // Id 44 is the count; any other id returns false.
        if (44 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCount(@Nullable Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps a bit set by a concurrent setCount for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Integer count = mCount;
        boolean countEqualsNumberZero = false;
        boolean countLargerThanNumber = false;
        int countInt0 = 0;

        // Mask 0x3 covers a count change or a full rebind. Example: null unboxes to 0, which
        // enables countText and disables recyclerView; 3 gives the reverse; -2 disables both.
        if ((dirtyFlags & 0x3L) != 0) {
            // read count
            countInt0 = androidx.databinding.ViewDataBinding.safeUnbox(count);
            // read count == 0
            countEqualsNumberZero = countInt0 == 0;
            // read count > 0
            countLargerThanNumber = countInt0 > 0;
        }
        // Repeats the same mask test, then applies the flags computed above.
        if ((dirtyFlags & 0x3L) != 0) {

            bindingadapter.ViewBindingAdapter.setEnabled(this.countText, countEqualsNumberZero);
            bindingadapter.ViewBindingAdapter.setEnabled(this.recyclerView, countLargerThanNumber);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
