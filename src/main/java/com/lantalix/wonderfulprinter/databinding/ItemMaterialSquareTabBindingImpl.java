/*
 * Binds a tab item. setSelected and setTitle store their value, set a dirty bit and request a
 * rebind, and executeBindings consumes the bits to restyle the tab. Bit 0x1 is selected, 0x2 is
 * title and 0x4 is the full refresh set by invalidateAll. Mask 0x5 therefore covers anything that
 * changes the look, and mask 0x6 anything that changes the text. A selected tab gets one rounded
 * background, a white title and a visible icon; any other tab gets the other background, the
 * secondary text color and a hidden icon.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantalix.beautifulprinter.R;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class ItemMaterialSquareTabBindingImpl extends ItemMaterialSquareTabBinding   {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With a null table, no view is looked up by id; mapBindings takes all four from their layout
     * tags into slots 0 to 3.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.FrameLayout frameBackground;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.ImageView iconView;

    public ItemMaterialSquareTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemMaterialSquareTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameBackground = (android.widget.FrameLayout) bindings[1];
        this.frameBackground.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[3];
        this.iconView.setTag(null);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Ids 98 and 106 must match the ids the setters notify. Any other id returns false and the
     * value is ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (98 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (106 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This is not an override, because the base class declares no setter. Callers reach it through
     * this concrete type or through setVariable.
     */
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = mSelected;
        android.graphics.drawable.Drawable titleViewSelectedAndroidDrawableShapeBtnRadius28Color5bb43bAndroidDrawableShapeBtnRadius28ColorF4f4f4 = null;
        java.lang.String title = mTitle;
        boolean selectedBoolean = false;
        int selectedAndroidColorWhiteAndroidColorTextColorSecondary = 0;

        // A null selected unboxes to false, so a tab with no value set renders as unselected: the
        // f4f4f4 shape, text_color_secondary text and a hidden icon.
        if ((dirtyFlags & 0x5L) != 0) {


                    // read selected != null ? selected : false
                    selectedBoolean = safeUnbox(selected);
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

                    // The drawable is resolved through AppCompatResources with frameBackground's
                    // context; the 5bb43b shape is chosen when selected.
                    titleViewSelectedAndroidDrawableShapeBtnRadius28Color5bb43bAndroidDrawableShapeBtnRadius28ColorF4f4f4 = AppCompatResources.getDrawable(frameBackground.getContext(), (selectedBoolean) ? R.drawable.shape_btn_radius28_color_5bb43b : R.drawable.shape_btn_radius28_color_f4f4f4);
                    // The color comes from getColorFromResource on titleView. The white resource
                    // belongs to a library's R class rather than the app's.
                    selectedAndroidColorWhiteAndroidColorTextColorSecondary = ((selectedBoolean) ? (getColorFromResource(titleView, com.just.agentweb.R.color.white)) : (getColorFromResource(titleView, R.color.text_color_secondary)));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.frameBackground, titleViewSelectedAndroidDrawableShapeBtnRadius28Color5bb43bAndroidDrawableShapeBtnRadius28ColorF4f4f4);
            this.titleView.setTextColor(selectedAndroidColorWhiteAndroidColorTextColorSecondary);
            bindingadapter.ViewBindingAdapter.setVisible(this.iconView, selectedBoolean);
        }
        // The title text is set only on a title change or a full refresh, so toggling the
        // selection never rewrites the text.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
