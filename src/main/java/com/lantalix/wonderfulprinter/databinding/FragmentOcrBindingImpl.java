/*
 * Binds the OCR screen. Whenever the view model or its proofreading-mode LiveData changes, it
 * updates the toggle's start drawable and the mask layout's visibility. setViewModel and the
 * LiveData callback set bits in one dirty-flag word under the object lock and request a rebind.
 * executeBindings takes and clears that word, registers the current LiveData as local field 0,
 * reads its value, and applies both view updates from the one boolean. The constructor finds nine
 * views from the root and calls invalidateAll last, so the first pass runs with every field set.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantalix.beautifulprinter.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * ocr识别
 */
public class FragmentOcrBindingImpl extends FragmentOcrBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts bindingHolder;
    @Nullable
    public static final SparseIntArray viewIdToIndex;
    static {
        // This layout has no includes, so mapBindings gets null for them.
        bindingHolder = null;

        // Slots 0 to 2 have no entry here; the constructor reads them as the root layout, the mask
        // layout and the toggle. Slots 3 to 8 are the views found by id.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.titleBar, 3);
        viewIdToIndex.put(R.id.edit_text, 4);
        viewIdToIndex.put(R.id.recycle_view_picture, 5);
        viewIdToIndex.put(R.id.image_view_cancel, 6);
        viewIdToIndex.put(R.id.btnCopy, 7);
        viewIdToIndex.put(R.id.btnInsert, 8);
    }

    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout maskLayout;

    public FragmentOcrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8, matching the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, bindingHolder, viewIdToIndex));
    }
    public FragmentOcrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the proofreading-mode LiveData, tracked as local field 0.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.EditText) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.lantalix.wonderfulprinter.widget.CommonTitleBar) bindings[3]
                );
        // Tags are cleared on the three views located without an id entry once the casts have
        // picked them up.
        this.proofreadToggle.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.maskLayout = (android.widget.FrameLayout) bindings[1];
        this.maskLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means bits set during this pass cause another pass
        // rather than being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean proofreadingModeGetValue = null;
        com.lantalix.wonderfulprinter.ui.ocr.OcrViewModel viewModel = this.viewModel;
        boolean proofreadingModeValue = false;
        android.graphics.drawable.Drawable proofreadToggleDrawable = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> proofreadingMode = null;

        // 0x7 is 0x1 | 0x2 | 0x4, so a LiveData change, a new view model or a full invalidation
        // all recompute the toggle and mask values.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.proofreadingMode
                    proofreadingMode = viewModel.getProofreadingMode();
                }
                // With no view model this registers null, which drops any earlier observation.
                // Otherwise, later changes to the LiveData call onFieldChange with local field 0.
                updateLiveDataRegistration(0, proofreadingMode);


                // A missing LiveData or an unset value leaves the boxed value null, and safeUnbox
                // turns null into false. In that case the toggle shows the normal icon and the
                // mask receives false.
                if (proofreadingMode != null) {
                    // read viewModel.proofreadingMode.getValue()
                    proofreadingModeGetValue = proofreadingMode.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.proofreadingMode.getValue())
                proofreadingModeValue = androidx.databinding.ViewDataBinding.safeUnbox(proofreadingModeGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(proofreadingModeValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // selected or normal proofread icon depending on the proofreading mode
                proofreadToggleDrawable = proofreadingModeValue ? AppCompatResources.getDrawable(proofreadToggle.getContext(), R.drawable.wenbenshibie_quxiaojiaodui_selected) : AppCompatResources.getDrawable(proofreadToggle.getContext(), R.drawable.wenbenshibie_jiaodui_normal);
        }
        // Both views are driven by the same boolean, so the icon and the mask agree after every
        // pass. If no bit in 0x7 is set, neither view is touched.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.proofreadToggle, proofreadToggleDrawable);
            bindingadapter.ViewBindingAdapter.applyVisibility(this.maskLayout, proofreadingModeValue);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets only 0x4, which falls within 0x7, so the next pass rereads the model and
                // its LiveData.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no includes, so only this binding's own flags count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProofreadingMode(((androidx.lifecycle.LiveData<java.lang.Boolean>) variable), fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelProofreadingMode(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelProofreadingMode, int fieldId) {
        // Field id 0 marks the LiveData value as changed with bit 0x1; other ids return false and
        // set nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = 0x1L | mDirtyFlags;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.lantalix.wonderfulprinter.ui.ocr.OcrViewModel ViewModel) {

        // Storing the model and then setting 0x2 makes the next pass read the new model and
        // register its LiveData in place of the old one. notifyPropertyChanged(116) informs
        // listeners on this binding.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 116 is accepted; other ids return false. A value of another class throws
        // ClassCastException from the cast.
        if (116 == variableId) {
            setViewModel((com.lantalix.wonderfulprinter.ui.ocr.OcrViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // dirty flags: 0x1 viewModel.proofreadingMode, 0x2 viewModel, 0x4 invalidate all,
    // 0x8 / 0x10 proofreading mode off / on
    public long mDirtyFlags = 0xffffffffffffffffL;
}
