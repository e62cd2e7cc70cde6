/*
 * Binds this fragment layout's views to four variables: a click listener, a select-all flag, an
 * edit-mode flag and a has-selection flag. Each setter stores its value, sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings later snapshots and clears those bits, and
 * each bit, or the full-rebind bit 0x20, decides which views are updated. The included bottom bar
 * is a nested binding: it is observed as local field 0, invalidated together with this binding and
 * executed at the end of every pass. One lazily created ClickHandler serves the back image, the
 * more image and the count text.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;

public class FragmentMyMaterialNewBindingImpl extends FragmentMyMaterialNewBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots; the bottom-delete layout is included inside the view at slot 0 (the
        // root), and its binding is stored in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(
            0,
            new String[] {"view_bottom_all_delete"},
            new int[] {4},
            new int[] {R.layout.view_bottom_all_delete});
        // Views found by id fill slots 5 to 14; slots 0 to 3 are the tagged views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.smart_refresh_layout, 6);
        sViewsWithIds.put(R.id.top_view, 7);
        sViewsWithIds.put(R.id.recently_added, 8);
        sViewsWithIds.put(R.id.rv_recently_add, 9);
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.recycle_view_block, 11);
        sViewsWithIds.put(R.id.group, 12);
        sViewsWithIds.put(R.id.rv_group, 13);
        sViewsWithIds.put(R.id.empty_view, 14);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Created on the first pass that has a non-null listener and reused afterwards, so the three
     * toolbar views share one instance.
     */
    public FragmentMyMaterialNewBindingImpl.ClickHandler clickHandler;

    public FragmentMyMaterialNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 15-slot array that the other constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FragmentMyMaterialNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves id 0 for the included binding, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (ViewBottomAllDeleteBinding) bindings[4]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (com.lantalix.wonderfulprinter.widget.CommonTitleBar) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Registers the included binding so that its changes arrive at onFieldChange as local
        // field 0.
        setContainedBinding(this.viewBottomAllDelete);
        // Clears the tags that were used to find these views during mapping.
        this.imgBack.setTag(null);
        this.imgMore.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCount.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies every current variable
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing into them; 0x20 is part of every mask in
            // executeBindings, and bit 0x1 is tested by no mask.
            mDirtyFlags = 0x20L;
        }
        // The nested binding is invalidated as well, so both bindings are refreshed in the same
        // pass.
        viewBottomAllDelete.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included bar also counts, even when this binding's own flags are
        // zero.
        if (viewBottomAllDelete.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only local field 0, the included binding, is observed; any other id reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewBottomAllDelete((ViewBottomAllDeleteBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 and returns true, so a rebind follows; other field ids return false.
     * No mask tests 0x1, so that pass only runs executeBindingsOn for the included binding.
     */
    public final boolean onChangeViewBottomAllDelete(ViewBottomAllDeleteBinding ViewBottomAllDelete, int fieldId) {
        switch (fieldId) {
            // any change in the included layout
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Passes the owner down so the included binding observes with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewBottomAllDelete.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a variable id to its typed setter and returns false for any other id; a value of the
     * wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setMaterial((com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener) variable);
        } else if (19 == variableId) {
            setSelectAll((java.lang.Boolean) variable);
        } else if (10 == variableId) {
            setEditMode((java.lang.Boolean) variable);
        } else if (47 == variableId) {
            setHasSelection((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener, sets bit 0x2 under the lock, notifies observers of property 28 and
     * requests a rebind; the three Boolean setters below follow the same pattern with bits 0x4,
     * 0x8 and 0x10.
     */
    @Override
    public void setMaterial(@Nullable com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener Listener) {
        this.mMaterial = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /**
     * A null value is kept as null here; executeBindings turns it into false through safeUnbox for
     * the visibility calls, but passes it unchanged to the bottom bar.
     */
    @Override
    public void setSelectAll(@Nullable java.lang.Boolean IsSelectAll) {
        this.mSelectAll = IsSelectAll;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setEditMode(@Nullable java.lang.Boolean IsEditMode) {
        this.mEditMode = IsEditMode;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setHasSelection(@Nullable java.lang.Boolean IsSelected) {
        this.mHasSelection = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed inside the lock, so a setter that runs during this pass sets
        // its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DebouncedClickListener listener = mMaterial;
        java.lang.Boolean isSelectAll = mSelectAll;
        java.lang.Boolean isEditMode = mEditMode;
        // Stays null when the listener is null, so a pass with bit 0x2 set and no listener removes
        // the click listeners from the three views.
        android.view.View.OnClickListener listenerToolbarBackJavaLangObjectAndroidViewViewToolbarMenuJavaLangObjectAndroidViewViewToolbarCountJavaLangObjectAndroidViewViewOnClickAndroidViewViewOnClickListener = null;
        java.lang.Boolean isSelected = mHasSelection;
        boolean isSelectAllNot = false;
        boolean isSelectAllValue = false;

        // Mask 0x22 means bit 0x2 (listener) or the full-rebind bit 0x20; the later masks pair
        // 0x4, 0x8 and 0x10 with 0x20 in the same way.
        if ((dirtyFlags & 0x22L) != 0) {
                if (listener != null) {
                    listenerToolbarBackJavaLangObjectAndroidViewViewToolbarMenuJavaLangObjectAndroidViewViewToolbarCountJavaLangObjectAndroidViewViewOnClickAndroidViewViewOnClickListener = ((clickHandler == null) ? (clickHandler = new ClickHandler()) : clickHandler).setListener(listener);
                }
        }
        // safeUnbox maps a null Boolean to false. For example, setSelectAll(null) gives
        // isSelectAllValue false and isSelectAllNot true, so imgBack and imgMore get true and
        // tvCount gets false; setSelectAll(true) swaps these values.
        if ((dirtyFlags & 0x24L) != 0) {
            isSelectAllValue = ViewDataBinding.safeUnbox(isSelectAll);
            isSelectAllNot = ViewDataBinding.safeUnbox(!isSelectAllValue);
        }

        if ((dirtyFlags & 0x28L) != 0) {
            this.viewBottomAllDelete.setSelected(isEditMode);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.viewBottomAllDelete.setAllChecked(isSelectAll);
            bindingadapter.ViewBindingAdapter.setVisible(this.imgBack, isSelectAllNot);
            bindingadapter.ViewBindingAdapter.setVisible(this.imgMore, isSelectAllNot);
            bindingadapter.ViewBindingAdapter.setVisible(this.tvCount, isSelectAllValue);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.viewBottomAllDelete.setClickListener(listener);
            this.imgBack.setOnClickListener(listenerToolbarBackJavaLangObjectAndroidViewViewToolbarMenuJavaLangObjectAndroidViewViewToolbarCountJavaLangObjectAndroidViewViewOnClickAndroidViewViewOnClickListener);
            this.imgMore.setOnClickListener(listenerToolbarBackJavaLangObjectAndroidViewViewToolbarMenuJavaLangObjectAndroidViewViewToolbarCountJavaLangObjectAndroidViewViewOnClickAndroidViewViewOnClickListener);
            this.tvCount.setOnClickListener(listenerToolbarBackJavaLangObjectAndroidViewViewToolbarMenuJavaLangObjectAndroidViewViewToolbarCountJavaLangObjectAndroidViewViewOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.viewBottomAllDelete.setActionsEnabled(isSelected);
        }
        // Runs the included binding's pending work last, after this pass has pushed edit mode,
        // select-all, the listener and the selection state into it.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.viewBottomAllDelete);
    }
    /**
     * Adapts a DebouncedClickListener to View.OnClickListener. setListener returns null for a null
     * value, so its result can be assigned straight to a view, and onClick forwards the clicked
     * view to the stored listener.
     */
    public static class ClickHandler implements android.view.View.OnClickListener {
        public com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener listener;
        public FragmentMyMaterialNewBindingImpl.ClickHandler setListener(com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener value) {
            this.listener = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }

    // bit 0: included layout, bit 1: listener, bit 2: isSelectAll, bit 3: isEditMode,
    // bit 4: isSelected, bit 5: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
