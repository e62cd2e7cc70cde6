/*
 * Binds the study plan layout. A click handler and a view model arrive through setVariable or
 * their setters. Each setter ORs its own bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes a snapshot of the flags, clears them and pushes only the changed
 * values to the views. The handler reaches both ImageViews through one reused PlanClickListener,
 * and the view model is handed to the included wordLibBinding. Lifecycle owner, pending checks and
 * invalidation are forwarded to that child.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;

public class FragmentStudyPlanBindingImpl extends FragmentStudyPlanBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots are used. The adapter_word_lib include sits inside the RelativeLayout at index
        // 1, and its binding is stored at index 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{"adapter_word_lib"}, new int[]{4}, new int[]{R.layout.adapter_word_lib});
        sViewsWithIds = new SparseIntArray();
        // Views found only by id get indexes 5 to 9.
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.tv_current_plan, 6);
        sViewsWithIds.put(R.id.ll_official, 7);
        sViewsWithIds.put(R.id.magic_indicator, 8);
        sViewsWithIds.put(R.id.vp, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    public PlanClickListener mAndroidxDatabindingViewDataBindingSafeUnboxListener;

    public FragmentStudyPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentStudyPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes are not in argument order: firstImage is slot 3, secondImage is slot 2 and
        // relativeLayout is slot 1.
        super(bindingComponent, root, 1
            , (com.lantalix.wonderfulprinter.databinding.AdapterWordLibBinding) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.lantalix.wonderfulprinter.widget.CommonTitleBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.lantalix.wonderfulprinter.widget.NoScrollViewPager) bindings[9]
            );
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.wordLibBinding);
        this.relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.wordLibBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // 26 and 116 are the ids the two setters pass to notifyPropertyChanged. Any other id
        // returns false, which tells the caller that this layout does not declare the variable.
        if (26 == variableId) {
            setClickHandler((com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener) value);
        }
        else if (116 == variableId) {
            setViewModel((com.lantalix.wonderfulprinter.ui.learnforeignlanguage.StudyPlanViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // The bit is set under the lock because executeBindings reads and clears mDirtyFlags
            // under the same lock.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        // This only schedules executeBindings rather than running it, so several setter calls in a
        // row are applied in one pass.
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.lantalix.wonderfulprinter.ui.learnforeignlanguage.StudyPlanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because of this snapshot-and-clear, a setter called during the rest of the pass sets
            // a fresh bit and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener clickHandler = mClickHandler;
        android.view.View.OnClickListener AndroidxDatabindingViewDataBindingSafeUnboxclickHandler = null;
        com.lantalix.wonderfulprinter.ui.learnforeignlanguage.StudyPlanViewModel viewModel = mViewModel;

        // 0xa is 0x2 or 0x8, meaning the handler changed or everything was invalidated. After only
        // setViewModel, dirtyFlags is 0x4, and 0x4 & 0xa is 0, so the image listeners are left
        // alone.
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null handler the local listener stays null, so both images get a null
                // listener, which replaces any earlier one.
                if (clickHandler != null) {
                    // read clickHandler::onClick
                    AndroidxDatabindingViewDataBindingSafeUnboxclickHandler = (((mAndroidxDatabindingViewDataBindingSafeUnboxListener == null) ? (mAndroidxDatabindingViewDataBindingSafeUnboxListener = new PlanClickListener()) : mAndroidxDatabindingViewDataBindingSafeUnboxListener).setListener(clickHandler));
                }
        }
        // 0xc is 0x4 or 0x8, meaning the view model changed or everything was invalidated.
        if ((dirtyFlags & 0xcL) != 0) {

                // Sets the value on the child only; the child binds its views in executeBindingsOn
                // below, in this same pass.
                this.wordLibBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.firstImage.setOnClickListener(AndroidxDatabindingViewDataBindingSafeUnboxclickHandler);
            this.secondImage.setOnClickListener(AndroidxDatabindingViewDataBindingSafeUnboxclickHandler);
        }
        // Runs after setViewModel so the child sees the new view model.
        executeBindingsOn(wordLibBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (wordLibBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all bits with 0x8. That bit is in both 0xa and 0xc, so the next pass
            // refreshes both the listener and the view model.
            mDirtyFlags = 0x8L;
        }
        wordLibBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWordLib((com.lantalix.wonderfulprinter.databinding.AdapterWordLibBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the child binding changed as a whole. It sets 0x1, which neither mask in
     * executeBindings tests, so the bit only keeps hasPendingBindings true until the next pass.
     * Other field ids return false.
     */
    public final boolean onChangeWordLib(com.lantalix.wonderfulprinter.databinding.AdapterWordLibBinding WordLib, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        }
        return false;
    }

    // Listener Stub Implementations
    public static class PlanClickListener implements android.view.View.OnClickListener{
        /**
         * The handler that clicks are sent to; it is replaced on each pass that rebuilds the
         * listener.
         */
        public DebouncedClickListener value;
        /**
         * Returns this for a non-null handler and null otherwise, and the caller uses the return
         * value as the listener. A null handler therefore gives the images a null listener rather
         * than a wrapper. The one instance is reused, and only its target changes.
         */
        public PlanClickListener setListener(DebouncedClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Sends the click to the handler stored by the last setListener call.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag values
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wordLib
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
