/*
 * Converts an inflated LinearLayout tree into the six typed views of its superclass. mapBindings
 * places each view into a seven-slot array by id, the three-argument constructor casts the slots
 * in superclass order, and invalidateAll then schedules a first pass. Since nothing is bound from
 * variables, that pass only clears dirtyFlags.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.widget.ViewPagerSlide;

public class ActivityPrintHistoryBindingImpl extends ActivityPrintHistoryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 go to img_back, rgp, rbtn_draft, rbtn_history, tv_edit and vp. The vp view
        // becomes the viewPager field.
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.rgp, 2);
        sViewsWithIds.put(R.id.rbtn_draft, 3);
        sViewsWithIds.put(R.id.rbtn_history, 4);
        sViewsWithIds.put(R.id.tv_edit, 5);
        sViewsWithIds.put(R.id.vp, 6);
    }
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * A nonzero value reports pending work. It is set to 1 by the constructor's invalidateAll and
     * cleared by executeBindings.
     */
    public long dirtyFlags = -1;

    public ActivityPrintHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                           @NonNull View root) {
        // Seven slots: the root at index 0 plus the six id views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityPrintHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 2 (the radio group) is passed fourth because the superclass lists both RadioButtons
        // before rgp. The rest follow slot order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[4]
            , (RadioGroup) bindings[2]
            , (TextView) bindings[5]
            , (ViewPagerSlide) bindings[6]
            );
        // The root is not in sViewsWithIds. mapBindings always puts it at slot 0, and its tag is
        // cleared before setRootTag stores this binding on it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // An empty pass: with no expressions, clearing the flag is all that executing means here.
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Sets the flag before requestRebind, so a caller checking hasPendingBindings in between
        // still sees work pending.
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }    



    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    public boolean setVariable(
        int variableId,
        @Nullable Object variable) {
        
        return true;
    }

}
