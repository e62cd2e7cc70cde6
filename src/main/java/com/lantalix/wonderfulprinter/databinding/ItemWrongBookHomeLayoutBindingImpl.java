/*
 * Binds the wrong-book home item from two Boolean flags. Each setter stores its value, sets its
 * own dirty bit under the lock, announces the change and requests a rebind. executeBindings
 * unboxes only the dirty flags, picks drawables from them and applies those to imageViewCheck and
 * textViewDate. showIcon chooses the image in imageViewCheck, while showEdit drives that same
 * view's visibility and the start drawable of textViewDate, so both setters affect imageViewCheck.
 * The constructor fills six slots and calls invalidateAll, so the first pass applies both flags.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class ItemWrongBookHomeLayoutBindingImpl extends ItemWrongBookHomeLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The content layout, icon image and count text are found by view id in slots 3, 4 and 5.
        // Slots 0, 1 and 2 hold the root, imageViewCheck and textViewDate from binding tags.
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.image_view_icon, 4);
        sViewsWithIds.put(R.id.text_view_count, 5);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    // 0x1: showIcon changed, 0x2: showEdit changed, 0x4: rebind everything
    public long mDirtyFlags = -1L;
    public ItemWrongBookHomeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemWrongBookHomeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.imageViewCheck.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textViewDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Unknown IDs return false; the IDs matched here are the ones the two setters pass to
        // notifyPropertyChanged.
        if (64 == variableId) {
            setShowIcon((Boolean) variable);
        }
        else if (66 == variableId) {
            setShowEdit((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowIcon(@Nullable Boolean ShowIcon) {
        this.showIcon = ShowIcon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setShowEdit(@Nullable Boolean ShowEdit) {
        this.showEdit = ShowEdit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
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
        java.lang.Boolean ShowIcon = this.showIcon;
        java.lang.Boolean ShowEdit = this.showEdit;
        boolean showEditValue = false;
        android.graphics.drawable.Drawable editDrawable = null;
        // Mask 0x5 is the showIcon bit or the rebind-everything bit, so the icon is recomputed
        // after setShowIcon or invalidateAll but not after setShowEdit alone.
        long showIconDirty = dirtyFlags & 0x5L;
        android.graphics.drawable.Drawable iconDrawable;
        if (showIconDirty != 0) {
            // safeUnbox turns a null Boolean into false, so a null showIcon selects icon_book_pike
            // instead of throwing.
            boolean showIconValue = ViewDataBinding.safeUnbox(ShowIcon);
            // records which branch of the conditional was taken
            if (showIconDirty != 0) {
                dirtyFlags |= showIconValue ? 0x40L : 0x20L;
            }
            android.content.Context context;
            int drawableId;
            if (showIconValue) {
                context = imageViewCheck.getContext();
                drawableId = R.drawable.icon_book_selected;
            } else {
                context = imageViewCheck.getContext();
                drawableId = R.drawable.icon_book_pike;
            }
            iconDrawable = AppCompatResources.getDrawable(context, drawableId);
        } else {
            iconDrawable = null;
        }
        // Example: after setShowEdit(true) alone the flags are 0x2. 0x2 & 0x6 is nonzero, so the
        // edit drawable is loaded, while 0x2 & 0x5 is 0, so the icon block was skipped.
        long showEditDirty = dirtyFlags & 0x6L;
        if (showEditDirty != 0) {
            showEditValue = ViewDataBinding.safeUnbox(ShowEdit);
            // records which branch of the conditional was taken
            if (showEditDirty != 0) {
                dirtyFlags |= showEditValue ? 0x10L : 0x8L;
            }
            // When showEdit is false, editDrawable stays null, so textViewDate is given no start
            // drawable below.
            if (showEditValue) {
                editDrawable = AppCompatResources.getDrawable(textViewDate.getContext(), R.drawable.icon_wrongbook_edit);
            }
        }
        // showEditValue starts as false, but this block runs only when the same bits were set
        // above, so it always sees the unboxed value.
        if ((dirtyFlags & 0x6L) != 0) {
            bindingadapter.ViewBindingAdapter.setVisible(this.imageViewCheck, showEditValue);
            TextViewBindingAdapter.setDrawableStart(this.textViewDate, editDrawable);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageViewCheck, iconDrawable);
        }
    }
}
