/*
 * Binds the edit-paper fragment layout. A static table gives each view with an id a slot in a
 * 12-slot array, mapBindings fills that array from the inflated root, and the second constructor
 * hands the slots to the superclass as typed views. No observable fields are registered, so
 * onFieldChange never reports a change, and executeBindings only clears the dirty flags without
 * touching any view. The presenter and view model setters only store references; they set no dirty
 * bit and request no rebind.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

public class FragmentEditPaperBindingImpl extends FragmentEditPaperBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left out of this table because it holds the root, which mapBindings places
        // first; slots 1 to 11 come from these ids, making 12 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.ll_outer, 2);
        sViewsWithIds.put(R.id.sawtooth_view, 3);
        sViewsWithIds.put(R.id.fl_outer, 4);
        sViewsWithIds.put(R.id.linear_layout_container, 5);
        sViewsWithIds.put(R.id.image_view_theme_top, 6);
        sViewsWithIds.put(R.id.frame_layout_center_theme, 7);
        sViewsWithIds.put(R.id.frame_layout_content, 8);
        sViewsWithIds.put(R.id.edit_text, 9);
        sViewsWithIds.put(R.id.image_view_theme_bottom, 10);
        sViewsWithIds.put(R.id.vrluer_view, 11);
    }

    public FragmentEditPaperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 must cover every index the second constructor reads, 0 through 11; a smaller
        // count would put casts such as bindings[11] out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FragmentEditPaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange can return false unconditionally.
        super(bindingComponent, root, 0
            , (com.lantalix.wonderfulprinter.widget.AutoLineEditText) bindings[9]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.lantalix.wonderfulprinter.widget.HSawtoothView) bindings[3]
            , (com.lantalix.wonderfulprinter.widget.SpringScrollView) bindings[1]
            , (com.lantalix.wonderfulprinter.widget.VRulerView) bindings[11]
            );
        // The root layout in slot 0 is found through its binding tag rather than an id, so that
        // tag is cleared once the view is mapped; setRootTag then ties the root back to this
        // binding.
        this.toolLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Field initializers run before the constructor body, so this all-ones value is replaced by
     * 0x4 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough to make hasPendingBindings report true until executeBindings runs
            // and zeroes it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids 28 and 116 route to the typed setters, and any other id returns false so the
            // caller knows this binding has no such variable; a value of the wrong type fails at
            // the cast with a ClassCastException.
            if (28 == variableId) {
                setPresenter((com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener) variable);
            }
            else if (116 == variableId) {
                setViewModel((com.lantalix.wonderfulprinter.ui.editpaper.EditPaperViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

        public void setPresenter(@Nullable com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener Presenter) {
            this.clickListener = Presenter;
        }
        public void setViewModel(@Nullable com.lantalix.wonderfulprinter.ui.editpaper.EditPaperViewModel ViewModel) {
            this.viewModel = ViewModel;
        }
}
