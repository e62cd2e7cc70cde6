/*
 * Connects the glossary fragment layout to its click listener and count. The setters store a
 * value, set a bit in mDirtyFlags and request a rebind. executeBindings later reads and clears
 * those bits under the object lock and updates only the views whose inputs changed. Bit 0x1 comes
 * from a change in the nested no-data binding, 0x2 from the click listener, 0x4 from the count and
 * 0x10 from invalidateAll, while the view model gets no bit. The nested binding is kept in step
 * through invalidation, pending checks, lifecycle owner and each rebind pass.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;

public class FragmentGlossaryBindingImpl extends FragmentGlossaryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots, 0 to 14, match the count passed to mapBindings; the entry for slot 5 says
        // the FrameLayout there holds an included view_no_data layout whose binding goes into slot
        // 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(5, new String[] {"view_no_data"}, new int[] {8}, new int[] {com.lantalix.beautifulprinter.R.layout.view_no_data});
        sViewsWithIds = new SparseIntArray();
        // Ids for views that need a handle but no bound expression; their slots, 9 to 14, follow
        // those used by tagged views and the include.
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.view_top_line, 11);
        sViewsWithIds.put(R.id.smart_refresh_layout, 12);
        sViewsWithIds.put(R.id.recycler_view_wrong_book, 13);
        sViewsWithIds.put(R.id.bottom_container, 14);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView5;

    public FragmentGlossaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FragmentGlossaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, field 0 being noDataView, which
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (ViewNoDataBinding) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.backImage.setTag(null);
        // Attaches the included binding as a child of this one, so its changes are routed through
        // this binding.
        setContainedBinding(this.noDataView);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.leftText.setTag(null);
        this.rightText.setTag(null);
        this.menuText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes under the same lifecycle as this
        // one.
        this.noDataView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter running during the pass sets fresh
        // bits that trigger another pass, instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DebouncedClickListener clickListener = mClickListener;
        java.lang.Integer count = mCount;
        GlossaryClickListener clickListenerOnClickAndroidViewViewOnClickListener1 = null;

        // 0x12 combines the click-listener bit 0x2 with the invalidateAll bit 0x10; after
        // construction the flags are 0x10, so the listeners are assigned even if setClickListener
        // was never called.
        long dirtyFlagsAndZeroNotify = dirtyFlags & 0x12L;
        // With a null listener the adapter variable stays null, so the six views below get a null
        // click listener.
        if ((dirtyFlagsAndZeroNotify != 0) && (clickListener != null)) {
            // One GlossaryClickListener is created lazily and reused; setListener swaps its target
            // and returns the same instance.
            clickListenerOnClickAndroidViewViewOnClickListener1 = (((mCachedClickListener == null) ? (mCachedClickListener = new GlossaryClickListener()) : mCachedClickListener).setListener(clickListener));
        }

        // the right text is only enabled while the count is positive
        boolean countPositive = false;
        // 0x14 combines the count bit 0x4 with 0x10; safeUnbox turns a null count into 0, so a
        // count of null or 0 leaves countPositive false, while 3 makes it true.
        long dirtyFlagsOrNotify = dirtyFlags & 0x14L;
        if ((dirtyFlagsOrNotify != 0) && ViewDataBinding.safeUnbox(count) > 0) {
            countPositive = true;
        }

        if ((dirtyFlagsAndZeroNotify != 0)) {
            this.backImage.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener1);
            this.firstImage.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener1);
            this.secondImage.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener1);
            this.leftText.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener1);
            this.rightText.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener1);
            this.menuText.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener1);
        }
        if ((dirtyFlagsOrNotify != 0)) {
            this.rightText.setEnabled(countPositive);
        }
        // Runs any pending bindings of the included no-data layout within this pass.
        executeBindingsOn(noDataView);
    }
    // Listener Stub Implementations
    public static class GlossaryClickListener implements android.view.View.OnClickListener{
        /**
         * Target for clicks; onClick forwards each click to it, and it is non-null whenever the
         * stub is attached, because setListener returns null for a null target.
         */
        public com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener value;
        public GlossaryClickListener setListener(com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener value) {
            this.value = value;
            // Returning null for a null target lets the caller install null directly rather than a
            // stub with nothing to forward to.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view);
        }
    }
    /**
     * Stub reused across passes, created on the first pass that has a non-null listener.
     */
    public GlossaryClickListener mCachedClickListener;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is included in both masks in executeBindings, so it forces every view update on
            // the next pass.
            mDirtyFlags = 0x10L;
        }
        // Also invalidates the included binding so its views refresh in the same pass.
        this.noDataView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (this.noDataView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoDataView((ViewNoDataBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeNoDataView(ViewNoDataBinding NoDataView, int fieldId) {
        // Field id 0 sets bit 0x1, which neither mask in executeBindings includes; it only makes
        // sure a pass runs, and that pass runs the included binding.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match those the setters pass to notifyPropertyChanged; an unknown id returns
        // false.
        if (26 == variableId) {
            setClickListener((com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener) variable);
        }
        else if (59 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (116 == variableId) {
            setViewModel((com.lantalix.wonderfulprinter.ui.learnforeignlanguage.GlossaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 tells the next pass to reassign all six click listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            // Bit 0x4 tells the next pass to recompute whether the right-hand text is enabled.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.lantalix.wonderfulprinter.ui.learnforeignlanguage.GlossaryViewModel ViewModel) {
        // Only the field is written, with no dirty bit and no rebind, since executeBindings does
        // not read the view model.
        this.mViewModel = ViewModel;
    }
}
