/*
 * Binds the print tag home screen. count chooses between the empty-state layout and the pager, and
 * visible toggles the image, the text and the top view together. Setters store a value, set a
 * dirty bit and request a rebind. executeBindings snapshots and clears the bits under the lock,
 * updates only the views whose inputs changed, then runs pending bindings on the included layout
 * and, once it is inflated, on the tip stub.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;


import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.ui.printtag.home.PrintTagHomeViewModel;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;

public class FragmentPrintTagHomeBindingImpl extends FragmentPrintTagHomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final TextView textView;

    // state
    public long mDirtyFlags = -1L;

    static {
        // Thirteen slots in total, where slot 5 is filled by the include_empty_layout binding
        // placed inside the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[] {"include_empty_layout"}, new int[] {5}, new int[] {R.layout.include_empty_layout});
        // The ids map views to slots 6 to 12. Slots 1 to 4 have no id entry and are located
        // through their binding tags, which is why the constructor clears those tags afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 6);
        sViewsWithIds.put(R.id.smart_tab_layout, 7);
        sViewsWithIds.put(R.id.smart_tab_layout_view_line, 8);
        sViewsWithIds.put(R.id.bottom_view_line, 9);
        sViewsWithIds.put(R.id.bottom_view, 10);
        sViewsWithIds.put(R.id.text_view_free_edit, 11);
        sViewsWithIds.put(R.id.view_stub_first_tip, 12);
    }

    public FragmentPrintTagHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FragmentPrintTagHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the included binding is observed as localized field
        // 0, which onFieldChange routes to onChangeIncludeEmptyLayout.
        super(bindingComponent, root, 1
            , (View) bindings[10]
            , (View) bindings[9]
            , (IncludeEmptyLayoutBinding) bindings[5]
            , (SmartTabLayout) bindings[7]
            , (View) bindings[8]
            , (TextView) bindings[11]
            , (CommonTitleBar) bindings[6]
            , (View) bindings[1]
            , (ViewPager) bindings[4]
            , new ViewStubProxy((ViewStub) bindings[12])
            );
        // Links the included binding to this one, so rebind requests from it are handled through
        // this binding.
        this.setContainedBinding(includeEmptyLayout);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (AppCompatImageView) bindings[2];
        this.imageView.setTag(null);
        this.textView = (TextView) bindings[3];
        this.textView.setTag(null);
        this.topView.setTag(null);
        this.viewPager.setTag(null);
        viewStubFirstTip.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeEmptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding is clean, it still reports pending work while the included
        // binding has unexecuted changes.
        if(includeEmptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 16 is the full-rebind bit 0x10, which both masks in executeBindings match, so every
            // bound view is refreshed.
            mDirtyFlags = 16L;
        }
        includeEmptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localizedFieldId, Object variable, int variableId) {
        switch (localizedFieldId) {
            case 0 :
                return onChangeIncludeEmptyLayout((IncludeEmptyLayoutBinding) variable, variableId);
        }
        return false;
    }

    public final boolean onChangeIncludeEmptyLayout(IncludeEmptyLayoutBinding binding, int fieldId) {
        // Field id 0 counts as a change on the included binding and records bit 0x1, while other
        // ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so a setter running during this pass sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean countGtZero = false;
        int countInt = 0;
        boolean countZero = false;
        java.lang.Integer count = this.count;
        boolean visible = false;

        // flag 0x2: count changed, 0x8: visible changed, 0x10: full rebind
        if ((dirtyFlags & 0x12L) != 0) {
            // safeUnbox turns a null count into 0, which shows the empty layout. For example,
            // count 3 gives countZero false and countGtZero true, so the pager shows, while a
            // negative count makes both false and hides both views.
            countInt = ViewDataBinding.safeUnbox(count);
            countZero = (countInt) == (0);
            countGtZero = (countInt) > (0);
        }
        // Mask 0x18 covers the visible bit 0x8 and the full-rebind bit 0x10, and a null visible
        // unboxes to false, which hides the three views.
        if ((dirtyFlags & 0x18L) != 0) {
            visible = ViewDataBinding.safeUnbox(this.visible);
        }

        // After only setCount, dirtyFlags is 0x2: 0x2 & 0x12 is non-zero but 0x2 & 0x18 is zero,
        // so only these two views change.
        if ((dirtyFlags & 0x12L) != 0) {
            bindingadapter.ViewBindingAdapter.setVisible(this.includeEmptyLayout.getRoot(), countZero);
            bindingadapter.ViewBindingAdapter.setVisible(this.viewPager, countGtZero);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            bindingadapter.ViewBindingAdapter.setVisible(this.imageView, visible);
            bindingadapter.ViewBindingAdapter.setVisible(this.textView, visible);
            bindingadapter.ViewBindingAdapter.setVisible(this.topView, visible);
        }
        // The included binding always runs, but the tip stub's binding runs only once the stub has
        // been inflated and has one.
        ViewDataBinding.executeBindingsOn(includeEmptyLayout);
        if((viewStubFirstTip.getBinding()) != (null)) {
            ViewDataBinding.executeBindingsOn(viewStubFirstTip.getBinding());
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each known variable id routes to its setter, and an unknown id returns false to say the
        // variable was not taken.
        switch(variableId) {
            case 22 :
                setCount((Integer) variable);
                break;
            case 116 :
                setViewModel((PrintTagHomeViewModel) variable);
                break;
            case 101 :
                setVisible((Boolean) variable);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public void setCount(@Nullable Integer count) {
        this.count = count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setVisible(@Nullable Boolean visible) {
        this.visible = visible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    /**
     * Only stores the model: no dirty bit is set, no rebind is requested, and executeBindings
     * never reads it.
     */
    public void setViewModel(@Nullable PrintTagHomeViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
