/*
 * Builds the PDF viewer binding by mapping six slots from a FrameLayout root. Slot 1 has no entry
 * in the id table. It is located through its layout tag and becomes viewPagerPdf, while the four
 * listed ids fill slots 2 to 5. The binding holds no variables, and its flag cycles between 0x1
 * after invalidation and 0 after a binding pass.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lantalix.beautifulprinter.R;

public class FragmentShowPdfBindingImpl extends FragmentShowPdfBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbering starts at 2 because slot 1 is reserved for a view found by its tag rather
        // than by its id.
        sViewsWithIds.put(R.id.view_pager_pdf, 2);
        sViewsWithIds.put(R.id.tv_page_count, 3);
        sViewsWithIds.put(R.id.bottom_container, 4);
        sViewsWithIds.put(R.id.img_insert, 5);
    }
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout rootLayout;

    public FragmentShowPdfBindingImpl(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count 6 covers the root, the tagged view at slot 1 and the four ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentShowPdfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base class, not the slot order. bottomContainer comes
        // first from slot 4, and the view from slot 1 becomes viewPagerPdf.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // viewPagerPdf is the view that was found by its tag, so its tag is cleared along with the
        // root's.
        this.viewPagerPdf.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the pending full pass, since there is nothing finer to track.
                mDirtyFlags = 0x1L;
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
            // Every variable id is reported as handled, even though nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
