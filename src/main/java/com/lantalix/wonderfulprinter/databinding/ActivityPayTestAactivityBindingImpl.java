/*
 * Maps a ConstraintLayout holding two TextViews into the typed fields of its superclass.
 * mapBindings finds the views by id into a three-slot array, the three-argument constructor casts
 * the slots, and then it requests a first rebind. The dirty flag alone tracks whether
 * executeBindings still needs to run.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

public class ActivityPayTestAactivityBindingImpl extends ActivityPayTestAactivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The text_ali_pay view goes into slot 1 and wechat_pay into slot 2. Slot 0 is the root
        // layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_ali_pay, 1);
        sViewsWithIds.put(R.id.wechat_pay, 2);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Nonzero means pending. The constructor's invalidateAll turns the starting -1 into 1, and
     * executeBindings brings it to 0.
     */
    public long dirtyFlags = -1;

    public ActivityPayTestAactivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                               @NonNull View root) {
        // Three slots: root at 0 and the two TextViews at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivityPayTestAactivityBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots 1 and 2 line up with the superclass parameters textAliPay and wechatPay, so here
        // the slot order and the argument order agree.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Without variables there is nothing to push to the views, so the pass only clears
                // the flag.
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // The value 1 is enough because there is a single flag. It is written under the lock so
        // hasPendingBindings sees a consistent value.
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }    



    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    public boolean setVariable(
        int variableId,
        @Nullable Object variable) {
        
        return true;
    }

}
