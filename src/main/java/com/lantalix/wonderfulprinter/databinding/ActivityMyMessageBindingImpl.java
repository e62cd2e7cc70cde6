/*
 * Turns an inflated ConstraintLayout tree into typed view fields. mapBindings fills a five-slot
 * array by view id, the second constructor casts each slot into the superclass fields, and then it
 * marks the binding dirty. The only state is dirtyFlags, set by invalidateAll and cleared by
 * executeBindings.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.ViewPagerSlide;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityMyMessageBindingImpl extends ActivityMyMessageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.magic_indicator, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Any nonzero value reports pending work. The initial -1 is replaced by 1 when the constructor
     * calls invalidateAll.
     */
    public long dirtyFlags = -1;

    public ActivityMyMessageBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                        @NonNull View root) {
        // Five slots, one root plus four ids. A layout gaining another id view would need both
        // this count and sViewsWithIds raised together.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityMyMessageBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow the superclass order (line, indicator, toolbar, pager), so the slots
        // are read as 3, 2, 1, 4.
        super(bindingComponent, root, 0
                ,(View) bindings[3]
            , (MagicIndicator) bindings[2]
            , (CommonTitleBar) bindings[1]
            , (ViewPagerSlide) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Leaves this binding stored on the root view. The root's tag is first reset so only the
        // binding occupies it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing is bound from variables, so executing only marks the binding clean.
        synchronized(this) {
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
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        // Sets the flag under the lock before asking for a rebind, so hasPendingBindings already
        // reports true while the rebind waits.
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
