/*
 * Keeps a print-history row's divider alpha and icon background in step with the selected flag,
 * and the icon's activated state with checked. Each setter stores its value, ORs a dirty bit under
 * the object lock, notifies listeners and requests a rebind. executeBindings takes and clears the
 * bits under the same lock and updates only the views whose bits were set. The constructor maps
 * eight views, five through the id table and three at slots 0 to 2. It then invalidates everything
 * so the first pass applies both flags.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lantalix.beautifulprinter.R;

import androidx.appcompat.content.res.AppCompatResources;

public class AdapterPrintHistoryBindingImpl extends AdapterPrintHistoryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_content_pic, 3);
        sViewsWithIds.put(R.id.desc, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.view_type, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
    }
    // 0x1: selected changed, 0x2: checked changed, 0x4: everything invalidated
    public long mDirtyFlags = -1L;

    public AdapterPrintHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indices 0 to 7, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public AdapterPrintHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The FrameLayout at slot 0 is the root. The ConstraintLayout passed as the first view
        // argument is the child at slot 4.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (RoundedImageView) bindings[3]
            , (View) bindings[1]
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (ImageView) bindings[6]
            );
        // Only the three views without an id entry have their tags cleared.
        this.divider.setTag(null);
        this.icon.setTag(null);
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, since 0x4 hits both executeBindings masks and
                // earlier single bits add nothing.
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
        // Ids other than 64 and 66 return false with no change. A value that is not a Boolean
        // throws at the cast.
        boolean variableSet = true;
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
        // Assigned outside the lock; only the dirty bit update is guarded.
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
            // Taking and zeroing the flags together under the lock means a concurrent setter's bit
            // is kept for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean Selected = selected;
        Boolean Checked = checked;
        float dividerSelectedF0 = 0f;
        Drawable iconDrawable = null;
        boolean CheckedBoolean = false;

        // Example trace: after invalidateAll the flags are 0x4. 0x4 & 0x5 = 0x4 enters here and
        // 0x4 & 0x6 = 0x4 enters the checked blocks, so the first pass sets the alpha, the
        // drawable and the activated state together.
        if ((dirtyFlags & 0x5L) != 0) {
            // read selected
            boolean selectedBoolean = ViewDataBinding.safeUnbox(Selected);
            // read selected ? 0.3f : 0.0f
            dividerSelectedF0 = selectedBoolean ? 0.3f : 0.0f;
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
                iconDrawable = selectedBoolean ? AppCompatResources.getDrawable(icon.getContext(), R.drawable.quanju_xuanze_select) : AppCompatResources.getDrawable(icon.getContext(), R.drawable.quanju_xuanze_normal);
        }
        // Entered for 0x2 or 0x4. safeUnbox maps a null checked value to false.
        if ((dirtyFlags & 0x6L) != 0) {

                // read checked
                CheckedBoolean = ViewDataBinding.safeUnbox(Checked);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // View.setAlpha needs API 11, so older builds only get the background drawable.
            if (getBuildSdkInt() >= 11) {

                this.divider.setAlpha(dividerSelectedF0);
            }
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.icon, iconDrawable);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The activated state uses the project's bindingadapter.ViewBindingAdapter rather than
            // the androidx adapter used above.
            bindingadapter.ViewBindingAdapter.setActivated(this.icon, CheckedBoolean);
        }
    }
}
