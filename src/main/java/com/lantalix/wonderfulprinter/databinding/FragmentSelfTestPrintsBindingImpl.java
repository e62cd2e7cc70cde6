/*
 * Builds the self-test print binding from a ConstraintLayout root with nine id-tagged views in
 * slots 1 to 9. It accepts two variables through setVariable, stores them through its setters and
 * tracks pending work in a long flag. invalidateAll sets bit 0x4 and requests a rebind, and
 * executeBindings only resets the flag, so the stored variables are not applied to any view here.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lantalix.beautifulprinter.R;

public class FragmentSelfTestPrintsBindingImpl extends FragmentSelfTestPrintsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These pairs decide where each view lands in the bindings array. For example, bigger_font
        // goes to slot 7, which the constructor passes as the first view argument, biggerFont.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.common_web_view, 2);
        sViewsWithIds.put(R.id.font_size_block, 3);
        // The view with id reset_block sits at slot 4, and the constructor passes it as the
        // resetText field.
        sViewsWithIds.put(R.id.reset_block, 4);
        sViewsWithIds.put(R.id.smaller_font, 5);
        sViewsWithIds.put(R.id.seekbar_font_size, 6);
        sViewsWithIds.put(R.id.bigger_font, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.font_size, 9);
    }
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentSelfTestPrintsBindingImpl(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count 10 is the root at slot 0 plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentSelfTestPrintsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the real view classes in the layout. A mismatch fails here with a
        // ClassCastException while the view is being inflated.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (com.lantalix.wonderfulprinter.widget.CommonWebView) bindings[2]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.lantalix.wonderfulprinter.widget.seekbar.CustomSeekBar) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.lantalix.wonderfulprinter.widget.CommonTitleBar) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root is a mapped view that is not handed to the base class, so it is the only
        // one whose tag is cleared here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x4 for a full invalidation, which leaves the lower two bits apart from
                // it. The result is nonzero, so a rebind stays pending.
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
        // The variable ids 97 and 26 are compared directly. Each matching id casts the object to
        // the setter's type, so a wrong type throws a ClassCastException.
        if (97 == variableId) {
            setFontSizeValue((java.lang.Integer) variable);
        }
        else if (26 == variableId) {
            setViewModel((com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener) variable);
        }
        else {
            // Any other id is reported as unknown by returning false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener ViewModel) {
        // Only stores the reference. The dirty flag is not touched and no rebind is requested, so
        // an earlier pass is not rerun by this call.
        this.mViewModel = ViewModel;
    }
    public void setFontSizeValue(@Nullable java.lang.Integer FontSizeValue) {
        this.mFontSizeValue = FontSizeValue;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count is 0, so there is
        // never a change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag ends the pending state. There are no view updates to make.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
