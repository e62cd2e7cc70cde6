/*
 * Connects the horizontal paper-editing layout to its binding. The two-argument constructor has
 * mapBindings collect the root and thirteen id-tagged views into a 14-slot array. The
 * three-argument constructor then casts those slots into the superclass's typed view fields. No
 * view is updated from data: executeBindings only clears the dirty flags, and the presenter and
 * view-model setters only store their values. Every read or write of dirtyFlags happens while
 * holding this object's lock.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.ui.editpaper.EditPaperViewModel;
import com.lantalix.wonderfulprinter.widget.CustomHorizontalScrollview;
import com.lantalix.wonderfulprinter.widget.HRulerView;
import com.lantalix.wonderfulprinter.widget.ItalicEditText;
import com.lantalix.wonderfulprinter.widget.VSawtoothView;

public class FragmentEditPaperHorizontalBindingImpl extends FragmentEditPaperHorizontalBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Keys are view ids from the layout and values are slot indexes in the array that
        // mapBindings fills. Slot 0 is kept for the root, so the numbering starts at 1.
        sViewsWithIds.put(R.id.ll, 1);
        sViewsWithIds.put(R.id.ll_total, 2);
        sViewsWithIds.put(R.id.sawtooth_view, 3);
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.ll_outer, 5);
        sViewsWithIds.put(R.id.linear_layout_container, 6);
        sViewsWithIds.put(R.id.image_view_theme_top, 7);
        sViewsWithIds.put(R.id.frame_layout_center_theme, 8);
        sViewsWithIds.put(R.id.frame_layout_content, 9);
        sViewsWithIds.put(R.id.edit_text, 10);
        sViewsWithIds.put(R.id.image_view_theme_bottom, 11);
        sViewsWithIds.put(R.id.hruler_view, 12);
        sViewsWithIds.put(R.id.tv_hint, 13);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public FragmentEditPaperHorizontalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FragmentEditPaperHorizontalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order: the
        // ItalicEditText comes from slot 10 and the VSawtoothView from slot 3. Any change to the
        // id table above needs the matching index changed here, or a view lands in the wrong field
        // or fails its cast.
        super(bindingComponent, root, 0
            , (ItalicEditText) bindings[10]
            , (FrameLayout) bindings[8]
            , (FrameLayout) bindings[9]
            , (HRulerView) bindings[12]
            , (ImageView) bindings[11]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[2]
            , (VSawtoothView) bindings[3]
            , (CustomHorizontalScrollview) bindings[4]
            , (TextView) bindings[13]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the root carried for mapping, and setRootTag then links the root view
        // back to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts at -1 once fields are initialised, but the constructor's invalidateAll replaces it
     * with 0x4. So hasPendingBindings is true until the first pass.
     */
    public long dirtyFlags = -1L;
    @Override
    public void executeBindings() {
        synchronized (this) {
                // Nothing in this layout is bound from data, so a pass consists only of clearing
                // the flags.
                dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id. Any unlisted id returns false so the caller knows the layout
        // has no such variable, and a value of the wrong type throws in the cast.
        if (28 == variableId) {
            setPresenter((DebouncedClickListener) variable);
        }
        else if (116 == variableId) {
            setViewModel((EditPaperViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable DebouncedClickListener Presenter) {
        // Only stores the listener; no flag is set and no rebind is requested.
        this.mPresenter = Presenter;
    }

    public void setViewModel(@Nullable EditPaperViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
}
