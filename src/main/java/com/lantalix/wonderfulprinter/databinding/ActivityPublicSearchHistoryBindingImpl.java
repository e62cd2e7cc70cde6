/*
 * Binds a LinearLayout screen with a web view, a search-result list, a clear row and an included
 * view_search_new layout whose binding is nested as searchNew. The child binding is local field 0,
 * so its changes reach onFieldChange and set dirty bit 0x1, while invalidateAll sets bit 0x2 and
 * also invalidates the child. executeBindings, hasPendingBindings and setLifecycleOwner each
 * forward to the child, so driving this binding drives the included one as well.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.widget.CommonWebView;

public class ActivityPublicSearchHistoryBindingImpl extends ActivityPublicSearchHistoryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Five slots in all. The include lives under slot 0 (the root), and its binding is stored
        // in slot 1 for the view_search_new layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
            , new String[] {"view_search_new"}
            , new int[] {1}
            , new int[] {R.layout.view_search_new});
        sViewsWithIds = new SparseIntArray();
        // Plain id views take slots 2 to 4: web view 2, recycler view 3, clear row 4.
        sViewsWithIds.put(R.id.common_web_view, 2);
        sViewsWithIds.put(R.id.recycle_view_search, 3);
        sViewsWithIds.put(R.id.ll_clean, 4);
    }
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Bit 0x1 marks a change reported by the child and bit 0x2 a full invalidate. Any nonzero
     * value counts as pending.
     */
    public long dirtyFlags = -1;

    public ActivityPublicSearchHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                  @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityPublicSearchHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A localFieldCount of 1 reserves the single observed field that setContainedBinding uses
        // for searchNew.
        super(bindingComponent, root, 1
            , (CommonWebView) bindings[2]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[3]
            , (ViewSearchNewBinding) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the child binding so its changes come back through onFieldChange. This must
        // follow super(), which is where searchNew gets assigned.
        setContainedBinding(searchNew);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so its lifecycle-aware bindings start and stop with this
        // one.
        searchNew.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
        // Clears its own flags first, then runs the child's pending bindings, so one call on the
        // parent also updates the included layout.
        ViewDataBinding.executeBindingsOn(searchNew);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The parent also reports pending work when only the child has some, so a caller waiting
        // on this binding does not miss the child's updates.
        if (searchNew.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2;
        }
        // Invalidates the child too, so a full refresh of the parent also refreshes the included
        // search bar.
        searchNew.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // Only local field 0, the searchNew binding, is observed. Any other id returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onSearchNewChanged((ViewSearchNewBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onSearchNewChanged(ViewSearchNewBinding ViewSearchNew, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the child sets bit 0x1 and returns true to ask for a rebind. Every
            // other field id is ignored.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(
        int variableId,
        @Nullable Object variable) {
        
        return true;
    }

}
