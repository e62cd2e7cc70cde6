/*
 * Binds a layout whose image and twelve option views all send clicks to one listener variable. The
 * constructor maps the tree into twenty slots, passes nineteen up to the base class, tags the root
 * and calls invalidateAll. setViewModel, reached directly or through setVariable, stores the
 * listener and sets dirty bit 0x1, while invalidateAll sets 0x2. Either bit makes executeBindings
 * wrap the listener in a reused ClickBinder and install it, or null, on all thirteen views.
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

public class ActivityLearnChineseMainBindingImpl extends ActivityLearnChineseMainBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 14 to 19 are views found by id; slots 1 to 13 are left for views found by their
        // binding tags, and slot 0 for the root. For example content_block lands in slot 16, which
        // the constructor passes up as scrollView.
        sViewsWithIds.put(R.id.image_view_background, 14);
        sViewsWithIds.put(R.id.img, 15);
        sViewsWithIds.put(R.id.content_block, 16);
        sViewsWithIds.put(R.id.divide_line_one, 17);
        sViewsWithIds.put(R.id.ll_view_1, 18);
        sViewsWithIds.put(R.id.divide_line_two, 19);
    }
    // listeners
    public ClickBinder mViewModelClickInteractionAndroidViewViewOnClickListener;
    // dirty flags
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ActivityLearnChineseMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ActivityLearnChineseMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's argument order, so the option slots are out of
        // sequence: tvOption1 takes slot 10, tvOption2 slot 13 and tvOption7 slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[19]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // These views were located by their binding tags, so each tag is cleared once mapping is
        // done.
        this.imageView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvOption1.setTag(null);
        this.tvOption2.setTag(null);
        this.tvOption3.setTag(null);
        this.tvOption4.setTag(null);
        this.tvOption5.setTag(null);
        this.tvOption6.setTag(null);
        this.tvOption7.setTag(null);
        this.tvOption8.setTag(null);
        this.tvOption9.setTag(null);
        this.tvOption10.setTag(null);
        this.tvOption11.setTag(null);
        this.tvOption12.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock means a setViewModel that runs during this
        // pass sets a fresh bit and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DebouncedClickListener viewModel = mViewModel;
        ClickBinder viewModelClickInteractionAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both bits: right after construction the flags are 0x2, after
        // setViewModel they include 0x1, and either way the listener is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null listener the local stays null, so the views below have their click
                // listeners removed; the cached ClickBinder keeps its old target.
                if (viewModel != null) {
                    // read viewModel::onClick(view)
                    viewModelClickInteractionAndroidViewViewOnClickListener = (((mViewModelClickInteractionAndroidViewViewOnClickListener == null) ? (mViewModelClickInteractionAndroidViewViewOnClickListener = new ClickBinder()) : mViewModelClickInteractionAndroidViewViewOnClickListener).bindListener(viewModel));
                }
        }
        // The same object, or null, goes to all thirteen views, so a click on any of them reaches
        // the one listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.imageView.setOnClickListener(viewModelClickInteractionAndroidViewViewOnClickListener);
            this.tvOption1.setOnClickListener(viewModelClickInteractionAndroidViewViewOnClickListener);
            this.tvOption2.setOnClickListener(viewModelClickInteractionAndroidViewViewOnClickListener);
            this.tvOption3.setOnClickListener(viewModelClickInteractionAndroidViewViewOnClickListener);
            this.tvOption4.setOnClickListener(viewModelClickInteractionAndroidViewViewOnClickListener);
            this.tvOption5.setOnClickListener(viewModelClickInteractionAndroidViewViewOnClickListener);
            this.tvOption6.setOnClickListener(viewModelClickInteractionAndroidViewViewOnClickListener);
            this.tvOption7.setOnClickListener(viewModelClickInteractionAndroidViewViewOnClickListener);
            this.tvOption8.setOnClickListener(viewModelClickInteractionAndroidViewViewOnClickListener);
            this.tvOption9.setOnClickListener(viewModelClickInteractionAndroidViewViewOnClickListener);
            this.tvOption10.setOnClickListener(viewModelClickInteractionAndroidViewViewOnClickListener);
            this.tvOption11.setOnClickListener(viewModelClickInteractionAndroidViewViewOnClickListener);
            this.tvOption12.setOnClickListener(viewModelClickInteractionAndroidViewViewOnClickListener);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 28 is accepted; any other id returns false so the caller knows nothing
        // was set.
        if (28 == variableId) {
            setViewModel((DebouncedClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DebouncedClickListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Set under the same lock executeBindings uses when it reads and clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Created lazily on the first pass that has a listener and reused after that, so a new
     * listener retargets this object instead of allocating another.
     */
    public static class ClickBinder implements android.view.View.OnClickListener{
        public DebouncedClickListener value;

        public ClickBinder bindListener(DebouncedClickListener value) {

            this.value = value;
            // Returns this only for a non-null listener, and executeBindings never calls it with
            // null, so a ClickBinder installed on a view always has a target.
            return value == null ? null : this;
        }
        /**
         * Forwards each click, with the clicked view, to the bound listener.
         */
        @Override
        public void onClick(android.view.View arg0) {this.value.onClick(arg0); }
    }
}
