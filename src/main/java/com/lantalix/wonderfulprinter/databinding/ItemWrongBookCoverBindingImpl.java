/*
 * Binds a wrong-book cover item from two strings. Each string setter stores its value, sets a bit
 * in mDirtyFlags under the lock, announces the change and requests a rebind. executeBindings later
 * copies only the texts whose bits are set into textViewTitle and textView. The constructor fills
 * four binding slots through mapBindings, clears the binding tags of the three tagged views and
 * calls invalidateAll, so the first pass writes both texts. The enabled and selected setters only
 * store their values, which executeBindings never reads.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantalix.beautifulprinter.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemWrongBookCoverBindingImpl extends ItemWrongBookCoverBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Of the four binding slots, only the cover image in slot 3 is found by view id;
        // mapBindings fills the other slots from the layout's binding tags.
        sViewsWithIds.put(R.id.image_view_cover, 3);
    }
    @NonNull
    public final android.widget.TextView textViewTitle;

    // 0x1: cover title changed, 0x4: cover subtitle changed, 0x10: rebind everything
    public long mDirtyFlags = -1L;
    public ItemWrongBookCoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemWrongBookCoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.textViewTitle = (android.widget.TextView) bindings[2];
        this.textViewTitle.setTag(null);
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single rebind-everything
        // bit before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // A matched ID calls its setter and returns true, and an unknown ID returns false. A value
        // of the wrong type throws ClassCastException at the cast.
        if (15 == variableId) {
            setCoverTitle((String) variable);
        }
        else if (64 == variableId) {
            setCoverEnabled((Boolean) variable);
        }
        else if (16 == variableId) {
            setCoverSubtitle((String) variable);
        }
        else if (60 == variableId) {
            setCoverSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCoverTitle(@Nullable String CoverTitle) {
        // The title is kept in the subtitle field, which executeBindings writes into
        // textViewTitle.
        this.subtitle = CoverTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setCoverEnabled(@Nullable Boolean CoverEnabled) {
        this.enabled = CoverEnabled;
    }
    public void setCoverSubtitle(@Nullable String CoverSubtitle) {
        this.title = CoverSubtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setCoverSelected(@Nullable Boolean CoverSelected) {
        this.selected = CoverSelected;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String coverTitle = this.subtitle;
        java.lang.String coverSubtitle = this.title;
        // Mask 0x11 is the title bit plus the rebind-everything bit. After invalidateAll the flags
        // are 0x10, so both texts are written. After setCoverTitle alone they are 0x1, and 0x1 &
        // 0x14 is 0, so textView is left alone.
        if ((dirtyFlags & 0x11L) != 0) {
                TextViewBindingAdapter.setText(this.textViewTitle, coverTitle);
            }
        if ((dirtyFlags & 0x14L) != 0) {
                TextViewBindingAdapter.setText(this.textView, coverSubtitle);
            }
    }
}
