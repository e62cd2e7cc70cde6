/*
 * Binds the device-color layout. mapBindings fills 22 slots: the root and seven ShadowLayouts
 * found by their binding tags take 0 to 7, and the views with ids take 8 to 21. The second
 * constructor casts these into the parent's fields. setColor stores the color, sets flag 0x1L,
 * notifies observers and requests a rebind, and invalidateAll sets 0x2L. executeBindings takes and
 * clears the flags under the instance lock, turns the color's ordinal into seven booleans, and
 * passes each one to setVisible for one ShadowLayout.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantalix.beautifulprinter.R;

public class FragmentDeviceColorChangeBindingImpl extends FragmentDeviceColorChangeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 7 are missing because the ShadowLayouts carry binding expressions and are
        // located through their tags.
        sViewsWithIds.put(R.id.title_bar, 8);
        sViewsWithIds.put(R.id.text_view_green, 9);
        sViewsWithIds.put(R.id.text_view_pink, 10);
        sViewsWithIds.put(R.id.text_view_yellow, 11);
        sViewsWithIds.put(R.id.text_view_blue, 12);
        sViewsWithIds.put(R.id.text_view_white, 13);
        sViewsWithIds.put(R.id.text_view_custom, 14);
        sViewsWithIds.put(R.id.color_green, 15);
        sViewsWithIds.put(R.id.color_blue, 16);
        sViewsWithIds.put(R.id.color_red, 17);
        sViewsWithIds.put(R.id.color_yellow, 18);
        sViewsWithIds.put(R.id.color_pink, 19);
        sViewsWithIds.put(R.id.color_white, 20);
        sViewsWithIds.put(R.id.color_custom, 21);
    }
    /**
     * Slot 0. The cast requires the layout's root to be a ConstraintLayout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentDeviceColorChangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The highest slot is 21, so the array needs 22 entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Each index must agree with sViewsWithIds or with the bound views' tags. The argument order
     * follows the parent constructor's parameters.
     */
    public FragmentDeviceColorChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lihang.ShadowLayout) bindings[4]
            , (com.lihang.ShadowLayout) bindings[7]
            , (com.lihang.ShadowLayout) bindings[1]
            , (com.lihang.ShadowLayout) bindings[2]
            , (com.lihang.ShadowLayout) bindings[5]
            , (com.lihang.ShadowLayout) bindings[6]
            , (com.lihang.ShadowLayout) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (com.lantalix.wonderfulprinter.widget.CommonTitleBar) bindings[8]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags that mapBindings used to find the seven bound ShadowLayouts.
        this.shadowLayoutOne.setTag(null);
        this.shadowLayoutTwo.setTag(null);
        this.shadowLayoutThree.setTag(null);
        this.shadowLayoutFour.setTag(null);
        this.shadowLayoutFive.setTag(null);
        this.shadowLayoutSix.setTag(null);
        this.shadowLayoutSeven.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing drops a pending 0x1L. executeBindings treats both
                // bits alike, so the full pass still reads the current mColor.
                mDirtyFlags = 0x2L;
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
        // 32 is the only accepted id, and any other id returns false. For id 32, an object that is
        // not a LantalixDeviceColor throws ClassCastException from the cast.
        if (32 == variableId) {
            setColor((com.lantalix.wonderfulprinter.entity.LantalixDeviceColor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setColor(@Nullable com.lantalix.wonderfulprinter.entity.LantalixDeviceColor Color) {
        this.mColor = Color;
        synchronized(this) {
            // ORed so that a pending full rebind (0x2L) is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 32 before the rebind is scheduled.
        notifyPropertyChanged(32);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lantalix.wonderfulprinter.entity.LantalixDeviceColor color = mColor;
        // All seven stay false when no flag bit is set, but the second guard skips setVisible in
        // that case anyway.
        boolean colorOrdinalIs0 = false;
        boolean colorOrdinalIs1 = false;
        boolean colorOrdinalIs2 = false;
        boolean colorOrdinalIs3 = false;
        boolean colorOrdinalIs4 = false;
        boolean colorOrdinalIs5 = false;
        boolean colorOrdinalIs6 = false;

        // 0x1L: color changed, 0x2L: full rebind
        if ((dirtyFlags & 0x3L) != 0) {

                    // read color.ordinal(), 0 when no color is set
                    int colorOrdinal = color != null ? color.ordinal() : 0;
                    // Example: ordinal 4 makes only colorOrdinalIs4 true, so shadowLayoutFour
                    // alone is passed true. An ordinal above 6 leaves all seven false, so no
                    // ShadowLayout is passed true.
                    colorOrdinalIs0 = colorOrdinal == 0;
                    colorOrdinalIs2 = colorOrdinal == 2;
                    colorOrdinalIs5 = colorOrdinal == 5;
                    colorOrdinalIs1 = colorOrdinal == 1;
                    colorOrdinalIs3 = colorOrdinal == 3;
                    colorOrdinalIs6 = colorOrdinal == 6;
                    colorOrdinalIs4 = colorOrdinal == 4;
        }
        // Uses the same mask as the block above, so the booleans used here were always computed in
        // this pass.
        if ((dirtyFlags & 0x3L) != 0) {
            // only the layout of the selected color is shown
            bindingadapter.ViewBindingAdapter.setVisible(this.shadowLayoutOne, colorOrdinalIs1);
            bindingadapter.ViewBindingAdapter.setVisible(this.shadowLayoutTwo, colorOrdinalIs6);
            bindingadapter.ViewBindingAdapter.setVisible(this.shadowLayoutThree, colorOrdinalIs0);
            bindingadapter.ViewBindingAdapter.setVisible(this.shadowLayoutFour, colorOrdinalIs4);
            bindingadapter.ViewBindingAdapter.setVisible(this.shadowLayoutFive, colorOrdinalIs2);
            bindingadapter.ViewBindingAdapter.setVisible(this.shadowLayoutSix, colorOrdinalIs5);
            bindingadapter.ViewBindingAdapter.setVisible(this.shadowLayoutSeven, colorOrdinalIs3);
        }
    }
    /**
     * The all-ones start value is replaced by invalidateAll in the constructor, before any pass
     * runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
