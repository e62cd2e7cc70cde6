/*
 * Binds a detail item's overlay alpha and image background to the selected flag, and the image's
 * activated state to checked. Each setter records its value, sets a dirty bit under the object
 * lock, notifies listeners and requests a rebind. executeBindings zeroes the flags and reapplies
 * only the parts whose bits were set. Only the content picture is found through the id table; the
 * ShadowLayout root, the overlay and the image fill slots 0 to 2.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lantalix.beautifulprinter.R;

import androidx.appcompat.content.res.AppCompatResources;

public class AdapterMyMaterialDetailBindingImpl extends AdapterMyMaterialDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_content_pic, 3);
    }
    // 0x1: selected changed, 0x2: checked changed, 0x4: everything invalidated
    public long mDirtyFlags = -1L;

    public AdapterMyMaterialDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AdapterMyMaterialDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[3]
            , (View) bindings[1]
            , (ImageView) bindings[2]
            , (ShadowLayout) bindings[0]
            );
        // Tags are cleared only on the three views that have no id entry in sViewsWithIds.
        this.overlay.setTag(null);
        this.image.setTag(null);
        this.shadowLayout.setTag(null);
        setRootTag(root);
        // Called after every field is stored, so the first executeBindings never meets an unset
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks 0x5 and 0x6, so a full invalidation redraws the alpha,
                // the drawable and the activated state together.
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

    // 64: selected, 66: checked
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 64 and 66 are accepted; others return false. A known id with a non-Boolean
        // value fails the cast.
        if (64 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (66 == variableId) {
            setChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        // Storing the value before setting the bit means any pass the bit triggers sees the new
        // value.
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable Boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        // The rebind is deferred, so consecutive setSelected and setChecked calls merge into one
        // pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing happen under one lock, so a setter that races this pass sets its
            // bit on the fresh zero and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean Selected = selected;
        Boolean Checked = checked;
        float overlaySelectedF0 = 0f;
        Drawable imageDrawable = null;
        boolean CheckedBoolean = false;

        // Example: selected = true with flags 0x1 gives alpha 0.3 and the select drawable.
        // selected = null unboxes to false, giving alpha 0.0 and the normal drawable.
        if ((dirtyFlags & 0x5L) != 0) {
            // read selected
            boolean selectedBoolean = ViewDataBinding.safeUnbox(Selected);
            // read selected ? 0.3f : 0.0f
            overlaySelectedF0 = selectedBoolean ? 0.3f : 0.0f;
            if((dirtyFlags & 0x5L) != 0) {
                if(selectedBoolean) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read selected ? @drawable/quanju_xuanze_select : @drawable/quanju_xuanze_normal
                imageDrawable = selectedBoolean ? AppCompatResources.getDrawable(image.getContext(), R.drawable.quanju_xuanze_select) : AppCompatResources.getDrawable(image.getContext(), R.drawable.quanju_xuanze_normal);
        }
        // Entered for checked changed (0x2) or full invalidation (0x4). A null checked unboxes to
        // false.
        if ((dirtyFlags & 0x6L) != 0) {

                // read checked
                CheckedBoolean = ViewDataBinding.safeUnbox(Checked);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // setAlpha is available from API 11; below that only the drawable is set.
            if (getBuildSdkInt() >= 11) {

                this.overlay.setAlpha(overlaySelectedF0);
            }
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.image, imageDrawable);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The activated state is set through the project's bindingadapter.ViewBindingAdapter,
            // separate from the androidx adapter used for the background.
            bindingadapter.ViewBindingAdapter.setActivated(this.image, CheckedBoolean);
        }
    }
}
