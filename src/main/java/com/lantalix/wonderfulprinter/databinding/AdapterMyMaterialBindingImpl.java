/*
 * Binds one list item's views to two nullable Boolean variables. The selected flag drives the
 * separator view's alpha and the icon's background drawable. The second flag drives the icon's
 * activated state through a project adapter. Each setter stores its value, ORs a bit into
 * mDirtyFlags under the object lock, notifies listeners and requests a rebind. executeBindings
 * later takes the flags, zeroes them under the same lock and updates only the parts whose bits
 * were set. The constructor maps nine views from the inflated root and calls invalidateAll, so the
 * first pass applies both parts.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lantalix.beautifulprinter.R;

import androidx.appcompat.content.res.AppCompatResources;

public class AdapterMyMaterialBindingImpl extends AdapterMyMaterialBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_1, 3);
        sViewsWithIds.put(R.id.iv_2, 4);
        sViewsWithIds.put(R.id.iv_3, 5);
        sViewsWithIds.put(R.id.iv_4, 6);
        sViewsWithIds.put(R.id.tv_desc, 7);
        sViewsWithIds.put(R.id.tv_count, 8);
    }
    // 0x1: selected changed, 0x2: checked changed, 0x4: everything invalidated
    public long mDirtyFlags = -1L;

    public AdapterMyMaterialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for nine slots, matching indices 0 to 8 used by the casts in the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public AdapterMyMaterialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[3]
            , (RoundedImageView) bindings[4]
            , (RoundedImageView) bindings[5]
            , (RoundedImageView) bindings[6]
            , (View) bindings[1]
            , (ImageView) bindings[2]
            , (ShadowLayout) bindings[0]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            );
        // Tags are cleared only on the three views that have no entry in sViewsWithIds, after
        // mapBindings has already placed them.
        this.separatorView.setTag(null);
        this.iconView.setTag(null);
        this.shadowLayout.setTag(null);
        setRootTag(root);
        // Runs last, so every view field is set before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone matches both masks 0x5 and 0x6 in
                // executeBindings and so rebinds every part.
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
        // Any other id returns false and changes nothing. A known id with a non-Boolean value
        // throws ClassCastException at the cast.
        if (64 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (66 == variableId) {
            setEditMode((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        // The field is written before the dirty bit is set, so a pass triggered by that bit reads
        // the new value.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        // Schedules a rebind instead of binding at once, so several setter calls in a row are
        // applied in one executeBindings pass.
        super.requestRebind();
    }
    @Override
    public void setEditMode(@Nullable Boolean EditMode) {
        this.mEditMode = EditMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base constructor is 0, so there is no observed field
        // to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step keeps a concurrent setter's bit: it lands in
            // the fresh zero and triggers its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean Selected = mSelected;
        Boolean EditMode = mEditMode;
        float separatorViewSelectedF0 = 0f;
        Drawable iconDrawable = null;
        boolean EditModeBoolean = false;

        // Mask 0x5 means selected changed or everything invalidated. Example: setSelected(true)
        // then setEditMode(false) leave 0x3. Then 0x3 & 0x5 = 0x1 enters this block, giving alpha
        // 0.3 and the select drawable, and 0x3 & 0x6 = 0x2 enters the flag blocks below.
        if ((dirtyFlags & 0x5L) != 0) {
            // read selected
            boolean selectedBoolean = ViewDataBinding.safeUnbox(Selected);
            // read selected ? 0.3f : 0.0f
            separatorViewSelectedF0 = selectedBoolean ? 0.3f : 0.0f;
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
                iconDrawable = selectedBoolean ? AppCompatResources.getDrawable(iconView.getContext(), R.drawable.quanju_xuanze_select) : AppCompatResources.getDrawable(iconView.getContext(), R.drawable.quanju_xuanze_normal);
        }
        // safeUnbox turns null into false. An unset flag therefore deactivates the icon, and a
        // null selected value gives alpha 0.0 and the normal drawable.
        if ((dirtyFlags & 0x6L) != 0) {

                // read checked
                EditModeBoolean = ViewDataBinding.safeUnbox(EditMode);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // View.setAlpha exists from API 11, so on older builds only the background drawable is
            // applied.
            if (getBuildSdkInt() >= 11) {

                this.separatorView.setAlpha(separatorViewSelectedF0);
            }
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.iconView, iconDrawable);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The activated state goes through the project's bindingadapter.ViewBindingAdapter,
            // not the androidx adapter used for the background just above.
            bindingadapter.ViewBindingAdapter.setActivated(this.iconView, EditModeBoolean);
        }
    }
}
