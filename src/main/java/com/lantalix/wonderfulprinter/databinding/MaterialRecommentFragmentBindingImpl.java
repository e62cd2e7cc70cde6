/*
 * Connects the screen's views and four nested include bindings to the base data binding machinery
 * and forwards each lifecycle step to those includes. The constructor maps ten view slots,
 * registers the includes as contained bindings and calls invalidateAll. That call marks this
 * binding dirty and invalidates every include before scheduling a pass. Changes an include reports
 * arrive through onFieldChange and set one dirty bit per include; executeBindings clears all bits
 * and then runs each include's own pass. Every method here reads or writes mDirtyFlags inside
 * synchronized(this).
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class MaterialRecommentFragmentBindingImpl extends MaterialRecommentFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots in total; the four include_recomment_material layouts sit at indexes 2 to 5
        // under the ConstraintLayout at index 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"include_recomment_material", "include_recomment_material", "include_recomment_material", "include_recomment_material"},
            new int[] {2, 3, 4, 5},
            new int[] {com.lantalix.beautifulprinter.R.layout.include_recomment_material, com.lantalix.beautifulprinter.R.layout.include_recomment_material,
                com.lantalix.beautifulprinter.R.layout.include_recomment_material, com.lantalix.beautifulprinter.R.layout.include_recomment_material});
        // Views needed only by id are pinned to slots 6 to 9. The constructor below casts each
        // slot to a fixed view type, so a slot number here and the cast there must agree.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.image_view_back, 6);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.text_view_no_more_data, 7);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.load_failed_block, 8);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.text_view_reload, 9);
    }

    public MaterialRecommentFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public MaterialRecommentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 as the local field count for the four includes. Slot order is not include
        // order: includeFirst gets slot 2, includeThird slot 3, includeFourth slot 4 and
        // includeSecond slot 5.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.lantalix.wonderfulprinter.databinding.IncludeRecommentMaterialBinding) bindings[2]
            , (com.lantalix.wonderfulprinter.databinding.IncludeRecommentMaterialBinding) bindings[5]
            , (com.lantalix.wonderfulprinter.databinding.IncludeRecommentMaterialBinding) bindings[3]
            , (com.lantalix.wonderfulprinter.databinding.IncludeRecommentMaterialBinding) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.frameLayout.setTag(null);
        this.constraintLayout.setTag(null);
        // Registering each include as contained links it to this binding as its parent, so a
        // rebind requested by the include is passed up here.
        setContainedBinding(this.includeFirst);
        setContainedBinding(this.includeSecond);
        setContainedBinding(this.includeThird);
        setContainedBinding(this.includeFourth);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x20, a bit outside the four per-include bits 0x1 to 0x8; any nonzero
                // value makes hasPendingBindings return true.
                mDirtyFlags = 0x20L;
        }
        // Each include is invalidated too, so its own pass reruns when executeBindings reaches it
        // through executeBindingsOn.
        includeFirst.invalidateAll();
        includeThird.invalidateAll();
        includeFourth.invalidateAll();
        includeSecond.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts as pending here; the checks stop at the first include
        // that reports true.
        if (includeFirst.hasPendingBindings()) {
            return true;
        }
        if (includeThird.hasPendingBindings()) {
            return true;
        }
        if (includeFourth.hasPendingBindings()) {
            return true;
        }
        if (includeSecond.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 116: id of the viewModel variable
        if (116 == variableId) {
            // A value of another type makes this cast throw ClassCastException; null passes the
            // cast and clears the model.
            setViewModel((com.lantalix.wonderfulprinter.ui.newmaterialsquare.MaterialRecommentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lantalix.wonderfulprinter.ui.newmaterialsquare.MaterialRecommentViewModel ViewModel) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 to 3 each pick a handler that sets bit 0x1, 0x2, 0x4 or 0x8; any other id
        // returns false and leaves the flags alone.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeZero((com.lantalix.wonderfulprinter.databinding.IncludeRecommentMaterialBinding) object, fieldId);
            case 1 :
                return onChangeIncludeOne((com.lantalix.wonderfulprinter.databinding.IncludeRecommentMaterialBinding) object, fieldId);
            case 2 :
                return onChangeIncludeTwo((com.lantalix.wonderfulprinter.databinding.IncludeRecommentMaterialBinding) object, fieldId);
            case 3 :
                return onChangeIncludeThree((com.lantalix.wonderfulprinter.databinding.IncludeRecommentMaterialBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole included binding changed
    public final boolean onChangeIncludeZero(com.lantalix.wonderfulprinter.databinding.IncludeRecommentMaterialBinding IncludeZero, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: flags 0x0 become 0x1, and flags 0x20 become 0x21. Returning true
                    // tells the base class a rebind is needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any field id other than 0 from the include is ignored and causes no rebind.
        return false;
    }
    public final boolean onChangeIncludeOne(com.lantalix.wonderfulprinter.databinding.IncludeRecommentMaterialBinding IncludeOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludeTwo(com.lantalix.wonderfulprinter.databinding.IncludeRecommentMaterialBinding IncludeTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludeThree(com.lantalix.wonderfulprinter.databinding.IncludeRecommentMaterialBinding IncludeThree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed down to each include so their observers follow the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includeFirst.setLifecycleOwner(lifecycleOwner);
        includeThird.setLifecycleOwner(lifecycleOwner);
        includeFourth.setLifecycleOwner(lifecycleOwner);
        includeSecond.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // All bits are cleared before the includes run, so a change reported while they bind
            // sets a fresh bit and is picked up by a later pass.
            mDirtyFlags = 0;
        }
        // Runs each include's pending pass in the same First, Third, Fourth, Second order used by
        // invalidateAll and hasPendingBindings.
        executeBindingsOn(includeFirst);
        executeBindingsOn(includeThird);
        executeBindingsOn(includeFourth);
        executeBindingsOn(includeSecond);
    }
    // pending-rebind bits; all set until the first binding pass
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
